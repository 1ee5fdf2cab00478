/*
 * Drives the Mine tab's screens end to end under Robolectric. Each test signs a fresh account in
 * against the server started by StandIns, opens MainAc and taps rows by view id, then checks the
 * server's Store records or what the screen shows. The helpers build on one another: mine opens
 * the main screen and waits for the account's info, tapInMine reaches a row, and profile adds a
 * wait for the profile page's own load. Results that depend on server answers are polled with
 * waitUntil for up to 20 seconds rather than asserted at once.
 */
package com.priralia.onlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.priralia.onlink.view.activity.mine.ChangePasswordAc;
import com.priralia.onlink.view.activity.mine.ChangePhoneAc;
import com.priralia.onlink.view.activity.mine.ChangePhoneSubmitAc;
import com.priralia.onlink.view.activity.mine.FeedBackAc;
import com.priralia.onlink.view.activity.mine.HelpCenterAc;
import com.priralia.onlink.view.activity.mine.HomeMonitorAc;
import com.priralia.onlink.view.activity.mine.LoginLogAc;
import com.priralia.onlink.view.activity.mine.ShareAc;
import com.priralia.onlink.view.activity.mine.SystemSetAc;
import com.priralia.onlink.view.activity.mine.ThirdPartyAc;
import com.priralia.onlink.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import com.priralia.onlink.view.activity.LoginOrRegisterAc;
import com.priralia.onlink.view.activity.MainAc;
import com.priralia.onlink.view.activity.home.NewFamilyAc;
import com.priralia.onlink.view.activity.mine.PersonalCenterAc;
import com.zyyoona7.picker.OptionsPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.base.util.AccountManager;
import app.base.util.DictManager;
import app.base.util.UserSession;
import cn.jpush.android.api.JPushInterface;
import stubs.server.CloudServer;
import stubs.server.MineRoutes;
import stubs.server.Store;

