// Stand-in for the cloud server (ApiUrls.BASE_URL): the account endpoints.
package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Verification codes, sign-up, the four sign-in ways, password reset and account info, on the
 * paths OnlinkApi names. Bodies are read by their members: LoginJson (phone, password, platform,
 * requestId = the id the send call answered with, code = the SMS code, or the WeChat code / QQ
 * access token), RegisterJson (code, codeId, password, sendNo, tenantId) and ResetPwdJson (code,
 * password, phone, requestId).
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
        // Sign in with phone + password (LoginJson phone, password).
        router.open("POST", "/sign/in", call -> {
            Store.Account a = store.accountByPhone(call.str("phone"));
            if (a == null || a.password == null || !a.password.equals(call.str("password"))) {
                throw new Router.Fail(400, "Wrong phone number or password");
            }
            return loginBean(a);
        });
        // Sign in with phone + SMS code (LoginJson phone, requestId, code).
        router.open("POST", "/{tenantId}/verification/code/sign/in", call -> {
            Store.Code sent = store.code(call.str("requestId"));
            if (sent == null || !SIGN_IN.equals(sent.purpose)) {
                throw new Router.Fail(400, "Please get a verification code first");
            }
            String phone = call.str("phone") != null ? call.str("phone") : sent.phone;
            Store.Account a = store.accountByPhone(phone);
            if (a == null) throw new Router.Fail(400, "This phone number is not registered");
            if (!store.useCode(sent.id, phone, call.str("code"))) {
                throw new Router.Fail(400, "Wrong or expired verification code");
            }
            return loginBean(a);
        });
        // Sign in with the code of the WeChat stand-in, or the access token of the QQ stand-in (LoginJson code).
        router.open("POST", "/{tenantId}/wexin/sign/in",
                call -> loginBean(store.thirdPartyAccount("weixin", need(call.str("code"), "Authorization failed"))));
        router.open("POST", "/{tenantId}/qq/sign/in",
                call -> loginBean(store.thirdPartyAccount("qq", need(call.str("code"), "Authorization failed"))));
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
    }

    /** LoginBean: the token the app saves and sends back in the Authorization header. */
    Map<String, Object> loginBean(Store.Account a) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("access_token", store.signIn(a));
        data.put("token_type", "bearer");
        data.put("expires_in", 30 * 24 * 3600);
        return data;
    }

    static String need(String value, String msg) {
        if (value == null || value.trim().isEmpty()) throw new Router.Fail(400, msg);
        return value.trim();
    }
}
