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
import com.priralia.onlink.view.activity.mine.HomeMemberAc;
import com.priralia.onlink.view.activity.mine.NewsCenterAc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.base.util.ActivityTracker;
import app.base.util.DictManager;
import app.base.util.UserSession;
import cn.jpush.android.api.JPushInterface;
import stubs.server.CloudServer;
import stubs.server.Store;

/** The main screen of a signed-in user, its pushes and the files shared to it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainScreenTest {
    /**
     * Gives each test's account a distinct phone number, the first being "13900005000".
     */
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
        assertTrue("the home tab picks the house", p.waitUntil(() -> account.currentHouseId.equals(UserSession.getInstance().getString("houseId")), 20000));
        return p;
    }

    @Test
    public void eachTabShowsItsPage() {
        Phone p = main();
        MainAc ac = (MainAc) p.top();
        // Each tab tap shows its own fragment and hides the one before.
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
        // The observer is registered before the main screen starts, so no relayed message can be
        // missed.
        LiveEventBus.get("property", String.class).observeForever(seen::add);
        Phone p = main();
        assertTrue("the socket connects", p.waitUntil(() -> server.socket().isConnected(account.id), 30000));
        // A message of type "Iot.Device.Property.Report" must reach the "property" key as a string
        // that still contains the device id.
        server.socket().send(account.id, "Iot.Device.Property.Report", Collections.singletonMap("id", "dev-1"));
        assertTrue(p.waitUntil(() -> !seen.isEmpty(), 20000));
        assertTrue(seen.get(0).contains("dev-1"));
    }

    @Test
    public void startupLoadsTheAccountAndSetsThePushAlias() {
        // The wait's result is ignored; the assertion that follows reports the failure.
        main().waitUntil(() -> account.id.equals(JPushInterface.getStoredAlias()), 20000);
        assertEquals(account.id, JPushInterface.getStoredAlias());
        assertNotNull(DictManager.getInstance().getLoginInfo());
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialog() {
        // The backslash and n here stay two characters in the server's note, and the dialog must
        // turn them into a real line break. The finally block puts back "413" and an empty note
        // even if an assertion fails.
        server.setLatestVersion("414", "Fixes\\nMore fixes");
        try {
            Phone p = main();
            // The update dialog, not the loading sign of the version check.
            assertTrue(p.waitUntil(() -> p.dialog() != null && p.dialog().findViewById(p.id("content")) != null, 20000));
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
            // Every registered network callback is told the network was lost, with a null Network.
            cb.onLost((Network) null);
        }
        String lost = RuntimeEnvironment.getApplication().getString(R.string.common_network_error);
        p.waitUntil(() -> lost.equals(p.toast()), 20000);
        assertEquals(lost, p.toast());
    }

    @Test
    public void anAlarmPushOpensTheMessageCentreAtItsAlarms() {
        Phone p = main();
        // An alarm push for the current house must open the message centre at page 1.
        p.openNotification(server.pushes.push(account, "alarm", "Smoke", "Smoke in the kitchen", account.currentHouseId, null));
        NewsCenterAc news = p.waitFor(NewsCenterAc.class);
        assertEquals(1, news.news_vp.getCurrentItem());
    }

    @Test
    public void anApplyPushOnAColdStartGoesThroughTheMainScreenToTheMembers() {
        // The push carries the account's occupant id in the current house as its last argument.
        String occupant = server.store.occupantOf(account.currentHouseId, account.id).id;
        // A Phone with no started activity, so opening the push is a cold start; MainAc must still
        // end up beneath the members screen.
        Phone p = new Phone().openNotification(server.pushes.push(account, "apply", "Apply", "Ann asks to join", account.currentHouseId, occupant));
        HomeMemberAc members = p.waitFor(HomeMemberAc.class);
        assertTrue(ActivityTracker.getInstance().containsActivityName("MainAc"));
        assertEquals(1, members.member_vp.getCurrentItem());
    }

    @Test
    public void theMembersScreenStillListsTheMembersAfterThePhoneIsTurned() {
        String occupant = server.store.occupantOf(account.currentHouseId, account.id).id;
        Phone p = new Phone().openNotification(server.pushes.push(account, "apply", "Apply", "Ann asks to join", account.currentHouseId, occupant));
        p.waitFor(HomeMemberAc.class);
        assertTrue("the members are listed", p.waitUntil(() -> p.screen().contains(account.phone), 20000));
        // Rotation recreates the members screen, which must keep page 1 and list the members
        // again.
        p.rotate();
        HomeMemberAc members = p.waitFor(HomeMemberAc.class);
        assertEquals(1, members.member_vp.getCurrentItem());
        assertTrue("the members are listed again", p.waitUntil(() -> p.screen().contains(account.phone), 20000));
    }

    @Test
    public void aSharedFileIsUploadedToTheCurrentHouseAfterConfirming() throws Exception {
        Phone p = main();
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "living-room.json");
        Files.write(file.toPath(), "{\"scene\":\"Evening\"}".getBytes(StandardCharsets.UTF_8));
        // The file is written to the external cache dir before it is shared. Tapping the confirm
        // text sends it to the current house, and the success toast follows.
        p.share(file);
        p.tapText(RuntimeEnvironment.getApplication().getString(R.string.confirm));
        // The stand-in makes the house's entry before it puts the file in it: the file is waited for.
        assertTrue(p.waitUntil(() -> server.pushes.houseFiles.getOrDefault(account.currentHouseId, Collections.emptyMap()).get("living-room.json") != null, 20000));
        assertEquals("{\"scene\":\"Evening\"}", new String(server.pushes.houseFiles.get(account.currentHouseId).get("living-room.json"), StandardCharsets.UTF_8));
        String done = RuntimeEnvironment.getApplication().getString(R.string.success_import_scene);
        assertTrue(p.waitUntil(() -> done.equals(p.toast()), 20000));
    }
}