/** The Mine tab's screens of a signed-in account against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MineTest {
    /**
     * Shared by every test in the JVM and bumped on each use, so each account gets an unused phone
     * number, such as "1370000" + 7000 giving 13700007000 and then 13700007001. The phone-change
     * test also takes its new number from here.
     */
    private static int next = 7000;
    private CloudServer server;
    private Store.Account account;

    /**
     * Runs before each test. The token is in UserSession before any screen starts, so MainAc opens
     * already signed in. The house named Home is made the account's current one; an account
     * without a house lands on NewFamilyAc instead, as switchAccountFromTheNoHousePage shows.
     */
    @Before
    public void signedIn() {
        server = StandIns.start();
        account = server.store.createAccount("1370000" + (next++), "secret12", null);
        UserSession.getInstance().setToken(server.store.signIn(account));
        Store.House house = server.store.createHouse(account);
        house.name = "Home";
        account.currentHouseId = house.id;
    }

    /** The Mine tab of the main screen, then the row tapped there. */
    private Phone mine(String row) {
        Phone p = new Phone().start(new Intent(RuntimeEnvironment.getApplication(), MainAc.class), -1);
        p.waitFor(MainAc.class);
        // The startup data (the account's info, which the profile screens read) has come in.
        assertTrue("the account's info", p.waitUntil(() -> app.base.util.DictManager.getInstance().getLoginInfo() != null, 20000));
        return tapInMine(p, row);
    }

    /** Opens the Mine tab and taps its row once it shows. */
    static Phone tapInMine(Phone p, String row) {
        // find throws IllegalArgumentException while the row is not yet in the view tree; that
        // counts as not shown, so the poll keeps going instead of failing the test.
        assertTrue(row + " on the Mine tab", p.tap("rl_mine").waitUntil(() -> {
            try {
                return p.find(row).isShown();
            } catch (IllegalArgumentException e) {
                return false;
            }
        }, 20000));
        return p.tap(row);
    }

    /** The profile page, once its account has loaded. */
    private Phone profile() {
        Phone p = mine("personal_rl");
        PersonalCenterAc ac = p.waitFor(PersonalCenterAc.class);
        // Waiting for loginInfo means the fields are filled from the server before a test taps or
        // reads them.
        assertTrue("the profile loads", p.waitUntil(() -> ac.loginInfo != null, 20000));
        return p;
    }

    private String str(Phone p, int id) {
        // Expected texts come from the top activity's resources, so they match whatever locale the
        // app is showing.
        return p.top().getString(id);
    }

    @Test
    public void profileNameEmailAndGenderAreSavedAndShownAgain() {
        Phone p = profile();
        // Each edit goes through the same dialog: type into edit_et, then tap confirm_tv. The test
        // waits for the Store to hold the value before opening the next edit, so the edits don't
        // overlap.
        p.tap("username_rl").type("edit_et", "Alice").tap("confirm_tv");
        assertTrue(p.waitUntil(() -> "Alice".equals(account.name), 20000));
        p.tap("email_ll").type("edit_et", "alice@example.org").tap("confirm_tv");
        assertTrue(p.waitUntil(() -> "alice@example.org".equals(account.email), 20000));
        p.tap("sex_ll");
        ((OptionsPickerView<?>) p.find("optionsPickerView")).setOpt1SelectedPosition(1);
        p.tap("confirm_tv");
        assertTrue(p.waitUntil(() -> "F".equals(account.gender), 20000));
        p.tap("back_tv");
        // Back on the Mine tab, the new name shows.
        assertTrue(p.waitUntil(() -> "Alice".equals(p.text("name_tv")), 20000));
        // Reopening the profile reads the values back from the server rather than from the page
        // just edited.
        PersonalCenterAc again = p.tap("personal_rl").waitFor(PersonalCenterAc.class);
        assertTrue("the profile loads", p.waitUntil(() -> again.loginInfo != null, 20000));
        assertEquals("Alice", p.text("username_tv"));
        assertEquals("alice@example.org", p.text("email_tv"));
        assertEquals(str(p, R.string.female), p.text("sex_tv"));
    }

    @Test
    public void logOutClearsTheSessionAndOpensTheLoginPage() {
        Phone p = profile();
        // The confirm dialog's button is found by its text.
        p.tap("login_out_rl").tapText(str(p, R.string.confirm));
        p.waitFor(LoginOrRegisterAc.class);
        // After logging out the token is an empty string, not null.
        assertEquals("", UserSession.getInstance().getToken());
        // The push alias set at sign-in must no longer be this account's id.
        assertFalse(account.id.equals(JPushInterface.getStoredAlias()));
    }

    @Test
    public void switchAccountFromTheNoHousePage() {
        // This second account has no house, so MainAc sends it to NewFamilyAc, whose
        // change_account row signs out.
        Store.Account other = server.store.createAccount("1370000" + (next++), "secret12", null);
        UserSession.getInstance().setToken(server.store.signIn(other));
        Phone p = new Phone().start(new Intent(RuntimeEnvironment.getApplication(), MainAc.class), -1);
        p.waitFor(NewFamilyAc.class);
        p.tap("change_account").waitFor(LoginOrRegisterAc.class);
        assertEquals("", UserSession.getInstance().getToken());
    }

    /** An image file as the picture selector hands it back (its crop path). */
    private static LocalMedia picture(String name) throws IOException {
        // The file sits in the app's cache dir so the screen can read it; its few bytes only need
        // to be non-empty.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        // The original path and the crop path point at the same file, so the screen finds the
        // image whichever path it reads.
        m.setCutPath(f.getPath());
        return m;
    }

    private static Intent picked(LocalMedia... media) {
        List<LocalMedia> list = new ArrayList<>();
        for (LocalMedia m : media) list.add(m);
        // putIntentResult packs the list the way the selector returns it, so onActivityResult
        // parses it as a real pick.
        return PictureSelector.putIntentResult(list);
    }

    @Test
    public void avatarFromTheAlbumIsUploadedAndSaved() throws IOException {
        Phone p = mine("personal_rl");
        PersonalCenterAc ac = p.waitFor(PersonalCenterAc.class);
        p.tap("head_portrait_rl").tap("albums_tv");
        // The selector is the phone's own screen: its result comes back as the system hands it in.
        ac.onActivityResult(188, Activity.RESULT_OK, picked(picture("face.png")));
        assertTrue(p.waitUntil(() -> account.avatar != null, 20000));
        // The saved avatar is a URL under the server's files route, which shows that the image was
        // uploaded before the profile was saved.
        assertTrue(account.avatar.startsWith(server.baseUrl + "files/"));
    }

    @Test
    public void changeThePhoneWithCodes() {
        Phone p = profile();
        ChangePhoneAc change = p.tap("phone_rl").waitFor(ChangePhoneAc.class);
        // The change screen starts by showing the account's current phone.
        assertEquals(account.phone, p.text("phone_tv"));
        String old = account.phone;
        p.tap("code_view");
        // The send is counted as done only once the server has issued a code for the old number
        // and the button's label ends in "s".
        assertTrue(p.waitUntil(() -> server.lastCode(old) != null && p.text("code_view").endsWith("s"), 20000));
        // Each page has its sent code's id from the server's answer.
        assertTrue(p.waitUntil(() -> change.requestId != null, 20000));
        // Typing the code the server issued for the old phone moves the flow on to
        // ChangePhoneSubmitAc.
        ChangePhoneSubmitAc submit = p.type("captcha_edit", server.lastCode(old)).tap("next_btn").waitFor(ChangePhoneSubmitAc.class);
        String phone = "1360000" + (next++);
        p.type("phone_edit", phone).tap("code_view");
        assertTrue(p.waitUntil(() -> server.lastCode(phone) != null && p.text("code_view").endsWith("s"), 20000));
        assertTrue(p.waitUntil(() -> submit.requestId != null, 20000));
        // check_box is ticked before submit_tv is tapped.
        p.type("captcha_edit", server.lastCode(phone)).tap("check_box").tap("submit_tv");
        assertTrue(p.waitUntil(() -> phone.equals(account.phone), 20000));
        // The same Store.Account object is now found under the new number.
        assertEquals(account, server.store.accountByPhone(phone));
    }

    @Test
    public void changeThePasswordThenSignInWithIt() {
        Phone p = profile();
        p.tap("password_rl").waitFor(ChangePasswordAc.class);
        // The new password is typed twice, and both copies must match and pass the rules that
        // passwordRules checks.
        p.type("old_password_edit", "secret12").type("password_edit", "newpass99").type("again_password_edit", "newpass99").tap("submit_btn");
        assertTrue(p.waitUntil(() -> "newpass99".equals(account.password), 20000));
        // After saving, the app returns to the profile, where the log-out row is.
        p.waitFor(PersonalCenterAc.class);
        p.tap("login_out_rl").tapText(str(p, R.string.confirm));
        p.waitFor(LoginOrRegisterAc.class);
        // confirm_checkbox is ticked before the login form is used. The account's phone and new
        // password then sign in, and reaching MainAc is the pass condition.
        p.tap("confirm_checkbox").tap("account_login").type("phone_edit", account.phone).type("password_edit", "newpass99").tap("login_btn");
        p.waitFor(MainAc.class);
    }

    @Test
    public void passwordRules() {
        Phone p = profile();
        p.tap("password_rl").waitFor(ChangePasswordAc.class);
        // Each step fills in what the previous check rejected. These toasts are asserted right
        // after the tap, so these checks run before any request is made.
        p.type("password_edit", "newpass99").type("again_password_edit", "newpass99").tap("submit_btn");
        assertEquals(p.top().getString(R.string.input_old_pwd), p.toast());
        // "short" has only five characters, too few for the rule.
        p.type("old_password_edit", "secret12").type("password_edit", "short").type("again_password_edit", "short").tap("submit_btn");
        assertEquals(p.top().getString(R.string.setting_password_check), p.toast());
        // Both new fields are set again, this time differing in their last digit.
        p.type("password_edit", "newpass99").type("again_password_edit", "newpass98").tap("submit_btn");
        assertEquals(p.top().getString(R.string.setting_two_password_no_match), p.toast());
        // password_edit still holds newpass99 from the step before, so only the old password is
        // wrong now. This attempt reaches the server, which refuses it.
        p.type("old_password_edit", "wrongold1").type("again_password_edit", "newpass99").tap("submit_btn");
        // The wait's result is dropped, so the next assertion fails showing the toast that was
        // actually shown.
        p.waitUntil(() -> "Wrong old password".equals(p.toast()), 20000);
        assertEquals("Wrong old password", p.toast());
        // The refused change leaves the stored password as it was.
        assertEquals("secret12", account.password);
    }

    @Test
    public void loginHistoryListsTheSignIns() {
        // Together with the sign-in in signedIn, this gives at least two entries, which the list
        // must show.
        server.store.signIn(account);
        Phone p = profile();
        p.tap("login_log_rl").waitFor(LoginLogAc.class);
        RecyclerView list = (RecyclerView) p.find("log_rcy");
        assertTrue(p.waitUntil(() -> list.getAdapter().getItemCount() >= 2, 20000));
        assertNotNull(p.find("login_time_tv"));
    }

    @Test
    public void bindAndUnbindWeChatAndQq() {
        Phone p = profile();
        ThirdPartyAc third = p.tap("third_party_rl").waitFor(ThirdPartyAc.class);
        // The screen has read the account's bindings (a bind's answer updates what it read).
        assertTrue("the bindings load", p.waitUntil(() -> third.loginInfo != null, 20000));
        // WeChat answers the app through its entry activity, as after a granted authorization.
        SendAuth.Resp resp = new SendAuth.Resp();
        // The code carries the account id, and the account's weixin field must hold this same
        // value once bound.
        resp.code = "wx-bind-" + account.id;
        // A separate WXEntryActivity receives the response, as WeChat would start it, while the
        // third-party screen stays on top.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        String bound = p.top().getString(R.string.unbind);
        // The bind state switching to the unbind label shows the screen took the new binding.
        assertTrue(p.waitUntil(() -> resp.code.equals(account.weixin) && bound.equals(p.text("wx_bind_state")), 20000));
        // Tapping the button on a bound account asks for confirmation, then unbinds.
        p.tap("wx_bind_btn").tap("confirm");
        assertTrue(p.waitUntil(() -> account.weixin == null, 20000));
        // Marking QQ as installed sends the bind down the QQ login path. The finally block resets
        // it so later tests see QQ as absent.
        Tencent.setInstalled(true);
        try {
            p.tap("qq_bind_btn").tap("confirm");
            // consent answers the QQ authorization started by the tap with this code and openid.
            assertTrue(Tencent.consent("qq-bind-" + account.id, "openid"));
            assertTrue(p.waitUntil(() -> ("qq-bind-" + account.id).equals(account.qq), 20000));
        } finally {
            Tencent.setInstalled(false);
        }
    }

    @Test
    public void sendFeedbackWithTwoImages() throws IOException {
        Phone p = mine("feedback_rl");
        FeedBackAc ac = p.waitFor(FeedBackAc.class);
        // Both images are handed back in one result. They are uploaded before the form is sent,
        // and uploadedUrls gathers their URLs.
        ac.onActivityResult(188, Activity.RESULT_OK, picked(picture("a.png"), picture("b.png")));
        assertTrue("both images uploaded", p.waitUntil(() -> ac.uploadedUrls.size() == 2, 20000));
        p.type("problem_edt", "The lamp is slow").type("name_edit", "Alice").type("phone_edit", account.phone).tap("btn_submit");
        // The server keeps each account's submissions in MineRoutes.suggestions. The first
        // submission must carry both attachments and the typed text.
        assertTrue(p.waitUntil(() -> MineRoutes.suggestions.containsKey(account.id), 20000));
        assertEquals(2, ((List<?>) MineRoutes.suggestions.get(account.id).get(0).get("attachments")).size());
        assertEquals("The lamp is slow", MineRoutes.suggestions.get(account.id).get(0).get("content"));
    }

    @Test
    public void feedbackChecks() {
        Phone p = mine("feedback_rl");
        p.waitFor(FeedBackAc.class);
        // An empty form is refused with the fill-in prompt first. A filled form without images is
        // refused next, so the text check comes before the image check.
        p.tap("btn_submit");
        assertEquals(p.top().getString(R.string.系统_所有弹窗_入力してください_1), p.toast());
        p.type("problem_edt", "Slow").type("name_edit", "Alice").type("phone_edit", account.phone).tap("btn_submit");
        assertEquals(p.top().getString(R.string.アップロード画像を選択してください), p.toast());
    }

    @Test
    public void helpCentreOpensAnAnswer() {
        Phone p = mine("help_rl");
        p.waitFor(HelpCenterAc.class);
        // Tapping the question's text opens its answer in content_tv.
        p.tapText(p.top().getString(R.string.帮助_如何使用));
        assertTrue(p.find("content_tv").isShown());
        assertEquals(p.top().getString(R.string.帮助_如何使用_1), p.text("content_tv"));
    }

    @Test
    public void shareTheAppSaveItsQrAndCopyTheLink() {
        Phone p = mine("share_rl");
        p.waitFor(ShareAc.class);
        // The user grants the storage access the save asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        // The permission is granted before the save, so the save goes through and shows the
        // save-ok toast.
        p.tap("share_iv").tap("lin_save");
        assertEquals(p.top().getString(R.string.str_save_ok), p.toast());
        // share_iv is tapped before each option, so every action starts from the share sheet.
        p.tap("share_iv").tap("copy_ll");
        ClipboardManager cm = (ClipboardManager) p.top().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied clip item is a URI pointing at the app's download path.
        assertTrue(cm.getPrimaryClip().getItemAt(0).getUri().toString().endsWith("/app-download"));
        Tencent.setInstalled(true);
        try {
            p.tap("share_iv").tap("lin_qq");
            // The QQ share hands over the same download link as its targetUrl.
            assertTrue(Tencent.getLastSharedParams().getString("targetUrl").endsWith("/app-download"));
        } finally {
            Tencent.setInstalled(false);
        }
    }

    @Test
    public void settingsVibrationAndUpdateCheck() {
        Phone p = mine("setting_rl");
        p.waitFor(SystemSetAc.class);
        // The current state is read first, so the test passes whichever way the switch starts.
        boolean was = DictManager.getInstance().isShockEnabled();
        p.tap("shock_switch");
        // A single tap flips both the stored setting and the switch.
        assertEquals(!was, DictManager.getInstance().isShockEnabled());
        assertEquals(!was, ((CompoundButton) p.find("shock_switch")).isChecked());
        p.tap("update_bt");
        // With the server's default latest version, the update check ends in the is_update_t
        // toast.
        assertTrue(p.waitUntil(() -> p.top().getString(R.string.is_update_t).equals(p.toast()), 20000));
    }

    @Test
    public void settingsShowANewerVersionsNotesLineByLine() {
        // The notes hold a backslash and an n as two characters. The dialog must show them as a
        // real line break, as the assertion below checks.
        server.setLatestVersion("414", "Fixes\\nMore fixes");
        try {
            Phone p = mine("setting_rl");
            p.waitFor(SystemSetAc.class);
            p.tap("update_bt");
            // The dialog appears once the server's answer is in; the wait also checks that the
            // dialog has its remark_tv.
            assertTrue(p.waitUntil(() -> p.dialog() != null && p.dialog().findViewById(p.id("remark_tv")) != null, 20000));
            assertEquals("Fixes\nMore fixes", p.text("remark_tv"));
            // Update opens the download page; the user stays signed in.
            p.dialog().findViewById(p.id("confirm_bt")).performClick();
            // The started activity's data is the download URL from AccountManager.
            Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(AccountManager.DOWNLOAD_URL, download.getDataString());
        } finally {
            // The latest version is put back to 413 with no notes, so later tests see no update.
            server.setLatestVersion("413", "");
        }
    }

    @Test
    public void homeMonitoringOpens() {
        Phone p = mine("monitor_rl");
        p.waitFor(HomeMonitorAc.class);
        assertNotNull(p.find("monitor_rcy"));
    }
}
