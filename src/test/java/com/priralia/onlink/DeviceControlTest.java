/*
 * Drives each device type's control screen end to end under Robolectric. Each test has a device
 * join the household with Household.join and opens that device's screen the way the home tile
 * does, through open. It then acts through Phone with taps, seek-bar releases, touches and
 * picker-wheel changes. Finally it polls server.store until the device's property or delay record
 * shows the change. Reports sent with server.deviceReports go the other way and are checked in the
 * screen's text. Store reads take the store's lock, which the server code shares, and the one
 * Phone made by the first open carries every later device screen of that test.
 */
package com.priralia.onlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.SeekBar;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.priralia.onlink.bean.HomeDeviceBean;

import com.priralia.onlink.view.activity.MainAc;
import com.priralia.onlink.view.activity.home.BindTargetSceneAc;
import com.priralia.onlink.view.activity.home.SceneSwitchAc;
import com.priralia.onlink.view.activity.home.SceneSwitchBindDeviceAc;
import com.priralia.onlink.view.activity.home.SlideWindowAc;
import com.priralia.onlink.view.activity.home.SwitchCurtainsAc;
import com.priralia.onlink.view.activity.lamp.ColorTemLampAc;
import com.priralia.onlink.view.activity.lamp.ControlLampAc;
import com.priralia.onlink.view.activity.lamp.DimmingAc;
import com.priralia.onlink.view.activity.lamp.RgbLampAc;
import com.priralia.onlink.view.activity.sensor.AirConditionerAc;
import com.priralia.onlink.view.activity.sensor.SocketAc;
import com.priralia.onlink.view.activity.sensor.SwitchAc;
import com.zyyoona7.picker.OptionsPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.base.util.ActivityNavigator;
import app.base.util.UserSession;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.server.CloudServer;
import stubs.server.Store;

