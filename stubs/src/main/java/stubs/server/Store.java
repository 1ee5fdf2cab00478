// Stand-in for the cloud server (ApiUrls.BASE_URL): what the app has sent, kept in memory.
package stubs.server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * In-memory records of the stand-in: accounts, sign-in tokens and verification codes. It starts
 * empty; everything in it was sent by the app. Methods are synchronized because the HTTP and
 * websocket threads and the tests reach it at once.
 */
public class Store {

    /** One account; phone is null for one made by WeChat or QQ sign-in. */
    public static class Account {
        public String id;
        public String tenantId;
        public String phone;
        public String password;
        public String name;
        public String email;
        public String gender;
        public String birthday;
        public String avatar;
        /** The WeChat code / QQ access token the account was made with, if any. */
        public String weixin;
        public String qq;
        public String createdAt;
        public String lastModifiedAt;

        /** The account as LoginInfoBean reads it (GET /accounts/info). */
        public Map<String, Object> info() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("tenantId", tenantId);
            m.put("username", phone);
            m.put("phone", phone);
            m.put("email", email);
            m.put("initPassword", password != null);
            m.put("gender", gender);
            m.put("birthday", birthday);
            m.put("avatar", avatar);
            m.put("country", null);
            m.put("province", null);
            m.put("city", null);
            m.put("district", null);
            m.put("address", null);
            m.put("consecutiveLoginFailures", 0);
            m.put("disabled", 0);
            m.put("remark", null);
            m.put("createdAt", createdAt);
            m.put("lastModifiedAt", lastModifiedAt);
            m.put("version", "1");
            m.put("name", name);
            m.put("disableLoginAt", null);
            m.put("weixinBindState", weixin != null);
            m.put("qqBindState", qq != null);
            m.put("appleBindState", false);
            return m;
        }
    }

    /** A verification code the stand-in "sent" by SMS; id is what the send call answers with. */
    public static class Code {
        public String id;
        public String phone;
        public String code;
        public String purpose;
        public long sentAt;
        public boolean used;
    }

    /** Codes stay valid this long after they are sent. */
    public static final long CODE_LIFETIME_MS = 10 * 60 * 1000;

    final AtomicLong ids = new AtomicLong(1000000000000000000L);
    final SecureRandom random = new SecureRandom();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> accountByPhone = new HashMap<>();
    final Map<String, String> accountByThirdParty = new HashMap<>();
    final Map<String, String> accountByToken = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, Code> lastCodeByPhone = new HashMap<>();
    /** The houses an account belongs to, as HomeFamilyListBean reads them; empty until one is made. */
    final Map<String, List<Map<String, Object>>> occupanciesByAccount = new HashMap<>();

    /** A new numeric id, in the server's long-number style. */
    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- accounts ----

    public synchronized Account accountByPhone(String phone) {
        String id = phone == null ? null : accountByPhone.get(phone);
        return id == null ? null : accounts.get(id);
    }

    public synchronized Account account(String id) {
        return accounts.get(id);
    }

    public synchronized Account createAccount(String phone, String password, String tenantId) {
        Account a = new Account();
        a.id = newId();
        a.tenantId = tenantId;
        a.phone = phone;
        a.password = password;
        a.name = phone;
        a.createdAt = now();
        a.lastModifiedAt = a.createdAt;
        accounts.put(a.id, a);
        if (phone != null) accountByPhone.put(phone, a.id);
        return a;
    }

    /**
     * The account signed in with this WeChat code or QQ token (kind "weixin" or "qq"); a first
     * sign-in makes a phone-less account for it.
     */
    public synchronized Account thirdPartyAccount(String kind, String key) {
        String id = accountByThirdParty.get(kind + ":" + key);
        if (id != null) return accounts.get(id);
        Account a = createAccount(null, null, "0");
        if ("weixin".equals(kind)) {
            a.weixin = key;
            a.name = "WeChat user";
        } else {
            a.qq = key;
            a.name = "QQ user";
        }
        accountByThirdParty.put(kind + ":" + key, a.id);
        return a;
    }

    public synchronized void setPassword(Account a, String password) {
        a.password = password;
        a.lastModifiedAt = now();
    }

    // ---- tokens ----

    /** A new access token for the account. */
    public synchronized String signIn(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        accountByToken.put(token, a.id);
        return token;
    }

    /** The account of a token, or null when the token is unknown. */
    public synchronized Account accountByToken(String token) {
        String id = token == null ? null : accountByToken.get(token);
        return id == null ? null : accounts.get(id);
    }

    // ---- verification codes ----

    /** Makes a random 6-digit code for phone and prints it, as if it had been sent by SMS. */
    public synchronized Code sendCode(String phone, String purpose) {
        Code c = new Code();
        c.id = UUID.randomUUID().toString().replace("-", "");
        c.phone = phone;
        c.code = String.format("%06d", random.nextInt(1000000));
        c.purpose = purpose;
        c.sentAt = System.currentTimeMillis();
        codes.put(c.id, c);
        lastCodeByPhone.put(phone, c);
        System.out.println("[cloud stand-in] SMS to " + phone + " (" + purpose + "): verification code " + c.code);
        return c;
    }

    /** The code record sent under this id, or null. */
    public synchronized Code code(String id) {
        return id == null ? null : codes.get(id);
    }

    /** The last code sent to phone, or null. */
    public synchronized String lastCode(String phone) {
        Code c = lastCodeByPhone.get(phone);
        return c == null ? null : c.code;
    }

    /**
     * Checks a code once: it must have been sent under id, to phone (when phone is given), be
     * unused and not expired, and equal the typed code. A good code is used up.
     */
    public synchronized boolean useCode(String id, String phone, String typed) {
        Code c = code(id);
        if (c == null || c.used || typed == null || !c.code.equals(typed)) return false;
        if (phone != null && !phone.equals(c.phone)) return false;
        if (System.currentTimeMillis() - c.sentAt > CODE_LIFETIME_MS) return false;
        c.used = true;
        return true;
    }

    // ---- houses ----

    /** The account's house memberships (HomeFamilyListBean shape); empty at first. */
    public synchronized List<Map<String, Object>> occupancies(String accountId) {
        return new ArrayList<>(occupanciesByAccount.computeIfAbsent(accountId, k -> new ArrayList<>()));
    }
}
