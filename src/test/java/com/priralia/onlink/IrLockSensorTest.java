package com.priralia.onlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.view.activity.MainAc;
import com.priralia.onlink.view.activity.home.ChooseBrandAc;
import com.priralia.onlink.view.activity.home.ChooseBrandModelAc;
import com.priralia.onlink.view.activity.home.TvAc;
import com.priralia.onlink.view.activity.home.TvLearnAc;
import com.priralia.onlink.view.activity.sensor.DoorLockAc;
import com.priralia.onlink.view.activity.sensor.InfraredTreasureAc;
import com.priralia.onlink.view.activity.sensor.MatchingAc;
import com.priralia.onlink.view.activity.sensor.UnlockAc;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.Map;

import app.base.util.ActivityNavigator;
import app.base.util.UserSession;
import app.net.ApiUrls;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.CloudServer;
import stubs.server.IrRoutes;
import stubs.server.Store;

/** The IR hub and its TV, the door lock, the sensors, the alarm and the logic controller. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class IrLockSensorTest {
    /**
     * Static, so it keeps counting across the tests of the class. It gives each account a distinct
     * phone number (the first is "13700007000") and each device a distinct code; both draw from
     * the same counter.
     */
    private static int next = 7000;
    private CloudServer server;
    private Store.Account account;
    private Store.House house;
    private String token;

    @Before
    public void signedIn() {
        server = StandIns.start();
        account = server.store.createAccount("1370000" + (next++), "secret1", null);
        token = server.store.signIn(account);
        UserSession.getInstance().setToken(token);
        house = server.store.createHouse(account);
        account.currentHouseId = house.id;
    }

    /** A device of the house that has reported these code/value pairs. */
    private Store.Device device(String type, String name, String... values) {
        // Each device reported through device() is a sub-device of the new house, with a code that
        // cannot clash with an earlier one in the run.
        Store.Device d = server.store.addDevice(house.id, "code-" + (next++), type);
        d.nodeType = Store.Device.SUB_DEVICE;
        d.name = name;
        // Values are taken in code/value pairs, and an odd trailing value is dropped:
        // ("A","1","B") reports only A=1. The reports happen before any screen opens, so the
        // device already has properties when it is fetched.
        for (int i = 0; i + 1 < values.length; i += 2) {
            server.deviceReports(d.id, values[i], values[i + 1]);
        }
        return d;
    }

    /** The user, on the home tab (its websocket open), taps the device's tile. */
    private Phone open(Store.Device d) throws IOException {
        // Starts the main screen from scratch and waits up to 30 s for the account's websocket, so
        // reports sent later reach the device screen opened on top.
        Phone p = new Phone().start(new Intent(RuntimeEnvironment.getApplication(), MainAc.class), -1);
        assertTrue(p.waitUntil(() -> server.socket().isConnected(account.id), 30000));
        return open(p, d);
    }

    /** Opens the device's screen as its tile does, with the device as the server lists it. */
    private Phone open(Phone p, Store.Device d) throws IOException {
        // The device screen is opened only after the home tab has saved the current house id in
        // UserSession.
        assertTrue(p.waitUntil(() -> house.id.equals(UserSession.getInstance().getString("houseId")), 20000));
        // Fetches the single device straight from the server with the signed-in token, so the bean
        // handed to the screen is exactly what the server lists.
        Request get = new Request.Builder().url(server.baseUrl + "houses/" + house.id + "/devices/" + d.id).header("Authorization", token).build();
        try (Response r = new OkHttpClient().newCall(get).execute()) {
            // Unwraps the response's "data" object and maps it onto the same bean type the home
            // list uses.
            JsonObject data = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data");
            HomeDeviceBean.RecordsBean bean = new Gson().fromJson(data, HomeDeviceBean.RecordsBean.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("deviceBean", bean);
            // ActivityNavigator picks the activity from the device type and starts it over the top
            // activity; settle then lets it start before the Phone is returned.
            ActivityNavigator.openDeviceDetail(bean.getDeviceType(), p.top(), bundle, bean.getProperties());
            p.settle();
            return p;
        }
    }

    private Map<String, Object> lastCall(String code) {
        // Scans backwards so that the newest call with that code wins. It returns null when there
        // is none, which tests use both while waiting and to prove that nothing was sent.
        for (int i = server.store.serviceCalls.size() - 1; i >= 0; i--) {
            if (code.equals(server.store.serviceCalls.get(i).get("code"))) return server.store.serviceCalls.get(i);
        }
        return null;
    }

    /** Whether a showing dialog holds the view (a loading dialog may be in front of it). */
    private boolean dialogShows(Phone p, String id) {
        // Checks every dialog Robolectric has seen shown, but only those still showing, because a
        // loading dialog can sit in front of the one wanted.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(p.id(id)) != null) return true;
        }
        return false;
    }

    private String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private Store.Device hub() throws IOException {
        return device("InfraredTreasure", "IR hub", "InfraredVersion", "1");
    }

    private Store.Device tv(Store.Device hub) {
        // The TV's code extends the hub's code, and parentCode links it to the hub. disabled = 1
        // leaves it without a code base: a successful download later sets it to 0, and tests that
        // need a working remote set that themselves.
        Store.Device tv = server.store.addDevice(house.id, hub.code + "-tv" + (next++), "TV");
        tv.nodeType = Store.Device.SUB_DEVICE;
        tv.parentCode = hub.code;
        tv.name = "TV";
        tv.disabled = 1;
        return tv;
    }

    @Test
    public void irHubAddsListsAndDeletesItsDevices() throws IOException {
        Store.Device hub = hub();
        Phone p = open(hub);
        p.waitFor(InfraredTreasureAc.class);
        // add_iv opens the add choices and add_TV picks a TV.
        p.tap("add_iv").tap("add_TV");
        // The screen reloads the hub's list, which then shows the TV's row.
        assertTrue(p.waitUntil(() -> p.screen().contains("TV") && p.screen().contains("delete_device"), 20000));
        // Finds the new device in the store by its parent code; get() fails the test if the add
        // created none.
        Store.Device tv = server.store.devicesOf(house.id).stream().filter(d -> hub.code.equals(d.parentCode)).findFirst().get();
        assertEquals("TV", tv.deviceType);
        // Index 0 taps the first row's delete button. The test first waits for the store to drop
        // the TV, then for the row to leave the screen.
        p.tap("delete_device", 0);
        assertTrue(p.waitUntil(() -> server.store.device(tv.id) == null, 20000));
        assertTrue(p.waitUntil(() -> !p.screen().contains("delete_device"), 20000));
    }

    @Test
    public void choosingABrandAndModelDownloadsItsCodeBase() throws IOException {
        Store.Device hub = hub();
        Store.Device tv = tv(hub);
        Phone p = open(hub);
        p.waitFor(InfraredTreasureAc.class);
        assertTrue(p.waitUntil(() -> p.screen().contains("TV"), 20000));
        // Taps refresh_ll on the first row (the TV), then choose_air in what that opens, which
        // leads to the brand list.
        p.tap("refresh_ll", 0).tap("choose_air");
        p.waitFor(ChooseBrandAc.class);
        assertTrue(p.waitUntil(() -> p.screen().contains("Philips"), 20000));
        p.tapText("Sony");
        p.waitFor(ChooseBrandModelAc.class);
        assertTrue(p.waitUntil(() -> p.screen().contains("RM-ED009"), 20000));
        p.tapText("RM-ED009").tap("sure_tv");
        assertTrue(p.waitUntil(() -> lastCall("DownloadInfraredCodeBase") != null, 20000));
        // The command's url is ApiUrls.IR_URL followed by the device type, the brand in lower case
        // and the file of the chosen model.
        assertEquals(ApiUrls.IR_URL + "TV/sony/sony_1.bin", ((Map<?, ?>) lastCall("DownloadInfraredCodeBase").get("args")).get("url"));
        // The screen follows the download once the server has taken the command: its progress shows.
        assertTrue(p.waitUntil(() -> dialogShows(p, "line_process"), 20000));
        // Until this reply is released, the screen shows only its progress; afterwards it shows
        // the success toast, and the store's TV has disabled set to 0.
        assertTrue(IrRoutes.of(server).answer(hub.id));
        assertTrue(p.waitUntil(() -> string(R.string.download_code_success).equals(p.toast()), 20000));
        assertEquals(0, tv.disabled);
    }

    /** The hub's TV asks to match its remote again; the hub is looking for the code. */
    private Phone match(Store.Device hub) throws IOException {
        // The TV is created only so the hub has a row to tap. sure_btn leads to MatchingAc, where
        // btn_match starts the search; btn_no belongs to the waiting dialog.
        tv(hub);
        Phone p = open(hub);
        assertTrue(p.waitUntil(() -> p.screen().contains("TV"), 20000));
        p.tap("refresh_ll", 0).tap("sure_btn");
        p.waitFor(MatchingAc.class);
        p.tap("btn_match");
        assertTrue(p.waitUntil(() -> dialogShows(p, "btn_no"), 20000));
        return p;
    }

    @Test
    public void matchingWaitsForTheHubToFindTheCode() throws IOException {
        Store.Device hub = hub();
        Phone p = match(hub);
        // The hub's reply brings up a dialog with ok, and tapping ok returns to the hub's screen.
        assertTrue(IrRoutes.of(server).answer(hub.id));
        assertTrue(p.waitUntil(() -> dialogShows(p, "ok"), 20000));
        p.tap("ok");
        p.waitFor(InfraredTreasureAc.class);
    }

    @Test
    public void aMatchThatTimesOutShowsTheFailure() throws IOException {
        Store.Device hub = hub();
        Phone p = match(hub);
        // Advances 27 s of main-looper time with no reply from the hub, so the screen's own timer
        // runs out; settle then runs whatever that posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(27));
        p.settle();
        assertTrue(dialogShows(p, "ok"));
        assertFalse(IrRoutes.of(server).codeBase.containsKey(hub.id));
    }

    @Test
    public void theTvRemoteSendsAKey() throws IOException {
        Store.Device tv = tv(hub());
        tv.disabled = 0;
        IrRoutes.of(server).codeBase.put(tv.id, "matched");
        Phone p = open(tv);
        p.waitFor(TvAc.class);
        assertTrue(p.waitUntil(() -> p.find("switch_tv").isEnabled(), 20000));
        p.tap("switch_tv");
        assertTrue(p.waitUntil(() -> lastCall("ControlInfraredCode") != null, 20000));
        assertEquals("Power", ((Map<?, ?>) lastCall("ControlInfraredCode").get("args")).get("keyCode"));
    }

    @Test
    public void aTvKeyIsLearnt() throws IOException {
        Store.Device tv = tv(hub());
        tv.disabled = 0;
        Phone p = open(tv);
        p.waitFor(TvAc.class);
        // icon_bg appears only once the TV screen has loaded; tapping it opens the learning
        // screen.
        assertTrue(p.waitUntil(() -> p.find("icon_bg").isShown(), 20000));
        p.tap("icon_bg");
        TvLearnAc learn = p.waitFor(TvLearnAc.class);
        // Its keys have loaded (the loading sign goes): which of them can still be learnt.
        assertTrue(p.waitUntil(() -> p.dialog() == null, 20000));
        // mute_tv selects the key to learn and confirm_tv sends StudyInfraredCode.
        p.tap("mute_tv").tap("confirm_tv");
        assertTrue(p.waitUntil(() -> lastCall("StudyInfraredCode") != null, 20000));
        // The screen waits for that key once the server has taken the command (its countdown shows).
        assertTrue(p.waitUntil(() -> learn.infraredCode != null, 20000));
        assertTrue(IrRoutes.of(server).answer(tv.id));
        assertTrue(p.waitUntil(() -> string(R.string.learn_success).equals(p.toast()), 20000));
        // A key that has been learnt is disabled, so it cannot be picked again.
        assertTrue(p.waitUntil(() -> !p.find("mute_tv").isEnabled(), 20000));
    }

    /** The lock's screen has read the lock's detail (which says whether it may open remotely). */
    private static void lockRead(Phone p) {
        // Waits for both the lock's properties and an enabled switch_door, since the switch
        // depends on the detail's remote-opening flag.
        DoorLockAc lock = p.waitFor(DoorLockAc.class);
        assertTrue("the lock's detail", p.waitUntil(() -> lock.properties != null && p.find("switch_door").isEnabled(), 20000));
    }

    /** The PIN pad of a lock that allows remote opening, opened from the lock's screen, with pin typed on it. */
    private Phone pinPad(String name, String pin) throws IOException {
        // AllowState 1 lets the lock open remotely, so switch_door becomes enabled.
        Phone p = open(device("DoorLock", name, "AllowState", "1"));
        lockRead(p);
        p.tap("switch_door");
        p.waitFor(UnlockAc.class);
        // split("") yields one string per character, so "123456" taps number_1 through number_6 in
        // order.
        for (String n : pin.split("")) {
            p.tap("number_" + n);
        }
        return p;
    }

    @Test
    public void theLockOpensWithAPin() throws IOException {
        Phone p = pinPad("Front door", "123456");
        p.tap("number_advance");
        assertTrue(p.waitUntil(() -> string(R.string.pressAffirm).equals(p.toast()), 20000));
        // The PIN is sent exactly as typed.
        assertEquals("123456", ((Map<?, ?>) lastCall("OpenDoor").get("args")).get("password"));
    }

    @Test
    public void aPinWithADeletedDigitOpensNothing() throws IOException {
        Phone p = pinPad("Front door", "123456");
        // Deleting one digit leaves five, so number_advance gives the six-digit prompt instead of
        // sending OpenDoor.
        p.tap("number_delete").tap("number_advance");
        assertTrue(p.waitUntil(() -> "Please enter the 6-digit password".equals(p.toast()), 20000));
        assertNull(lastCall("OpenDoor"));
    }

    @Test
    public void aShortPinOrALockedOutLockOpensNothing() throws IOException {
        // AllowState 0 keeps this lock's switch_door disabled, so its pad cannot be reached.
        Phone locked = open(device("DoorLock", "Back door", "AllowState", "0"));
        assertTrue(locked.waitUntil(() -> !locked.find("switch_door").isEnabled(), 20000));
        Phone p = pinPad("Side door", "1234");
        // Only four digits are typed. Since the absence of a call cannot be waited for, the test
        // pauses a fixed 500 ms before checking.
        p.tap("number_advance").waitMs(500);
        assertNull(lastCall("OpenDoor"));
        assertEquals("Please enter the 6-digit password", p.toast());
    }

    @Test
    public void eachSensorShowsWhatItReported() throws IOException {
        // Each row holds the device type, a property code it reports, and the value its screen
        // must show.
        String[][] sensors = {
                {"TemperatureHumiditySensor", "Temperature", "21.5"},
                {"AirBoxSensor", "Formaldehyde", "0.03"},
                {"Co2Sensor", "Co2", "612"},
                {"GasSensor", "Voltage", "3.1"},
                {"DoorSensor", "Voltage", "3.2"},
                {"InfraredCurtainSensor", "Voltage", "3.3"},
                {"IlluminanceSensor", "Illuminance", "340"},
                {"ContactIn", "Voltage", "3.4"},
                {"Pm25Sensor", "PM10", "35"},
                {"PmSensor", "PM10", "36"},
                {"CoSensor", "Voltage", "3.5"},
                {"VocSensor", "Voc", "0.4"},
                {"FloodSensor", "Voltage", "3.6"},
                {"SecurityRemoteControlSensor", "Voltage", "3.7"},
                {"AirQualitySensor", "Co2", "640"},
                {"Meter", "Voltage", "220"},
                {"BodyInfraredSensor", "Voltage", "3.8"},
                {"SmokeSensor", "Voltage", "3.9"},
                {"EmergencyButtonSensor", "Voltage", "2.9"},
                {"VibrationSensor", "Voltage", "2.8"},
                {"Security", "Voltage", "2.7"},
                {"Infrared", "Voltage", "2.6"},
        };
        // Failures are collected rather than asserted one at a time, so a single run names every
        // sensor that lacks its value, along with that screen's text.
        StringBuilder wrong = new StringBuilder();
        Phone p = new Phone().start(new Intent(RuntimeEnvironment.getApplication(), MainAc.class), -1);
        for (String[] s : sensors) {
            // One main screen is reused: each sensor screen opens over it and back closes it
            // before the next one.
            open(p, device(s[0], s[0] + " 1", s[1], s[2]));
            if (!p.waitUntil(() -> p.screen().contains(s[2]), 20000)) wrong.append(s[0]).append(" lacks ").append(s[2]).append('\n').append(p.screen());
            p.back();
        }
        assertEquals("", wrong.toString());
        Store.Device hall = device("TemperatureSensor", "Hall", "Temperature", "20");
        open(p, hall);
        assertTrue(p.waitUntil(() -> server.socket().isConnected(account.id), 30000));
        // A report sent after the screen is open must reach it over the websocket. startsWith
        // allows text after the number.
        server.deviceReports(hall.id, "Temperature", "23.5");
        assertTrue(p.waitUntil(() -> p.text("temperature_tv").startsWith("23.5"), 20000));
    }

    @Test
    public void anAlarmReportedBeforeTheScreenOpensShows() throws IOException {
        // The alarm and low-voltage states are reported before the screen exists, so they must
        // come from its first load, not from a live push.
        Phone p = open(device("BodyInfraredSensor", "Porch", "AlarmState", "1", "VoltageState", "1"));
        assertTrue(p.waitUntil(() -> p.find("find_tv").isShown(), 20000));
        assertTrue(p.text("voltageState_tv").endsWith("Low"));
    }

    @Test
    public void aCoSensorWithNoAlarmStateYetDrawsItsDial() throws IOException {
        Phone p = open(device("CoSensor", "Kitchen", "Voltage", "3.5"));
        // Runs 100 frames so the dial is drawn while the sensor still has no AlarmState.
        p.frames(100);
        assertTrue(p.screen().contains("Kitchen"));
        // On a sensor with no log records yet, a pull still ends.
        open(p.back(), device("CoSensor", "Hall"));
        SmartRefreshLayout refresh = (SmartRefreshLayout) p.find("co_refresh");
        refresh.autoRefresh();
        assertTrue(p.waitUntil(() -> refresh.getState() == RefreshState.Refreshing, 20000));
        assertTrue(p.waitUntil(() -> refresh.getState() == RefreshState.None, 20000));
    }

    @Test
    public void theAlarmSwitchesOn() throws IOException {
        Store.Device alarm = device("AudibleAlarm", "Siren", "OnOff", "0");
        Phone p = open(alarm);
        // With OnOff at 0, switch_tv reads the power_off string; tapping acousto_switch must set
        // the store's OnOff to "1".
        assertTrue(p.waitUntil(() -> string(R.string.power_off).equals(p.text("switch_tv")), 20000));
        p.tap("acousto_switch");
        assertTrue(p.waitUntil(() -> "1".equals(alarm.properties.get("OnOff").val), 20000));
    }

    @Test
    public void theLogicControllerSendsItsCommands() throws IOException {
        Store.Device logic = device("LogicModule", "Logic", "SceneQuantity", "0");
        // A null version is what this device screen is opened with.
        logic.version = null;
        Phone p = open(logic);
        // obtain_btn must send GetSceneInfo and initialization_btn must send GetVersion.
        p.tap("obtain_btn");
        assertTrue(p.waitUntil(() -> lastCall("GetSceneInfo") != null, 20000));
        p.tap("initialization_btn");
        assertTrue(p.waitUntil(() -> lastCall("GetVersion") != null, 20000));
    }
}