/** Lamps, switches, sockets, scene panels, curtains, windows and air conditioners, through their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DeviceControlTest {
    private static int next = 8000;
    private CloudServer server;
    private Store.Account account;
    private Store.House house;
    private Store.Room room;
    private String token;
    /**
     * A new Household per test; signedIn copies its server, account, token, house and room into
     * the fields below as shorthand.
     */
    private Household home;
    /**
     * Made lazily by open and reused when a test opens a second device, so the later screen is
     * pushed on the same running app.
     */
    private Phone phone;

    @Before
    public void signedIn() {
        home = new Household();
        server = home.server;
        account = home.account;
        token = home.token;
        house = home.house;
        room = home.room;
    }

    /**
     * Opens the main screen (its websocket brings the live reports) and the device's screen as its
     * home tile does: ActivityNavigator with the device as the page of devices lists it.
     */
    private Phone open(Store.Device d) throws IOException {
        // Only the first call starts MainAc; later calls reuse it, so the socket it opened keeps
        // delivering reports to every screen opened afterwards.
        if (phone == null) {
            phone = new Phone().start(new Intent(RuntimeEnvironment.getApplication(), MainAc.class), -1);
        }
        Phone p = phone;
        // The live reports the tests check need the websocket up first; the failure message prints
        // both tokens so a sign-in mismatch is visible.
        assertTrue("the socket connects (token " + UserSession.getInstance().getToken() + ", test's " + token + ")", p.waitUntil(() -> server.socket().isConnected(account.id), 30000));
        // Fetches the record from the same device-page endpoint the home tiles read, so the screen
        // receives the bean in the shape the app itself would pass.
        Request r = new Request.Builder().url(server.baseUrl + "houses/" + house.id + "/devices/page")
                .header("Authorization", token).build();
        HomeDeviceBean.RecordsBean item = null;
        try (okhttp3.Response res = new OkHttpClient().newCall(r).execute()) {
            for (JsonElement e : JsonParser.parseString(res.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonArray("records")) {
                // Matches by id; if the device is not in the page, item stays null and the
                // navigator call below throws NullPointerException.
                if (d.id.equals(e.getAsJsonObject().get("id").getAsString())) {
                    item = new Gson().fromJson(e, HomeDeviceBean.RecordsBean.class);
                }
            }
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("deviceBean", item);
        // The target screen is chosen from the device's type and properties, and it is started
        // from whatever activity is currently on top.
        ActivityNavigator.openDeviceDetail(item.getDeviceType(), p.top(), bundle, item.getProperties());
        // Gives the new activity time to start and raise its loading dialog; without it the check
        // below could see no dialog before one ever appeared.
        p.waitMs(100);
        // The user waits for the loading sign to go.
        assertTrue("the device's screen loads", p.waitUntil(() -> p.dialog() == null, 20000));
        return p;
    }

    /**
     * Reads under the store's lock so the value is the one the server last wrote; an unknown
     * property code throws NullPointerException.
     */
    private String val(Store.Device d, String code) {
        synchronized (server.store) {
            return d.properties.get(code).val;
        }
    }

    /** The user drags a seek bar to a value and lets go. */
    private static void seek(Phone p, String id, int value) {
        SeekBar bar = (SeekBar) p.find(id);
        // setProgress alone does not call the stop-tracking callback; calling it through the
        // shadow plays the finger's release, which is the step the tests expect to send the value.
        bar.setProgress(value);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        p.settle();
    }

    /** The user touches the view at (fx, fy) of its size and lets go. */
    private static void touch(Phone p, View v, float fx, float fy) {
        // fx and fy are fractions of the view's size: 0.9 and 0.3 on a 200 by 100 view touch at
        // (180, 30), in the view's own coordinates.
        float x = v.getWidth() * fx, y = v.getHeight() * fy;
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP event is 10 ms after DOWN, so the pair reads as a short tap rather than a drag.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        p.settle();
    }

    /** In the delay dialog the user turns the minute wheel to m and confirms with the button confirmId. */
    private static void pickMinutes(Phone p, int m, String confirmId) {
        // Searches the open dialog's window, so a dialog must be showing or this throws
        // NullPointerException.
        OptionsPickerView<?> picker = first(p.dialog().getWindow().getDecorView(), OptionsPickerView.class);
        NumberPicker minutes = picker.getColumnView(1);
        // Fires the wheel's change listener from its current value to m, as if a scroll had ended
        // there, without animating the wheel.
        shadowOf(minutes).getOnValueChangeListener().onValueChange(minutes, minutes.getValue(), m);
        p.tap(confirmId);
    }

    private static <T> T first(View v, Class<T> cls) {
        // The cast means this only works when cls is OptionsPickerView; pickers whose column 1 is
        // not shown are skipped. The search is depth-first, and it returns null when nothing
        // matches.
        if (cls.isInstance(v) && ((OptionsPickerView<?>) v).getColumnView(1).isShown()) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Null until a screen has set a countdown for the device; the tests read its delay in ms,
     * onOff, disabled and startedAt entries.
     */
    private Map<String, Object> delay(Store.Device d) {
        synchronized (server.store) {
            return server.store.delays.get(d.id);
        }
    }

    /**
     * Resolves the app's own string, so the assertions follow whatever the resources say.
     */
    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void dimmingLampSwitchesDimsAndFollowsTheDevice() throws IOException {
        // After type and name, join takes code/value pairs; OnOff 0 starts the lamp off, so the
        // off panel shows first.
        Store.Device lamp = home.join("Light", "Desk lamp", "OnOff", "0", "Brightness", "20");
        Phone p = open(lamp);
        DimmingAc ac = p.waitFor(DimmingAc.class);
        assertEquals("Desk lamp", p.text("center_tv"));
        assertTrue("the off panel shows", ac.close_ll.isShown() && !ac.scene_ll.isShown());
        p.tap("switch_rl");
        assertTrue(p.waitUntil(() -> "1".equals(val(lamp, "OnOff")) && ac.scene_ll.isShown(), 20000));
        assertTrue(p.waitUntil(() -> "20%".equals(p.text("progress_tv")), 20000));
        seek(p, "seekBar", 65);
        assertTrue(p.waitUntil(() -> "65".equals(val(lamp, "Brightness")), 20000));
        // Two reports from the device side; the screen must show the new brightness and also drop
        // its on state.
        server.deviceReports(lamp.id, "Brightness", "30");
        server.deviceReports(lamp.id, "OnOff", "0");
        assertTrue(p.waitUntil(() -> "30%".equals(p.text("progress_tv")) && !ac.switchOn, 20000));
    }

    @Test
    public void dimmingLampStillShowsAndDimsAfterThePhoneIsTurned() throws IOException {
        Store.Device lamp = home.join("Light", "Desk lamp", "OnOff", "1", "Brightness", "20");
        Phone p = open(lamp);
        p.waitFor(DimmingAc.class);
        // Rotation recreates the activity, so the second waitFor gets the new instance, which must
        // still show the data and send changes.
        p.rotate();
        p.waitFor(DimmingAc.class);
        assertEquals("Desk lamp", p.text("center_tv"));
        assertTrue(p.waitUntil(() -> "20%".equals(p.text("progress_tv")), 20000));
        seek(p, "seekBar", 65);
        assertTrue(p.waitUntil(() -> "65".equals(val(lamp, "Brightness")), 20000));
    }

    @Test
    public void colourTemperatureAndColourLampsSendTheirValues() throws IOException {
        Store.Device warm = home.join("Light", "Warm lamp", "OnOff", "1", "ColorTemperature", "50");
        Phone p = open(warm);
        p.waitFor(ColorTemLampAc.class);
        // A touch near the right edge; only a rise above 50 is checked, not an exact temperature.
        touch(p, p.find("onlink_lampview"), 0.9f, 0.3f);
        assertTrue(p.waitUntil(() -> Integer.parseInt(val(warm, "ColorTemperature")) > 50, 20000));
        p.tap("switch_rl");
        assertTrue(p.waitUntil(() -> "0".equals(val(warm, "OnOff")), 20000));

        Store.Device rgb = home.join("Light", "Party lamp", "OnOff", "1", "Brightness", "40", "Color", "120,80,60");
        p = open(rgb);
        p.waitFor(RgbLampAc.class);
        p.tap("tabLayout");
        // The colour starts as 120,80,60, and this bar changes only the middle component, so
        // moving it to 30 should store 120,30,60.
        seek(p, "sun_seek_bar", 30);
        assertTrue(p.waitUntil(() -> "120,30,60".equals(val(rgb, "Color")), 20000));
    }

    @Test
    public void onOffLampSwitches() throws IOException {
        Store.Device lamp = home.join("Light", "Porch light", "OnOff", "0");
        Phone p = open(lamp);
        p.waitFor(ControlLampAc.class);
        p.tap("switch_rl");
        assertTrue(p.waitUntil(() -> "1".equals(val(lamp, "OnOff")), 20000));
    }

    @Test
    public void lampSceneRunsOnTheDevice() throws IOException {
        Store.Device lamp = home.join("Light", "Desk lamp", "OnOff", "1", "Brightness", "20");
        Map<String, Object> reading = new LinkedHashMap<>();
        // A scene record for this device put straight into the store; running it should set
        // Brightness to 90.
        reading.put("id", "s" + lamp.id);
        reading.put("deviceId", lamp.id);
        reading.put("name", "Reading");
        reading.put("onOff", 0);
        reading.put("values", Collections.singletonMap("Brightness", "90"));
        synchronized (server.store) {
            server.store.deviceScenes.add(reading);
        }
        final Phone p = open(lamp);
        p.waitFor(DimmingAc.class);
        ((ViewPager) p.find("view_pager")).setCurrentItem(1);
        p.settle();
        // tapText throws IllegalArgumentException while the Reading row is not yet shown, so the
        // wait retries until page 1's list has loaded.
        assertTrue(p.waitUntil(() -> {
            try {
                p.tapText("Reading");
                return true;
            } catch (IllegalArgumentException notYet) {
                return false;
            }
        }, 20000));
        assertTrue(p.waitUntil(() -> "90".equals(val(lamp, "Brightness")), 20000));
        assertTrue(p.waitUntil(() -> str(R.string.controlSuccess).equals(p.toast()), 20000));
    }

    @Test
    public void oneMinuteCountdownIsSetListedAndDeleted() throws IOException {
        Store.Device sw = home.join("Switch", "Wall switch", "OnOff", "1");
        Phone p = open(sw);
        p.waitFor(SwitchAc.class);
        p.tap("timing");
        pickMinutes(p, 1, "confirm");
        assertTrue(p.waitUntil(() -> delay(sw) != null, 20000));
        // One minute on the wheel is 60000 ms; the switch is on, so the countdown is stored to
        // switch it off.
        assertEquals(60000L, ((Number) delay(sw).get("delay")).longValue());
        assertEquals("0", delay(sw).get("onOff"));
        // The countdown may already have ticked, so either 00:01:00 or 00:00:5x is accepted.
        assertTrue(p.waitUntil(() -> p.text("timing").startsWith("00:01:00") || p.text("timing").startsWith("00:00:5"), 20000));
        deleteDelay(p, sw, R.string.sure);
    }

    @Test
    public void colourLampAndAirConditionerDelaysAreDeletedFromTheConfirmButton() throws IOException {
        Store.Device warm = home.join("Light", "Warm lamp", "OnOff", "1", "ColorTemperature", "50");
        Phone p = open(warm);
        p.waitFor(ColorTemLampAc.class);
        p.tap("timing");
        pickMinutes(p, 1, "btn_ok");
        assertTrue(p.waitUntil(() -> delay(warm) != null, 20000));
        deleteDelay(p, warm, R.string.delete);

        Store.Device ac = home.join("AirConditioner", "Cooler", "OnOff", "1", "TargetTemperature", "24");
        p = open(ac);
        p.waitFor(AirConditionerAc.class);
        p.tap("timing");
        pickMinutes(p, 1, "confirm");
        assertTrue(p.waitUntil(() -> delay(ac) != null, 20000));
        deleteDelay(p, ac, R.string.yes);
    }

    /** A long press on the countdown asks to delete it; the button with that word does. */
    private void deleteDelay(Phone p, Store.Device d, int confirmWord) {
        // The countdown text must be up before the long press, or the press has nothing to act on.
        assertTrue(p.waitUntil(() -> p.text("timing").startsWith("00:"), 20000));
        p.find("timing").performLongClick();
        p.settle();
        p.tapText(str(confirmWord));
        // Deleting keeps the record and marks disabled as 1 rather than removing it.
        assertTrue(p.waitUntil(() -> ((Number) delay(d).get("disabled")).intValue() == 1, 20000));
    }

    @Test
    public void countdownThatEndsSwitchesTheDevice() throws IOException {
        Store.Device socket = home.join("Socket", "Kettle", "OnOff", "0");
        final Phone p = open(socket);
        p.waitFor(SocketAc.class);
        p.tap("timing");
        pickMinutes(p, 1, "confirm");
        assertTrue(p.waitUntil(() -> delay(socket) != null, 20000));
        // The socket starts off, so the countdown is stored to switch it on.
        assertEquals("1", delay(socket).get("onOff"));
        assertTrue(p.waitUntil(() -> p.text("timing").startsWith("00:0"), 20000));
        // Advances the main looper by 61 seconds so the screen's countdown runs past zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(p.text("timing"), p.text("timing").startsWith("00s"));
        synchronized (server.store) {
            // Backdates the record by a minute, so that by the time the screen is reopened the
            // countdown has run its full 60000 ms.
            delay(socket).put("startedAt", System.currentTimeMillis() - 60000);
        }
        p.back();
        open(socket);
        assertTrue(p.waitUntil(() -> "1".equals(val(socket, "OnOff")), 20000));
    }

    @Test
    public void wallSwitchAndSocketSwitch() throws IOException {
        Store.Device sw = home.join("Switch", "Wall switch", "OnOff", "0");
        Phone p = open(sw);
        p.waitFor(SwitchAc.class);
        p.tap("switch_iv");
        assertTrue(p.waitUntil(() -> "1".equals(val(sw, "OnOff")), 20000));
        Store.Device socket = home.join("Socket", "Kettle", "OnOff", "1");
        Phone q = open(socket);
        q.waitFor(SocketAc.class);
        q.tap("switch_iv");
        // The status text follows the off string once the server has the new state, and it flips
        // back to the on string when the device reports OnOff 1.
        assertTrue(q.waitUntil(() -> "0".equals(val(socket, "OnOff")) && q.text("onoff_tv").equals(str(R.string.delay_ctrl_off)), 20000));
        server.deviceReports(socket.id, "OnOff", "1");
        assertTrue(q.waitUntil(() -> q.text("onoff_tv").equals(str(R.string.delay_ctrl_on)), 20000));
    }

    @Test
    public void scenePanelKeyIsBoundToADevice() throws IOException {
        Store.Device lamp = home.join("Light", "Desk lamp", "OnOff", "1");
        Store.Device panel = home.join("SceneSwitch", "Panel", "BindType", "1", "BindState", "0", "BindTarget", "0");
        final Phone p = open(panel);
        p.waitFor(SceneSwitchAc.class);
        p.tap("bind_type_layout");
        p.tap("device_layout");
        SceneSwitchBindDeviceAc bind = p.waitFor(SceneSwitchBindDeviceAc.class);
        // Listed: the gateway, the lamp, the panel.
        assertTrue(p.waitUntil(() -> p.dialog() == null && bind.deviceAdapter.getItems().size() == 3, 20000));
        // Row 1 is the lamp, since the list is the gateway, the lamp, then the panel.
        p.tap("device_check", 1);
        p.tap("right_tv");
        p.waitFor(SceneSwitchAc.class);
        assertEquals("Desk lamp", p.text("target_name"));
        p.tap("save");
        assertTrue(p.waitUntil(() -> lamp.id.equals(val(panel, "BindTarget")), 20000));
        assertEquals("1", val(panel, "BindState"));
        // Reopening checks that the bound target's name is read back from the server, not kept
        // from the earlier screen.
        p.back();
        open(panel);
        p.waitFor(SceneSwitchAc.class);
        assertTrue(p.waitUntil(() -> "Desk lamp".equals(p.text("target_name")), 20000));
    }

    @Test
    public void aNewPanelsAddOpensTheScenePicker() throws IOException {
        Store.Device panel = home.join("SceneSwitch", "Panel4");
        Phone p = open(panel);
        p.waitFor(SceneSwitchAc.class);
        p.tap("add");
        p.waitFor(BindTargetSceneAc.class);
    }

    @Test
    public void windowAndCurtainOpenStopCloseAndPosition() throws IOException {
        Store.Device window = home.join("Window", "Skylight", "State", "0", "Percentage", "0");
        final Phone p = open(window);
        p.waitFor(SlideWindowAc.class);
        p.tap("open");
        // Open stores State 1 and stop stores State 2; close on the curtain below stores State 0.
        assertTrue(p.waitUntil(() -> "1".equals(val(window, "State")), 20000));
        p.tap("stop");
        assertTrue(p.waitUntil(() -> "2".equals(val(window, "State")), 20000));
        server.deviceReports(window.id, "Percentage", "40");
        assertTrue(p.waitUntil(() -> p.text("progress_tv").contains("40"), 20000));

        Store.Device curtain = home.join("Curtain", "Drapes", "State", "1", "Percentage", "100");
        Phone q = open(curtain);
        q.waitFor(SwitchCurtainsAc.class);
        q.tap("close");
        assertTrue(q.waitUntil(() -> "0".equals(val(curtain, "State")), 20000));
    }

    @Test
    public void airConditionerPowerModeFanAndTemperature() throws IOException {
        Store.Device ac = home.join("AirConditioner", "Cooler", "OnOff", "0", "Mode", "01", "WindSpeed", "01",
                "TargetTemperature", "29", "CurrentTemperature", "27");
        Phone p = open(ac);
        p.waitFor(AirConditionerAc.class);
        assertTrue(p.waitUntil(() -> "29".equals(p.text("air_degree")), 20000)); // its detail has loaded
        p.tap("power");
        assertTrue(p.waitUntil(() -> "1".equals(val(ac, "OnOff")), 20000));
        // The screen shows it on once the server's answer reaches it: its mode buttons take taps again.
        assertTrue(p.waitUntil(() -> p.find("hot").isEnabled(), 20000));
        p.tap("hot");
        // hot stores Mode 03 and windSpeedLow stores WindSpeed 04.
        assertTrue(p.waitUntil(() -> "03".equals(val(ac, "Mode")), 20000));
        p.tap("windSpeedLow");
        assertTrue(p.waitUntil(() -> "04".equals(val(ac, "WindSpeed")), 20000));
        // From 29 one add gives 30; a second add must leave 30 stored, and the 300 ms wait gives
        // any stray request time to arrive.
        p.tap("add");
        assertTrue(p.waitUntil(() -> "30".equals(p.text("air_degree")), 20000));
        assertEquals("30", val(ac, "TargetTemperature"));
        p.tap("add");
        p.waitMs(300);
        assertEquals("30", val(ac, "TargetTemperature"));
    }


    @Test
    public void brightnessAndTemperatureStayInTheirRanges() throws IOException {
        Store.Device lamp = home.join("Light", "Dimmer", "OnOff", "1", "Brightness", "60");
        // With a Number range of 10 to 110, the bar works in percent of that range: 60 gives
        // progress (60-10)*100/(110-10) = 50, and progress 100 maps back to 110, while the text
        // shows the raw 60%.
        synchronized (server.store) {
            Store.Property b = lamp.properties.get("Brightness");
            b.dataType = "Number";
            b.min = "10";
            b.max = "110";
        }
        Phone p = open(lamp);
        p.waitFor(DimmingAc.class);
        SeekBar bar = (SeekBar) p.find("seekBar");
        assertEquals(100, bar.getMax());
        assertEquals(50, bar.getProgress());
        assertEquals("60%", p.text("progress_tv"));
        seek(p, "seekBar", 100);
        assertTrue(p.waitUntil(() -> "110".equals(val(lamp, "Brightness")), 20000));

        Store.Device ac = home.join("AirConditioner", "Heater", "OnOff", "1", "Mode", "03", "WindSpeed", "01",
                "TargetTemperature", "16");
        Phone q = open(ac);
        q.waitFor(AirConditionerAc.class);
        assertTrue(q.waitUntil(() -> "16".equals(q.text("air_degree")), 20000)); // its detail has loaded
        // At 16 a reduce must change neither the stored value nor the display; the 700 ms wait
        // gives any request time to land.
        q.tap("reduce");
        q.waitMs(700);
        assertEquals("16", val(ac, "TargetTemperature"));
        assertEquals("16", q.text("air_degree"));
    }

    @Test
    public void aCountdownOfNoTimeIsRefused() throws IOException {
        Store.Device sw = home.join("Switch", "Wall switch", "OnOff", "1");
        Phone p = open(sw);
        p.waitFor(SwitchAc.class);
        p.tap("timing");
        // Confirming without turning the wheel must only show a toast and create no delay record.
        p.tap("confirm");
        assertEquals(str(R.string.please_set_delay_time), p.toast());
        p.waitMs(700);
        assertEquals(null, delay(sw));
    }
}
