// Stand-in for the cloud server (ApiUrls.BASE_URL): the Mine tab's account endpoints.
package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Profile (PUT /accounts, AccountInfoJson), file upload (UploadFileBean url, served under files/),
 * the login history (LoginLogBean page of Store.signIns), changing or binding the phone with codes
 * (VerifyPhoneJson, BindPhoneJson), the password (ChangePwdJson), binding WeChat / QQ and feedback
 * (SuggestionJson).
 */
public class MineRoutes {
    static final String UPDATE_PHONE = "update-phone";
    static final String BIND_PHONE = "bind-phone";

    final Store store;
    /** Uploaded files by name (the name ends the url the upload answers). */
    public static final Map<String, byte[]> files = new HashMap<>();
    /** Feedback as sent, by account id (SuggestionJson members). */
    public static final Map<String, List<Map<String, Object>>> suggestions = new HashMap<>();
    /** Checked update-phone codes: verify id -> account id. */
    final Map<String, String> verified = new HashMap<>();

    public MineRoutes(Store store) {
        this.store = store;
    }

    public void addTo(Router router) {
        // Profile: only the members sent change (AccountInfoBean = the account).
        router.auth("PUT", "/accounts", call -> {
            Store.Account a = call.account;
            if (call.str("username") != null) a.name = call.str("username");
            if (call.str("email") != null) a.email = call.str("email");
            if (call.str("gender") != null) a.gender = call.str("gender");
            if (call.str("avatar") != null) a.avatar = call.str("avatar");
            a.lastModifiedAt = Store.now();
            return a.info();
        });
        router.auth("POST", "/files/upload", call -> {
            String name = store.newId() + ".jpg";
            files.put(name, PushRoutes.file(call).getValue());
            return Collections.singletonMap("url", app.net.ApiUrls.BASE_URL + "files/" + name);
        });
        // An uploaded file, as it was sent (an image loader fetches it without a token).
        router.open("GET", "/files/{name}", call -> {
            byte[] file = files.get(call.var("name"));
            if (file == null) throw new Router.Fail(404, "Not found", 404);
            return file;
        });
        // The account's sign-ins, newest first.
        router.auth("GET", "/accounts/login/logs/page", call -> {
            List<Object> logs = new ArrayList<>();
            for (String[] s : store.signIns) {
                if (!s[0].equals(call.account.id)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", store.newId());
                m.put("accountId", s[0]);
                m.put("loginName", call.account.phone);
                m.put("loginAt", s[1]);
                m.put("loginIp", "127.0.0.1");
                m.put("loginAddress", "");
                m.put("success", 1);
                logs.add(0, m);
            }
            return HouseRoutes.page(logs, call);
        });
        // Change the phone: a code to the current phone, checked for a verify id; then a code to the new one and the bind.
        router.auth("POST", "/accounts/verification/code/update/phone/send",
                call -> store.sendCode(AccountRoutes.need(call.account.phone, "No phone bound"), UPDATE_PHONE).id);
        router.auth("POST", "/accounts/update/phone/verify", call -> {
            if (!store.useCode(call.str("requestId"), call.account.phone, call.str("code"))) {
                throw new Router.Fail(400, "Wrong or expired verification code");
            }
            String id = store.newId();
            verified.put(id, call.account.id);
            return id;
        });
        router.auth("POST", "/accounts/verification/code/bind/phone/send", call -> {
            String phone = AccountRoutes.need(call.query("sendNo"), "Please enter the phone number");
            if (store.accountByPhone(phone) != null) throw new Router.Fail(400, "This phone number is already registered");
            return store.sendCode(phone, BIND_PHONE).id;
        });
        router.auth("POST", "/accounts/phone/bind", call -> {
            Store.Account a = call.account;
            if (a.phone != null && !a.id.equals(verified.remove(String.valueOf(call.str("verifyId"))))) {
                throw new Router.Fail(400, "Please verify the current phone first");
            }
            String phone = AccountRoutes.need(call.str("phone"), "Please enter the phone number");
            if (!store.useCode(call.str("requestId"), phone, call.str("code"))) {
                throw new Router.Fail(400, "Wrong or expired verification code");
            }
            if (a.phone != null) store.accountByPhone.remove(a.phone);
            a.phone = phone;
            store.accountByPhone.put(phone, a.id);
            return "success";
        });
        // Password: change it (old one checked) or set the first one.
        router.auth("PUT", "/accounts/password", call -> {
            if (call.account.password != null && !call.account.password.equals(call.str("oldPassword"))) {
                throw new Router.Fail(400, "Wrong old password");
            }
            store.setPassword(call.account, AccountRoutes.need(call.str("password"), "Please enter a password"));
            return "success";
        });
        router.auth("PUT", "/accounts/password/set", call -> {
            store.setPassword(call.account, AccountRoutes.need(call.str("password"), "Please enter a password"));
            return "success";
        });
        // WeChat (code of the WeChat stand-in) and QQ (access token of the QQ stand-in).
        router.auth("POST", "/accounts/wexin/account/bind", call -> bind(call, "weixin"));
        router.auth("POST", "/accounts/qq/account/bind", call -> bind(call, "qq"));
        router.auth("POST", "/accounts/wexin/account/unbind", call -> unbind(call.account, "weixin"));
        router.auth("POST", "/accounts/qq/account/unbind", call -> unbind(call.account, "qq"));
        // Feedback (SuggestionBean).
        router.auth("POST", "/accounts/suggestion", call -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", store.newId());
            m.put("accountId", call.account.id);
            m.put("content", call.str("content"));
            m.put("contact", call.str("contact"));
            m.put("phone", call.str("phone"));
            List<String> urls = new ArrayList<>();
            if (call.json().has("attachments") && call.json().get("attachments").isJsonArray()) {
                call.json().getAsJsonArray("attachments").forEach(e -> urls.add(HouseRoutes.str(e.getAsJsonObject(), "url")));
            }
            m.put("attachments", urls);
            m.put("createdAt", Store.now());
            suggestions.computeIfAbsent(call.account.id, k -> new ArrayList<>()).add(m);
            return m;
        });
    }

    Object bind(Router.Call call, String kind) {
        String key = AccountRoutes.need(call.query("code"), "Authorization failed");
        String owner = store.accountByThirdParty.get(kind + ":" + key);
        if (owner != null && !owner.equals(call.account.id)) throw new Router.Fail(400, "Already bound to another account");
        store.accountByThirdParty.put(kind + ":" + key, call.account.id);
        if ("weixin".equals(kind)) call.account.weixin = key;
        else call.account.qq = key;
        return "success";
    }

    Object unbind(Store.Account a, String kind) {
        String key = "weixin".equals(kind) ? a.weixin : a.qq;
        if (key == null) throw new Router.Fail(400, "Not bound");
        store.accountByThirdParty.remove(kind + ":" + key);
        if ("weixin".equals(kind)) a.weixin = null;
        else a.qq = null;
        return "success";
    }
}
