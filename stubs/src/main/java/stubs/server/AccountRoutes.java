// Stand-in for the cloud server (ApiUrls.BASE_URL): the account endpoints (jobs A3-A8, getLoginInfo).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Verification codes, sign-up, the four sign-in ways, password reset, account info and the
 * account's house list, on the paths OnlinkApi names.
 * <p>
 * LoginJson is read by value, not by member name: a password sign-in is good when the body holds a
 * registered phone and that account's password; an SMS sign-in when it holds the id a send call
 * answered with and the code sent under it; a WeChat/QQ sign-in takes the "code" (or "accessToken",
 * "access_token", "token") member, else the one string in the body other than the platform
 * "Android".
 */
public class AccountRoutes {
    static final String SIGN_IN = "sign-in";
    static final String RESET = "reset-password";

    final Store store;

    public AccountRoutes(Store store) {
        this.store = store;
    }

    public void addTo(Router router) {
        // Send a code for SMS sign-in; the app also uses it for sign-up. Answers the code's id.
        router.open("POST", "/{tenantId}/verification/code/sign/in/send", call -> {
            String phone = need(call.query("sendNo"), "Please enter the phone number");
            return store.sendCode(phone, SIGN_IN).id;
        });
        // Sign up with phone + code + password (RegisterJson).
        router.open("POST", "/verification/code/sign/up", call -> {
            String phone = need(call.str("sendNo"), "Please enter the phone number");
            String password = need(call.str("password"), "Please enter a password");
            if (store.accountByPhone(phone) != null) {
                throw new Router.Fail(400, "This phone number is already registered");
            }
            if (!store.useCode(call.str("codeId"), phone, call.str("code"))) {
                throw new Router.Fail(400, "Wrong or expired verification code");
            }
            Store.Account a = store.createAccount(phone, password, call.str("tenantId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", a.id);
            data.put("phone", a.phone);
            return data;
        });
        // Sign in with phone + password.
        router.open("POST", "/sign/in", call -> {
            List<String> values = values(call.json());
            Store.Account a = null;
            for (String v : values) {
                if ((a = store.accountByPhone(v)) != null) break;
            }
            if (a == null || a.password == null || !otherValues(values, a.phone).contains(a.password)) {
                throw new Router.Fail(400, "Wrong phone number or password");
            }
            return loginBean(a);
        });
        // Sign in with phone + SMS code: the body carries the id the send call answered with.
        router.open("POST", "/{tenantId}/verification/code/sign/in", call -> {
            List<String> values = values(call.json());
            Store.Code sent = null;
            for (String v : values) {
                Store.Code c = store.code(v);
                if (c != null && SIGN_IN.equals(c.purpose)) sent = c;
            }
            if (sent == null) throw new Router.Fail(400, "Please get a verification code first");
            Store.Account a = store.accountByPhone(sent.phone);
            if (a == null) throw new Router.Fail(400, "This phone number is not registered");
            boolean good = false;
            for (String v : values) {
                if (!v.equals(sent.id) && store.useCode(sent.id, sent.phone, v)) {
                    good = true;
                    break;
                }
            }
            if (!good) throw new Router.Fail(400, "Wrong or expired verification code");
            return loginBean(a);
        });
        // Sign in with the code of the WeChat stand-in, or the access token of the QQ stand-in.
        router.open("POST", "/{tenantId}/wexin/sign/in",
                call -> loginBean(store.thirdPartyAccount("weixin", thirdPartyKey(call.json()))));
        router.open("POST", "/{tenantId}/qq/sign/in",
                call -> loginBean(store.thirdPartyAccount("qq", thirdPartyKey(call.json()))));
        // Send a code for the password reset; the phone must be registered.
        router.open("POST", "/accounts/verification/code/reset/password/send", call -> {
            String phone = need(call.query("sendNo"), "Please enter the phone number");
            if (store.accountByPhone(phone) == null) {
                throw new Router.Fail(400, "This phone number is not registered");
            }
            return store.sendCode(phone, RESET).id;
        });
        // Reset the password with the code (ResetPwdJson).
        router.open("POST", "/accounts/password/reset", call -> {
            String phone = need(call.str("phone"), "Please enter the phone number");
            String password = need(call.str("password"), "Please enter a password");
            Store.Account a = store.accountByPhone(phone);
            if (a == null) throw new Router.Fail(400, "This phone number is not registered");
            if (!store.useCode(call.str("requestId"), phone, call.str("code"))) {
                throw new Router.Fail(400, "Wrong or expired verification code");
            }
            store.setPassword(a, password);
            return "success";
        });
        // The signed-in account (LoginInfoBean).
        router.auth("GET", "/accounts/info", call -> call.account.info());
        // The houses the account belongs to (List<HomeFamilyListBean>); empty until one is made.
        router.auth("GET", "/accounts/houses/occupants", call -> store.occupancies(call.account.id));
    }

    /** LoginBean: the token the app saves and sends back in the Authorization header. */
    Map<String, Object> loginBean(Store.Account a) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("access_token", store.signIn(a));
        data.put("token_type", "bearer");
        data.put("expires_in", 30 * 24 * 3600);
        return data;
    }

    static String thirdPartyKey(JsonObject body) {
        for (String key : new String[]{"code", "accessToken", "access_token", "token"}) {
            JsonElement e = body.get(key);
            if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) return e.getAsString();
        }
        List<String> others = otherValues(values(body), "Android");
        if (others.size() == 1) return others.get(0);
        throw new Router.Fail(400, "Authorization failed");
    }

    static String need(String value, String msg) {
        if (value == null || value.trim().isEmpty()) throw new Router.Fail(400, msg);
        return value.trim();
    }

    /** The non-empty string members of a JSON object. */
    static List<String> values(JsonObject body) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            JsonElement v = e.getValue();
            if (v != null && v.isJsonPrimitive() && !v.getAsString().isEmpty()) out.add(v.getAsString());
        }
        return out;
    }

    static List<String> otherValues(List<String> values, String but) {
        List<String> out = new ArrayList<>(values);
        out.remove(but);
        return out;
    }
}
