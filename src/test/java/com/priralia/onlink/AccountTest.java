/*
 * Drives the sign-in screens through a Phone helper that starts activities, taps and types into
 * views by id name and reads toasts, against a CloudServer started before each test. Each test
 * seeds the server's store where it needs an account, acts on the screens, then checks the store,
 * the top activity or UserSession's token. Most waits poll with a 20 s limit because the screens
 * change only after the server answers.
 */
package com.priralia.onlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.priralia.onlink.view.activity.FindPasswordAc;
import com.priralia.onlink.view.activity.LoginOrRegisterAc;
import com.priralia.onlink.view.activity.MainAc;
import com.priralia.onlink.view.fragment.LoginFg;
import com.priralia.onlink.view.fragment.RegisterFg;
import com.priralia.onlink.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.base.util.UserSession;
import stubs.server.CloudServer;

/** Signing up, in and out against the server stand-in, through the login screens. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AccountTest {
    /**
     * Static, so each test in a run gets its own number: the first is 13800001000, eleven digits,
     * the next 13800001001.
     */
    private static int next = 1000;
    private CloudServer server;
    private String phone;

    @Before
    public void setUp() {
        server = StandIns.start();
        phone = "1380000" + (next++);
    }

    private Phone loginPage() {
        Phone p = new Phone().start(new Intent(RuntimeEnvironment.getApplication(), LoginOrRegisterAc.class), -1);
        // Without this tick every sign-in is refused on the phone, as checksBeforeSending shows.
        p.tap("confirm_checkbox");
        return p;
    }

    private void assertSignedIn(Phone p) {
        p.waitFor(MainAc.class);
        // Reaching MainAc is not enough; the session must also hold a token.
        assertFalse(UserSession.getInstance().getToken().isEmpty());
    }

    @Test
    public void logInWithPhoneAndPassword() {
        server.store.createAccount(phone, "secret1", null);
        Phone p = loginPage();
        // The page opens in code mode; the password mode shows the password field instead.
        assertTrue(p.find("verification_code_ll").isShown() && !p.find("password_ll").isShown());
        p.tap("account_login");
        assertTrue(p.find("password_ll").isShown() && !p.find("verification_code_ll").isShown());
        p.type("phone_edit", phone).type("password_edit", "secret1").tap("login_btn");
        assertSignedIn(p);
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        server.store.createAccount(phone, "secret1", null);
        Phone p = loginPage().tap("account_login").type("phone_edit", phone).type("password_edit", "nope").tap("login_btn");
        // The toast follows the server's reply, so the test polls for it before comparing.
        p.waitUntil(() -> "Wrong phone number or password".equals(p.toast()), 20000);
        assertEquals("Wrong phone number or password", p.toast());
        assertTrue(p.top() instanceof LoginOrRegisterAc);
    }

    @Test
    public void checksBeforeSending() {
        Phone p = new Phone().start(new Intent(RuntimeEnvironment.getApplication(), LoginOrRegisterAc.class), -1);
        // Each tap leaves one check failing, in order: the unticked box, then the 3-digit number,
        // then a code never requested.
        p.type("phone_edit", phone).tap("login_btn");
        assertEquals(p.top().getString(R.string.account_privacy_policy_wrong), p.toast());
        p.tap("confirm_checkbox").type("phone_edit", "123").tap("login_btn");
        assertEquals(p.top().getString(R.string.phone_err), p.toast());
        p.type("phone_edit", phone).tap("login_btn");
        assertEquals("a code must be sent first", p.top().getString(R.string.please_verify_first), p.toast());
    }

    @Test
    public void logInWithPhoneAndCode() {
        server.store.createAccount(phone, "secret1", null);
        Phone p = loginPage().type("phone_edit", phone).tap("code_view");
        // Goes on only once the server holds a code and the button shows its countdown.
        assertTrue(p.waitUntil(() -> server.lastCode(phone) != null && p.text("code_view").endsWith("s"), 20000));
        // The page has the sent code's id from the server's answer (before it, a sign-in is refused on the phone).
        LoginFg login = (LoginFg) ((LoginOrRegisterAc) p.top()).fragments.get(0);
        assertTrue(p.waitUntil(() -> login.smsToken != null, 20000));
        p.type("captcha_edit", "000000").tap("login_btn");
        assertTrue("the server refuses the code", p.waitUntil(() -> "Wrong or expired verification code".equals(p.toast()), 20000));
        assertTrue("a wrong code signs nobody in", p.top() instanceof LoginOrRegisterAc);
        p.type("captcha_edit", server.lastCode(phone)).tap("login_btn");
        assertSignedIn(p);
    }

    @Test
    public void registerThenLogIn() {
        Phone p = loginPage().tap("register_tv");
        LoginOrRegisterAc ac = (LoginOrRegisterAc) p.top();
        // The register link moves the pager to its second page, whose fragment is RegisterFg at
        // index 1.
        assertEquals(1, ac.login_pager.getCurrentItem());
        p.type("phone_edit", phone).tap("code_view");
        assertTrue(p.waitUntil(() -> server.lastCode(phone) != null && p.text("code_view").endsWith("s"), 20000));
        // The page has the sent code's id from the server's answer.
        RegisterFg register = (RegisterFg) ac.fragments.get(1);
        assertTrue(p.waitUntil(() -> register.smsToken != null, 20000));
        p.type("captcha_edit", server.lastCode(phone)).type("password_edit", "secret2").tap("submit");
        // On failure the message carries the last toast and the screen.
        assertTrue(p.toast() + "\n" + p.screen(), p.waitUntil(() -> server.store.accountByPhone(phone) != null, 20000));
        // Registering sends the pager back to the login page, where the test types only the
        // password.
        assertTrue(p.waitUntil(() -> ac.login_pager.getCurrentItem() == 0, 20000));
        p.tap("account_login").type("password_edit", "secret2").tap("login_btn");
        assertSignedIn(p);
    }

    @Test
    public void resetForgottenPassword() {
        server.store.createAccount(phone, "old-pass", null);
        Phone p = loginPage().tap("find_password");
        FindPasswordAc find = p.waitFor(FindPasswordAc.class);
        p.type("phone_edit", phone).tap("code_view");
        assertTrue(p.waitUntil(() -> server.lastCode(phone) != null && p.text("code_view").endsWith("s"), 20000));
        // The page has the sent code's id from the server's answer.
        assertTrue(p.waitUntil(() -> find.smsToken != null, 20000));
        p.type("captcha_edit", server.lastCode(phone)).type("password_edit", "new-pass1").type("again_password_edit", "new-pass1").tap("submit_btn");
        // Success is judged on the store, where the account's password must become the new one.
        assertTrue(p.toast() + "\n" + p.screen(), p.waitUntil(() -> "new-pass1".equals(server.store.accountByPhone(phone).password), 20000));
    }

    @Test
    public void weChatCodeSignsIn() {
        Phone p = loginPage();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // 0 is the success code, the only kind onResp posts.
        resp.errCode = 0;
        resp.code = "wx-code-" + phone;
        entry.onResp(resp);
        assertSignedIn(p);
    }

    @Test
    public void qqSignsIn() {
        // QQ counts as installed for this test only; finally resets it so other tests see it
        // missing.
        Tencent.setInstalled(true);
        try {
            Phone p = loginPage().tap("qq_login_btn");
            assertTrue(Tencent.consent("qq-token-" + phone, "openid"));
            assertSignedIn(p);
        } finally {
            Tencent.setInstalled(false);
        }
    }

    @Test
    public void unknownTokenReturnsToLogin() {
        // A token the server does not know must send MainAc back to the login screen and empty the
        // saved token.
        UserSession.getInstance().setToken("stale-token");
        Phone p = new Phone().start(new Intent(RuntimeEnvironment.getApplication(), MainAc.class), -1);
        p.waitFor(LoginOrRegisterAc.class);
        assertEquals("", UserSession.getInstance().getToken());
        assertNotNull(p.find("login_btn"));
    }
}
