/*
 * Robolectric tests on SDK 35 that drive the app from its splash screen. Three tests start at the
 * splash's privacy dialog and check where each tap on it leads, and one leaves the splash at once.
 * Each test builds its own Phone, so no state passes between tests.
 */
package com.priralia.onlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.priralia.onlink.view.activity.LoginOrRegisterAc;
import com.priralia.onlink.view.activity.SplashAc;
import com.priralia.onlink.view.activity.mine.WebViewAc;
import com.priralia.onlink.view.fragment.LoginFg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** A new user's start, through the splash's privacy dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartTest {

    private Phone splashWithPrivacyDialog() {
        Phone phone = new Phone().launch(SplashAc.class);
        // The dialog must appear within the 20000 passed to waitUntil, or the helper fails the
        // test before any tap is tried.
        assertTrue("privacy dialog", phone.waitUntil(() -> phone.dialog() != null, 20000));
        return phone;
    }

    @Test
    public void agreeingOpensTheLoginPage() {
        Phone phone = splashWithPrivacyDialog().tap("agree");
        LoginOrRegisterAc ac = (LoginOrRegisterAc) phone.top();
        // The pager must be on page 0, and that page must hold a LoginFg.
        assertEquals(0, ac.login_pager.getCurrentItem());
        assertTrue(ac.fragments.get(0) instanceof LoginFg);
        phone.find("login_btn");
    }

    @Test
    public void refusingClosesTheApp() {
        Phone phone = splashWithPrivacyDialog().tap("refuse");
        assertTrue(phone.isEmpty());
    }

    @Test
    public void leavingTheSplashAtOnceShowsNothingLater() {
        new Phone().launch(SplashAc.class).back();
        // The splash's second passes after the user has left it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // No dialog may exist at all, so the privacy dialog must not be raised once the splash is
        // gone.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void protocolAndPrivacyOpenTheirPages() {
        Phone phone = splashWithPrivacyDialog().tap("protocol");
        assertEquals(WebViewAc.class, phone.top().getClass());
        assertTrue(phone.top().getIntent().getExtras().getString("webUrl").endsWith("userprotocol.html"));
        // The test relies on going back to the splash with its dialog still showing, since privacy
        // is tapped next.
        phone.back();
        phone.tap("privacy");
        assertTrue(phone.top().getIntent().getExtras().getString("webUrl").endsWith("privacypolicy.html"));
    }
}
