/*
 * Drives the music feature end to end. A player on the LAN is found by AddMusicAc's UDP scan and
 * bound to a room, and its MusicPlayAc screen then controls it through the server, which
 * MusicRoutes fills with songs and which records the player's properties. Each test starts from
 * signedIn's account, house and room. player() registers a device and opens its screen, and the
 * cloud, album, search, source and volume screens are reached from there. Results are polled from
 * the Store's property values such as PlayState, SongId and Volume, and the helpers at the end
 * find and tap views by text while waiting out loading dialogs.
 */
package com.priralia.onlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.view.activity.MainAc;
import com.priralia.onlink.view.activity.home.AddMusicAc;
import com.priralia.onlink.view.activity.music.MusicCloudAc;
import com.priralia.onlink.view.activity.music.MusicPlayAc;
import com.priralia.onlink.view.activity.music.MusicPlayListAc;
import com.priralia.onlink.view.activity.music.MusicSearchAc;
import com.priralia.onlink.view.activity.music.MusicSongListAc;
import com.priralia.onlink.view.activity.music.MusicSourceAc;
import com.priralia.onlink.view.activity.music.VolumeSetAc;
import com.priralia.onlink.view.fragment.music.LikeSongListFg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.base.util.ActivityNavigator;
import app.base.util.UserSession;
import app.dialog.LoadingDialog;
import app.dialog.PlaylistDialog;
import app.net.udp.MusicDeviceScanner;
import stubs.server.CloudServer;
import stubs.server.MusicRoutes;
import stubs.server.Store;

