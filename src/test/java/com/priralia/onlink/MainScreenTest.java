package com.priralia.onlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.priralia.onlink.view.activity.MainAc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.base.util.DictManager;
import app.base.util.UserSession;
import cn.jpush.android.api.JPushInterface;
import stubs.server.CloudServer;
import stubs.server.Store;

/** I1, I2, I5, I6: the main screen of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainScreenTest {
    private static int next = 5000;
    private CloudServer server;
    private Store.Account account;

    @Before
    public void signedIn() {
        server = StandIns.start();
        account = server.store.createAccount("1390000" + (next++), "secret1", null);
        UserSession.getInstance().setToken(server.store.signIn(account));
        Store.House house = server.store.createHouse(account);
        house.name = "Home";
        account.currentHouseId = house.id;
    }

    private Phone main() {
        Phone p = new Phone().start(new Intent(RuntimeEnvironment.getApplication(), MainAc.class), -1);
        p.waitMs(800);
        return p;
    }

    @Test
    public void eachTabShowsItsPage() {
        Phone p = main();
        MainAc ac = (MainAc) p.top();
        assertTrue(ac.homeFg.isVisible());
        p.tap("rl_scene");
        assertTrue(ac.sceneFg.isVisible());
        assertTrue(!ac.homeFg.isVisible());
        p.tap("rl_timeline");
        assertTrue(ac.timeLinesFg.isVisible());
        p.tap("rl_mine");
        assertTrue(ac.mineFg.isVisible());
        p.tap("rl_home");
        assertTrue(ac.homeFg.isVisible() && !ac.mineFg.isVisible());
    }

    @Test
    public void websocketMessagesReachTheirBusKeys() {
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        LiveEventBus.get("property", String.class).observeForever(seen::add);
        Phone p = main();
        assertTrue("the socket connects", p.waitUntil(() -> server.socket().isConnected(account.id), 5000));
        server.socket().send(account.id, "Iot.Device.Property.Report", Collections.singletonMap("id", "dev-1"));
        assertTrue(p.waitUntil(() -> !seen.isEmpty(), 5000));
        assertTrue(seen.get(0).contains("dev-1"));
    }

    @Test
    public void startupLoadsTheAccountAndSetsThePushAlias() {
        main().waitUntil(() -> account.id.equals(JPushInterface.getStoredAlias()), 5000);
        assertEquals(account.id, JPushInterface.getStoredAlias());
        assertNotNull(DictManager.getInstance().getLoginInfo());
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialog() {
        server.setLatestVersion("414", "Fixes\\nMore fixes");
        try {
            Phone p = main();
            assertTrue(p.waitUntil(() -> p.dialog() != null, 5000));
            assertEquals("Fixes\nMore fixes", p.text("content"));
        } finally {
            server.setLatestVersion("413", "");
        }
    }

    @Test
    public void losingTheNetworkIsToldOnScreen() {
        Phone p = main();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onLost((Network) null);
        }
        p.waitMs(50);
        assertEquals(RuntimeEnvironment.getApplication().getString(2131820806), p.toast());
    }
}