/** Music players found on the LAN, added to a room and played from the cloud music service. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MusicTest {
    /**
     * Bumped once per test for the phone number; its value after that also forms the player's MAC,
     * so each test's player differs from the last.
     */
    private static int next = 7000;
    private CloudServer server;
    private MusicRoutes music;
    private Store.Account account;
    private Store.House house;
    private Store.Room room;
    private String mac;

    /**
     * Runs before each test. The houseId also goes into UserSession, so screens that read the
     * current house from it find this one. The room sits on a new floor and is named Lounge, the
     * name the room picker must show. The MAC is the fixed prefix plus next as four hex digits, so
     * with next at 7001 it is A0B1C2D31B59.
     */
    @Before
    public void signedIn() {
        server = StandIns.start();
        music = MusicRoutes.of(server);
        account = server.store.createAccount("1391000" + (next++), "secret1", null);
        UserSession.getInstance().setToken(server.store.signIn(account));
        house = server.store.createHouse(account);
        account.currentHouseId = house.id;
        UserSession.getInstance().putString("houseId", house.id);
        room = server.store.addRoom(house.id, server.store.addFloor(house.id).id);
        room.name = "Lounge";
        mac = String.format("A0B1C2D3%04X", next);
    }

    /** The main screen, its websocket connected; the add-device screen and the home tab open from here. */
    private Phone main() {
        Phone p = new Phone().start(new Intent(RuntimeEnvironment.getApplication(), MainAc.class), -1);
        // Waits up to 30 seconds for this account's socket to connect before a test acts.
        assertTrue("the socket connects", p.waitUntil(() -> server.socket().isConnected(account.id), 30000));
        return p;
    }

    /**
     * The add-device screen opens the scan (AddDeviceAc belongs to device management); the user
     * searches once the screen is ready, its scanner's UDP channel open.
     */
    private Phone scan() {
        // Runs before AddMusicAc starts, so the screen's scanner is the replaced one.
        scannerOnAFreePort();
        Phone p = main().start(new Intent(RuntimeEnvironment.getApplication(), AddMusicAc.class), -1);
        AddMusicAc ac = p.waitFor(AddMusicAc.class);
        // ctx is set once the channel is open; a search is tapped only after that.
        assertTrue("the scanner's channel is open", p.waitUntil(() -> ac.deviceManager.ctx != null, 20000));
        return p;
    }

    /**
     * The scanner binds the app's UDP port 10061 and keeps it for the life of the JVM; another build
     * on this machine (another phone on one host) may hold that port, and then the channel never opens.
     * This phone's scanner takes a free port instead: the players answer the port a probe came from.
     */
    private static void scannerOnAFreePort() {
        // The scanner is installed only when none exists yet, so once one is in place, later tests
        // reuse it.
        if (MusicDeviceScanner.instance == null) {
            MusicDeviceScanner.instance = new MusicDeviceScanner() {
                @Override
                public void run() {
                    // Port 0 lets the system pick any free port when the channel binds inside
                    // super.run.
                    port = 0;
                    super.run();
                }
            };
        }
    }

    /** Whether the scan list shows its row n (a finger can reach it). */
    private static boolean rowShown(AddMusicAc ac, int n) {
        // The holder is null while row n is not laid out, so a row off screen counts as not shown.
        RecyclerView.ViewHolder row = ac.music_rcy.findViewHolderForAdapterPosition(n);
        return row != null && row.itemView.isShown();
    }

    /** A player in the room; its screen opens as its home tile opens it (ActivityNavigator with the tile's device). */
    private Phone player() {
        // playerAdded registers the device in the room on the server and returns its id, which the
        // tile's bean then carries.
        String id = music.playerAdded(room, mac, "Speaker");
        Phone p = main();
        Bundle bundle = new Bundle();
        // Only id, brand and deviceType are set on the bean; the screen's properties come from the
        // server.
        bundle.putParcelable("deviceBean", new Gson().fromJson("{\"id\":\"" + id + "\",\"brand\":\"Yodaar\",\"deviceType\":\"Music\"}",
                HomeDeviceBean.RecordsBean.class));
        ActivityNavigator.openDeviceDetail("Music", p.top(), bundle, null);
        // settle lets the started activity come up before the test looks for it.
        p.settle();
        MusicPlayAc ac = p.waitFor(MusicPlayAc.class);
        // The screen counts as ready when it has properties and the server shows PlayState "1",
        // the value these tests treat as playing.
        assertTrue("the player's detail", p.waitUntil(() -> ac.properties.size() > 0 && "1".equals(prop("PlayState")), 20000));
        return p;
    }

    /** The row of this test's player in the scan list, or -1. */
    private int index(AddMusicAc ac) {
        // Matches each listed item's id against this test's MAC, returning -1 until the player has
        // answered the probe.
        for (int i = 0; i < ac.musicAdapter.getItems().size(); i++) {
            if (mac.equals(ac.musicAdapter.getItems().get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    private Store.Device device() {
        // Null until the player has been added to the house on the server.
        return server.store.deviceByCode(mac);
    }

    private String prop(String code) {
        // Returns null when the property has not been reported. The device must already exist on
        // the server, which player() ensures.
        Store.Property p = device().properties.get(code);
        return p == null ? null : p.val;
    }

    @Test
    public void scanFindsThePlayerAndAddsItToARoom() {
        // gatewayPresent makes the server answer the scan's probe for this MAC as a Music player.
        server.gatewayPresent(mac, "Music");
        Phone p = scan();
        AddMusicAc ac = (AddMusicAc) p.top();
        p.tap("search_btn");
        assertTrue("the player answers the probe", p.waitUntil(() -> index(ac) >= 0 && rowShown(ac, index(ac)), 20000));
        int n = index(ac);
        // Tapping view_10e on row n opens the room picker for that player; roomName is filled once
        // the house's rooms arrive.
        p.tap("view_10e", n);
        assertTrue("the room picker has the house's rooms", p.waitUntil(() -> "Lounge".equals(ac.roomName), 20000));
        // complete_tv closes the picker with Lounge chosen.
        p.tap("complete_tv");
        p.tap("checkbox", n);
        // With a row ticked, the search button becomes the confirm button, and the next tap adds
        // the ticked players.
        assertEquals(ac.getString(R.string.confirm), p.text("search_btn"));
        p.tap("search_btn");
        // A bindState of 1 on the ticked item marks it as added; the server then holds it in this
        // room as a Music device.
        assertTrue(p.waitUntil(() -> device() != null && ac.selectedDevices.get(0).getBindState() == 1, 20000));
        assertEquals(room.id, device().roomId);
        assertEquals("Music", device().deviceType);
    }

    @Test
    public void aTickedPlayerWithoutARoomIsNotAdded() {
        server.gatewayPresent(mac, "Music");
        Phone p = scan();
        AddMusicAc ac = (AddMusicAc) p.top();
        p.tap("search_btn");
        assertTrue(p.waitUntil(() -> index(ac) >= 0 && rowShown(ac, index(ac)), 20000));
        // The row is ticked but never given a room.
        p.tap("checkbox", index(ac)).tap("search_btn");
        String name = ac.musicAdapter.getItems().get(index(ac)).getName();
        // The toast names the player through the screen's format string.
        assertEquals(String.format(ac.getString(R.string.configure_the_name_of_each_music), name), p.toast());
        // The short pause leaves time for any request that might have gone out, before the test
        // checks that nothing added the device.
        p.waitMs(300);
        assertNull(device());
    }

    @Test
    public void playsPausesSkipsAndLikes() {
        // Each song joins the catalogue with its title, artist, album and length. The returned id
        // is what the player reports as SongId.
        int first = music.addSong("Blue Hour", "Ana", "Dawn", 200);
        music.addSong("Red Sky", "Ana", "Dawn", 180);
        Phone p = player();
        MusicPlayAc ac = (MusicPlayAc) p.top();
        // The same button pauses and resumes, so PlayState goes to "2" and back to "1".
        p.tap("play_state_iv");
        assertTrue("paused", p.waitUntil(() -> "2".equals(prop("PlayState")), 20000));
        p.tap("play_state_iv");
        assertTrue("playing", p.waitUntil(() -> "1".equals(prop("PlayState")), 20000));
        // a song is put on the player (the album and search tests do it from the lists), then skipped back and forth
        p.tap("cloud_music").waitFor(MusicCloudAc.class);
        p.tap("album_btn").waitFor(MusicPlayListAc.class);
        open(p, "Dawn").waitFor(MusicSongListAc.class);
        p.tap("play_all_song");
        // The three backs leave the song list, the album list and the cloud screen in turn, each
        // after its loading dialog has closed.
        back(back(back(p))).waitFor(MusicPlayAc.class);
        // play_all_song starts at the album's first song, so SongId becomes first.
        assertTrue(p.waitUntil(() -> String.valueOf(first).equals(prop("SongId")), 20000));
        p.tap("next_music");
        // Next and previous are checked through the title shown, which follows the player's
        // report.
        assertTrue(p.waitUntil(() -> "Red Sky".equals(p.text("title_place")), 20000));
        p.tap("last_music");
        assertTrue(p.waitUntil(() -> "Blue Hour".equals(p.text("title_place")), 20000));
        // Only a change of PlayMode is checked, not which mode comes next.
        String mode = prop("PlayMode");
        p.tap("play_mode");
        assertTrue(p.waitUntil(() -> !mode.equals(prop("PlayMode")), 20000));
        p.tap("collection");
        assertTrue(p.waitUntil(() -> ac.liked, 20000));
        p.tap("ivBack");
        // The back arrow closes the player screen.
        assertTrue(ac.isFinishing() || ac.isDestroyed());
    }

    @Test
    public void browsesAnAlbumAndThePlayerBarSkipsBack() {
        music.addSong("One", "Kai", "Tides", 120);
        int two = music.addSong("Two", "Kai", "Tides", 130);
        Phone p = player();
        p.tap("cloud_music").waitFor(MusicCloudAc.class);
        open(p, "Tides").waitFor(MusicSongListAc.class);
        // Both of the album's songs must be listed and the loading dialog gone before
        // play_all_song is tapped.
        assertTrue(p.waitUntil(() -> ((MusicSongListAc) p.top()).adapter.getItems().size() == 2, 20000));
        assertTrue(p.waitUntil(() -> p.dialog() == null, 20000));
        p.tap("play_all_song");
        assertTrue(p.waitUntil(() -> "One".equals(prop("SongName")) && p.dialog() == null, 20000));
        // Row 1's play button plays the second song, Two.
        p.tap("item_music_song_play", 1);
        assertTrue(p.waitUntil(() -> String.valueOf(two).equals(prop("SongId")), 20000));
        back(p).waitFor(MusicCloudAc.class);
        // pre on MusicCloudAc's player bar skips back from Two to One.
        p.tap("pre");
        assertTrue("the bar's previous goes back", p.waitUntil(() -> "One".equals(prop("SongName")), 20000));
    }

    @Test
    public void searchesASongPlaysItAndBackLeavesTheSearch() {
        music.addSong("Moonlight", "Lea", "Night", 150);
        music.addSong("Sunrise", "Lea", "Day", 150);
        Phone p = player();
        p.tap("cloud_music").waitFor(MusicCloudAc.class);
        p.tap("search_btn").waitFor(MusicSearchAc.class);
        MusicSearchAc ac = (MusicSearchAc) p.top();
        p.type("search_edit", "rain");
        ((TextView) p.find("search_edit")).onEditorAction(EditorInfo.IME_NULL);
        // No song title contains "rain", so the answer is the no-more-data toast.
        boolean none = p.waitUntil(() -> ac.getString(R.string.musicTip_noMoreData).equals(p.toast()), 20000);
        // On failure, the message shows the socket state, the last toast and a screen dump.
        assertTrue("the player's answer (socket connected: " + server.socket().isConnected(account.id) + "): " + p.toast() + "\n" + p.screen(), none);
        p.type("search_edit", "moon");
        ((TextView) p.find("search_edit")).onEditorAction(EditorInfo.IME_NULL);
        // Only Moonlight matches "moon", so exactly one result is listed and shown.
        assertTrue(p.waitUntil(() -> ac.searchAdapter.getItems().size() == 1 && shows(p.root(), "Moonlight"), 20000));
        p.tapText("Moonlight");
        assertTrue(p.waitUntil(() -> "Moonlight".equals(prop("SongName")), 20000));
        // One back from the search returns to the cloud screen.
        back(p).waitFor(MusicCloudAc.class);
    }

    @Test
    public void aLikedSongIsInTheLikedList() {
        music.addSong("Echo", "Mo", "Caves", 100);
        Phone p = player();
        p.tap("cloud_music").waitFor(MusicCloudAc.class);
        open(p, "Caves").waitFor(MusicSongListAc.class);
        assertTrue(p.waitUntil(() -> ((MusicSongListAc) p.top()).adapter.getItems().size() == 1, 20000));
        assertTrue(p.waitUntil(() -> p.dialog() == null, 20000));
        // Playing the album's only song puts it in the player's play list.
        p.tap("item_music_song_play", 0);
        back(back(p)).waitFor(MusicPlayAc.class);
        p.tap("music_list");
        // music_list opens the play-list sheet, which must list Echo.
        assertTrue("the play list", p.waitUntil(() -> textShown(p, "Echo"), 20000));
        p.tap("like_click", 0);
        // The like counts as done once the screen's liked flag is set and its loading dialog is
        // gone.
        assertTrue(p.waitUntil(() -> ((MusicPlayAc) p.top()).liked && !(p.dialog() instanceof LoadingDialog), 20000));
        // The sheet is closed and reopened so that it loads again after the like.
        p.tap("close").tap("music_list");
        assertTrue(p.waitUntil(() -> !(p.dialog() instanceof LoadingDialog), 20000));
        p.tapText(p.top().getString(R.string.music_like_list));
        LikeSongListFg liked = null;
        // The sheet is the PlaylistDialog among the activity's fragments, and its second page is
        // the liked list.
        for (Fragment f : ((MusicPlayAc) p.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof PlaylistDialog) {
                liked = (LikeSongListFg) ((PlaylistDialog) f).fragments.get(1);
            }
        }
        // Copied into a final local so the lambda can use it.
        LikeSongListFg likeList = liked;
        assertTrue("the liked list", p.waitUntil(() -> likeList.songAdapter.getItems().size() == 1, 20000));
        assertEquals("Echo", likeList.songAdapter.getItems().get(0).getName());
        // After the turn, the sheet must show again with its liked-list tab text.
        p.rotate();
        assertTrue("the sheet after a turn", p.waitUntil(() -> textShown(p, p.top().getString(R.string.music_like_list)), 20000));
    }

    @Test
    public void choosesTheSource() {
        Phone p = player();
        p.tap("change_source").waitFor(MusicSourceAc.class);
        p.tapText("Bluetooth");
        // Choosing Bluetooth sets the server's PlaySource to "2".
        assertTrue(p.waitUntil(() -> "2".equals(prop("PlaySource")), 20000));
        MusicPlayAc ac = back(p).waitFor(MusicPlayAc.class);
        // The player's report of its new source reaches the screen after the server has it.
        p.waitUntil(() -> "2".equals(ac.currentSource), 20000);
        assertEquals("2", ac.currentSource);
    }

    @Test
    public void setsVolumeBassAndTreble() {
        Phone p = player();
        p.tap("volume_set").waitFor(VolumeSetAc.class);
        // Each drag sends its value when the touch ends; the server must hold all three values
        // afterwards.
        drag(p, "volume_seek", 60);
        drag(p, "bass_seek", 8);
        drag(p, "treble_seek", 2);
        assertTrue(p.waitUntil(() -> "60".equals(prop("Volume")) && "8".equals(prop("Bass")) && "2".equals(prop("Treble")), 20000));
        back(p).waitFor(MusicPlayAc.class);
        // The player's report of its new volume reaches the screen after the server has it.
        p.waitUntil(() -> ((SeekBar) p.find("volume_seek")).getProgress() == 60, 20000);
        assertEquals(60, ((SeekBar) p.find("volume_seek")).getProgress());
    }

    @Test
    public void theVolumeScreenOpensAgainWithTheNewVolume() {
        Phone p = player();
        p.tap("volume_set").waitFor(VolumeSetAc.class);
        drag(p, "volume_seek", 60);
        assertTrue(p.waitUntil(() -> "60".equals(prop("Volume")), 20000));
        back(p).waitFor(MusicPlayAc.class);
        assertTrue(p.waitUntil(() -> ((SeekBar) p.find("volume_seek")).getProgress() == 60, 20000));
        p.tap("volume_set").waitFor(VolumeSetAc.class);
        // The reopened screen starts from the player's current volume of 60.
        assertEquals(60, ((SeekBar) p.find("volume_seek")).getProgress());
    }

    /** Taps the row with this text once the list shows it. */
    private static Phone open(Phone p, String text) {
        // On failure, this throws with a dump of the screen rather than a bare timeout, so a
        // missing row is easy to see.
        if (!p.waitUntil(() -> p.dialog() == null && scrolledTo(p.root(), text), 20000)) {
            throw new AssertionError(text + " not on\n" + p.screen());
        }
        return p.tapText(text);
    }

    /** Back, once the screen's request has been answered (its loading dialog can't be cancelled). */
    private static Phone back(Phone p) {
        assertTrue("the screen's request is answered", p.waitUntil(() -> p.dialog() == null, 20000));
        return p.back();
    }

    private static void drag(Phone p, String id, int to) {
        SeekBar bar = (SeekBar) p.find(id);
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        // The listener gets the start and end of a touch around the progress change, as with a
        // finger, so code that waits for the touch to end sees the new value.
        l.onStartTrackingTouch(bar);
        bar.setProgress(to);
        l.onStopTrackingTouch(bar);
        // The short pause lets the change go out before the next drag.
        p.waitMs(100);
    }

    private static boolean textShown(Phone p, String text) {
        // Looks only inside the dialog's window, so text behind the dialog does not count.
        return p.dialog() != null && shows(p.dialog().getWindow().getDecorView(), text);
    }

    /** Whether the text is shown once the lists are scrolled to their end (where the newest albums are). */
    private static boolean scrolledTo(View v, String text) {
        // Scrolls every list in the tree to its last item and then checks the whole tree. The
        // children's own results are ignored, since shows covers them.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            ((RecyclerView) v).scrollToPosition(((RecyclerView) v).getAdapter().getItemCount() - 1);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scrolledTo(((ViewGroup) v).getChildAt(i), text);
            }
        }
        return shows(v, text);
    }

    private static boolean shows(View v, String text) {
        // A hidden view hides its children too, so the search stops there.
        if (!v.isShown()) {
            return false;
        }
        // The whole text must match, not just part of it.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
