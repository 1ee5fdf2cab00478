/*
 * Drives the scene tab's automation and timer screens under Robolectric against a stubbed cloud
 * server, then checks what reached the server's store. Before each test, signedIn builds a
 * household with a switchable lamp and a door sensor. Each test opens MainAc's scene tab on the
 * Automation or Timer page and steps through the screens with the Phone helper. The saved items
 * are then read from server.scenes under the store's lock and polled with waitUntil, for at most
 * 20 seconds each. Items that the edit, sort and run tests need are posted straight to the API by
 * apiItem, as another phone of the account would.
 */
package com.priralia.onlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.priralia.onlink.SceneTest.see;
import static com.priralia.onlink.SceneTest.tapInActivity;
import static com.priralia.onlink.SceneTest.tapText;

import android.content.Intent;

import com.priralia.onlink.view.activity.MainAc;
import com.priralia.onlink.view.activity.scene.AddAutoAc;
import com.priralia.onlink.view.activity.scene.AddTimerAc;
import com.priralia.onlink.view.activity.scene.ChooseActionAc;
import com.priralia.onlink.view.activity.scene.ChooseDeviceAc;
import com.priralia.onlink.view.activity.scene.ExecuteSceneAc;
import com.priralia.onlink.view.activity.scene.FunctionDetailAc;
import com.priralia.onlink.view.activity.scene.RepeatAc;
import com.priralia.onlink.view.activity.scene.SetTimerAc;
import com.priralia.onlink.view.activity.scene.SmartFunctionAc;
import com.priralia.onlink.view.activity.scene.SmartSetAc;
import com.priralia.onlink.view.activity.scene.SmartSortAc;
import com.priralia.onlink.view.activity.scene.TimerSetAc;
import com.priralia.onlink.view.activity.scene.TimerSortAc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.dialog.LoadingDialog;
import stubs.server.CloudServer;
import stubs.server.Store;

/** Automations and timers on the scene tab, with their action pickers. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AutomationTimerTest {
    private static int next = 9300;
    private CloudServer server;
    private Store.House house;
    private Store.Room room;
    private Household home;
    private Store.Device lamp1;
    private Store.Device door;

    @Before
    public void signedIn() throws IOException {
        home = new Household();
        server = home.server;
        house = home.house;
        room = home.room;
        // The add screens load an icon and a background picture before they are used; the create
        // tests wait for both.
        server.addIcon("SmartIcon", "http://127.0.0.1/icon.png", "http://127.0.0.1/icon-on.png");
        server.addIcon("SmartPic", "http://127.0.0.1/pic.png", "http://127.0.0.1/pic.png");
        // The door reports 0 as Closed and 1 as Open, so the automation test's tap on Open must
        // store the condition argument "1".
        server.devices.define("DoorState", "Door", "Boolean", "R", null, null, null, "0", "Closed", "Closed", "1", "Open", "Open");
        lamp1 = join("Lamp one", "OnOff");
        door = join("Front door", "DoorState");
    }

    /**
     * Every device joins as a Light whose given property starts at "0".
     */
    private Store.Device join(String name, String code) {
        return home.join("Light", name, code, "0");
    }

    /**
     * Reads OnOff, so it only fits devices joined with that code, such as lamp1. The lock keeps
     * the read apart from the server's writes.
     */
    private String val(Store.Device d) {
        synchronized (server.store) {
            return d.properties.get("OnOff").val;
        }
    }

    /** The list's first row switch on the screen, under the run result dialog. */
    static android.view.View switchOf(Phone p, String id) {
        // The search starts at the top activity's own decor view, so a dialog window above it is
        // skipped. findViewById returns the first match, which is the list's first row.
        android.view.View v = p.top().getWindow().getDecorView().findViewById(p.id(id));
        assertTrue(v.isShown());
        return v;
    }

    /** The scene tab's page with this title (Smart or Timer). */
    private Phone page(String title) {
        // Starts the app from its main screen and gives the first load 800 ms before the scene tab
        // is tapped.
        Phone p = new Phone().start(new Intent(RuntimeEnvironment.getApplication(), MainAc.class), -1);
        p.waitMs(800);
        p.tap("rl_scene");
        tapText(p, title);
        return p;
    }

    /** Through ChooseActionAc and the device picker to the functions of the device of that name. */
    private void deviceFunctions(Phone p, String device) {
        p.waitFor(ChooseActionAc.class);
        p.tap("choose_device_view");
        p.waitFor(ChooseDeviceAc.class);
        tapText(p, device);
        p.waitFor(SmartFunctionAc.class);
    }

    /** Through ChooseActionAc and the device picker: the lamp's switch set to value ("On" or "Off"). */
    private void lampAction(Phone p, String value) {
        deviceFunctions(p, lamp1.name);
        // Picks the Switch function and a value, confirms the dialog, then right_tv closes the
        // function list and leaves the choice with the add screen.
        tapText(p, "Switch");
        tapText(p, value);
        p.tap("confirmBtn");
        p.tap("right_tv");
    }

    private List<Map<String, Object>> of(Map<String, List<Map<String, Object>>> all) {
        synchronized (server.store) {
            // A copy of the house's list made under the lock, so callers can loop over it freely;
            // it is empty if the house has no items yet. The maps inside are the server's own
            // objects, so later changes to them stay visible.
            return new ArrayList<>(all.getOrDefault(house.id, new ArrayList<>()));
        }
    }

    /** An item made by another phone of the account (kind smarts or timers): the lamp's switch set to arg. */
    private String apiItem(String kind, String name, String arg, String extra) throws IOException {
        // The body is built by joining strings, so names must not contain quotes. extra is spliced
        // in just before "actions" and must end with a comma. The new item's id is read from
        // data.id in the reply.
        String json = home.call("POST", "houses/" + house.id + "/" + kind, "{\"name\":\"" + name + "\",\"disabled\":0,\"icon\":\"http://127.0.0.1/icon.png\",\"pic\":\"http://127.0.0.1/pic.png\"," + extra
                + "\"actions\":[{\"executeType\":\"Device\",\"executeTarget\":\"" + lamp1.id + "\",\"executeTargetName\":\"Lamp one\","
                + "\"targetActionCode\":\"OnOff\",\"targetActionType\":\"Property\",\"targetActionArg\":\"" + arg + "\"}]}");
        return com.google.gson.JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
    }

    @Test
    public void theSliderButtonsOfAnActionStepItsValueUpAndDown() {
        join("Lamp two", "Brightness");
        Phone p = page("Automation");
        p.tap("add_iv");
        p.waitFor(AddAutoAc.class);
        p.tap("add_action_tv");
        deviceFunctions(p, "Lamp two");
        tapText(p, "Brightness");
        // The slider starts at 0% and each button moves it by one step: two adds give 2%, one
        // delete gives 1%.
        assertEquals("0%", p.text("dia_slider_tv"));
        p.tap("dia_slider_add_iv").tap("dia_slider_add_iv");
        assertEquals("2%", p.text("dia_slider_tv"));
        p.tap("dia_slider_del_iv");
        assertEquals("1%", p.text("dia_slider_tv"));
    }

    @Test
    public void createAnAutomationThenRunAndDisableIt() {
        Phone p = page("Automation");
        p.tap("add_iv");
        AddAutoAc add = p.waitFor(AddAutoAc.class);
        // The name and parts are entered only once the add screen has loaded its icon and picture.
        assertTrue(p.waitUntil(() -> add.iconUrl != null && add.bgPicUrl != null, 20000));
        p.tap("scene_name");
        p.type("scene_name_et", "Door light");
        p.tap("confirm_tv");
        p.tap("add_condition_tv");
        p.waitFor(ChooseDeviceAc.class);
        tapText(p, door.name);
        see(p, "Door");
        ((android.app.AlertDialog) p.dialog()).getListView().performItemClick(null, 0, 0);
        p.waitFor(FunctionDetailAc.class);
        tapText(p, "Open");
        p.tap("right_tv");
        p.waitFor(AddAutoAc.class);
        p.tap("add_action_tv");
        lampAction(p, "On");
        p.waitFor(AddAutoAc.class);
        p.tap("title_right_tv");
        assertTrue(p.waitUntil(() -> of(server.scenes.smarts).size() == 1, 20000));
        Map<String, Object> smart = of(server.scenes.smarts).get(0);
        assertEquals("Door light", smart.get("name"));
        Map<?, ?> condition = (Map<?, ?>) ((List<?>) smart.get("conditions")).get(0);
        assertEquals(door.id, condition.get("conditionTarget"));
        // The Open chosen on FunctionDetailAc is stored as "1".
        assertEquals("1", condition.get("targetActionArg"));
        p.waitFor(MainAc.class);
        assertTrue(p.waitUntil(() -> p.screen().contains("Door light"), 20000));
        // Runs the first row's automation; the lamp's action sets OnOff to "1".
        p.tap("smart_execute_tv", 0);
        assertTrue(p.waitUntil(() -> "1".equals(val(lamp1)), 20000));
        switchOf(p, "smart_switch").performClick();
        // smart is the server's live map, so the switch's change shows up there without another
        // lookup.
        assertTrue(p.waitUntil(() -> ((Number) smart.get("disabled")).intValue() == 1, 20000));
    }

    @Test
    public void anAutomationNeedsAConditionAndAnAction() {
        Phone p = page("Automation");
        p.tap("add_iv");
        AddAutoAc add = p.waitFor(AddAutoAc.class);
        assertTrue(p.waitUntil(() -> add.iconUrl != null && add.bgPicUrl != null, 20000));
        p.tap("title_right_tv");
        // The name is checked first; once a name is given, the missing condition is the next
        // complaint, and nothing is saved.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.scene_name_not_empty), p.toast());
        p.tap("scene_name");
        p.type("scene_name_et", "Door light");
        p.tap("confirm_tv");
        p.tap("title_right_tv");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.less_one_condition), p.toast());
        assertTrue(of(server.scenes.smarts).isEmpty());
    }

    @Test
    public void createATimerOnWeekdaysThenRunAndDisableIt() {
        Phone p = page("Timer");
        p.tap("add_iv");
        AddTimerAc add = p.waitFor(AddTimerAc.class);
        assertTrue(p.waitUntil(() -> add.icon != null && add.pic != null, 20000));
        p.tap("timer_name");
        p.type("name_et", "Morning");
        p.tap("confirm");
        p.tap("add_condition_tv");
        SetTimerAc set = p.waitFor(SetTimerAc.class);
        // Hour position 7 and minute position 30 give 07:30, which is saved as "073000".
        set.time_picker.setOpt1SelectedPosition(7);
        set.time_picker.setOpt2SelectedPosition(30);
        p.tap("repeat_rl");
        p.waitFor(RepeatAc.class);
        androidx.recyclerview.widget.RecyclerView days = (androidx.recyclerview.widget.RecyclerView) p.find("rcy_repeat");
        // Every day is ticked at first: Sunday and Saturday are unticked.
        days.scrollToPosition(0);
        p.frames(50);
        tapText(p, "Sunday");
        days.scrollToPosition(6);
        p.frames(50);
        tapText(p, "Saturday");
        p.tap("right_text");
        p.waitFor(SetTimerAc.class);
        p.tap("right_tv");
        p.waitFor(AddTimerAc.class);
        p.tap("add_action_tv");
        lampAction(p, "On");
        p.waitFor(AddTimerAc.class);
        p.tap("right_tv");
        assertTrue(p.waitUntil(() -> of(server.scenes.timers).size() == 1, 20000));
        Map<String, Object> timer = of(server.scenes.timers).get(0);
        assertEquals("073000", timer.get("executeTime"));
        assertEquals("1,2,3,4,5", timer.get("repeated"));
        p.waitFor(MainAc.class);
        assertTrue(p.waitUntil(() -> p.screen().contains("Morning"), 20000));
        p.tap("timer_execute_tv", 0);
        assertTrue(p.waitUntil(() -> "1".equals(val(lamp1)), 20000));
        switchOf(p, "timer_switch").performClick();
        assertTrue(p.waitUntil(() -> ((Number) timer.get("disabled")).intValue() == 1, 20000));
    }

    private String apiSmart(String name) throws IOException {
        // An automation that fires every day, all day, when the door reads "1", and switches the
        // lamp on.
        return apiItem("smarts", name, "1", "\"conditionMode\":1,\"repeated\":\"0,1,2,3,4,5,6\",\"executeStartTime\":\"000000\",\"executeEndTime\":\"235900\",\"conditions\":[{\"conditionType\":\"Device\",\"conditionTarget\":\"" + door.id + "\",\"conditionTargetName\":\"Front door\",\"targetActionType\":\"Property\",\"targetActionCode\":\"DoorState\",\"targetActionCondition\":\"eq\",\"targetActionArg\":\"1\"}],");
    }

    private String apiTimer(String name) throws IOException {
        // A timer at 07:30 on days 1 to 5 that switches the lamp on.
        return apiItem("timers", name, "1", "\"executeTime\":\"073000\",\"repeated\":\"1,2,3,4,5\",");
    }

    /**
     * Returns null once the item is gone, which the delete tests wait for.
     */
    private Map<String, Object> item(Map<String, List<Map<String, Object>>> all, String id) {
        for (Map<String, Object> m : of(all)) {
            if (id.equals(m.get("id"))) return m;
        }
        return null;
    }

    @Test
    public void renameAnAutomationThenDeleteIt() throws IOException {
        // Made through the API, so the test starts on an existing row of the list.
        String id = apiSmart("Door light");
        Phone p = page("Automation");
        tapText(p, "Door light");
        p.waitFor(SmartSetAc.class);
        see(p, "Door light");
        p.tap("smart_name");
        p.type("edt_name", "Hall light");
        p.tap("confirm_tv");
        p.tap("title_right_tv");
        assertTrue(p.waitUntil(() -> "Hall light".equals(item(server.scenes.smarts, id).get("name")), 20000));
        p.waitFor(MainAc.class);
        tapText(p, "Hall light");
        p.waitFor(SmartSetAc.class);
        p.tap("delete_tv");
        // The automation's delete prompt confirms with "Delete", while the timer's confirms with
        // "Yes".
        p.tapText("Delete");
        assertTrue(p.waitUntil(() -> item(server.scenes.smarts, id) == null, 20000));
    }

    @Test
    public void renameATimerThenDeleteIt() throws IOException {
        String id = apiTimer("Morning");
        Phone p = page("Timer");
        tapText(p, "Morning");
        p.waitFor(TimerSetAc.class);
        see(p, "Morning");
        p.tap("timer_name");
        p.type("name_et", "Wake up");
        p.tap("yes_tv");
        p.tap("right_tv");
        assertTrue(p.waitUntil(() -> "Wake up".equals(item(server.scenes.timers, id).get("name")), 20000));
        p.waitFor(MainAc.class);
        tapText(p, "Wake up");
        p.waitFor(TimerSetAc.class);
        p.tap("delete_tv");
        p.tapText("Yes");
        assertTrue(p.waitUntil(() -> item(server.scenes.timers, id) == null, 20000));
    }

    @Test
    public void reorderTwoAutomations() throws IOException {
        String first = apiSmart("First rule");
        String second = apiSmart("Second rule");
        Phone p = page("Automation");
        p.tap("sort_iv");
        SmartSortAc smarts = p.waitFor(SmartSortAc.class);
        see(p, "Second rule");
        // A drag of the first row below the second (which enables "complete"), then complete.
        java.util.Collections.swap(smarts.sortAdapter.getData(), 0, 1);
        smarts.sortAdapter.notifyItemMoved(0, 1);
        smarts.right_tv.setEnabled(true);
        p.frames(600);
        p.tap("right_tv");
        // A lower sortNo on the server for the second rule than for the first means the new order
        // was saved.
        assertTrue(p.waitUntil(() -> ((Number) item(server.scenes.smarts, second).get("sortNo")).longValue()
                < ((Number) item(server.scenes.smarts, first).get("sortNo")).longValue(), 20000));
        // The result stays up through the back key, until Confirm closes the screen.
        assertTrue(p.waitUntil(() -> !(p.dialog() instanceof LoadingDialog), 20000));
        // The back key leaves the result on screen; only its confirm_tv closes the sort screen.
        p.back().tap("confirm_tv");
        assertTrue(p.waitUntil(() -> !(p.top() instanceof SmartSortAc), 20000));
    }

    @Test
    public void reorderTwoTimers() throws IOException {
        String early = apiTimer("Early");
        String late = apiTimer("Late");
        Phone p = page("Timer");
        p.tap("sort_iv");
        TimerSortAc timers = p.waitFor(TimerSortAc.class);
        see(p, "Late");
        java.util.Collections.swap(timers.sortAdapter.getData(), 0, 1);
        timers.sortAdapter.notifyItemMoved(0, 1);
        timers.right_tv.setEnabled(true);
        p.frames(600);
        p.tap("right_tv");
        assertTrue(p.waitUntil(() -> ((Number) item(server.scenes.timers, late).get("sortNo")).longValue()
                < ((Number) item(server.scenes.timers, early).get("sortNo")).longValue(), 20000));
        // The result stays up through the back key, until Confirm closes the screen.
        assertTrue(p.waitUntil(() -> !(p.dialog() instanceof LoadingDialog), 20000));
        p.back().tap("confirm_tv");
        assertTrue(p.waitUntil(() -> !(p.top() instanceof TimerSortAc), 20000));
    }

    @Test
    public void aTimerRunsAScene() throws IOException {
        // A cloud scene that sets the lamp's OnOff to "1", so running the timer can be checked on
        // the lamp.
        home.call("POST", "houses/" + house.id + "/scenes", "{\"name\":\"Evening\",\"areaType\":1,\"sceneType\":\"Cloud\",\"actions\":[{\"executeType\":\"Device\",\"executeTarget\":\""
                + lamp1.id + "\",\"targetActionCode\":\"OnOff\",\"targetActionArg\":\"1\"}]}");
        Phone p = page("Timer");
        p.tap("add_iv");
        AddTimerAc add = p.waitFor(AddTimerAc.class);
        assertTrue(p.waitUntil(() -> add.icon != null && add.pic != null, 20000));
        p.tap("timer_name");
        p.type("name_et", "Dusk");
        p.tap("confirm");
        // A timer with a name but no action is refused with the need_one_action toast.
        p.tap("right_tv");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.need_one_action), p.toast());
        p.tap("add_action_tv");
        p.waitFor(ChooseActionAc.class);
        p.tap("execute_scene_view");
        p.waitFor(ExecuteSceneAc.class);
        tapText(p, "Evening");
        // right_tv takes the chosen scene and sure_tv confirms it before returning to the add
        // screen.
        p.tap("right_tv");
        p.tap("sure_tv");
        p.waitFor(AddTimerAc.class);
        p.tap("right_tv");
        assertTrue(p.waitUntil(() -> of(server.scenes.timers).size() == 1, 20000));
        Map<?, ?> action = (Map<?, ?>) ((List<?>) of(server.scenes.timers).get(0).get("actions")).get(0);
        // The timer's action points at the scene, not at a device.
        assertEquals("Scene", action.get("executeType"));
        p.waitFor(MainAc.class);
        see(p, "Dusk");
        p.tap("timer_execute_tv", 0);
        assertTrue(p.waitUntil(() -> "1".equals(val(lamp1)), 20000));
    }

    @Test
    public void aTimerNeedsANameAndAnEmptyRepeatRunsOnce() {
        Phone p = page("Timer");
        p.tap("add_iv");
        AddTimerAc add = p.waitFor(AddTimerAc.class);
        // A timer without a name is refused before anything else is checked.
        p.tap("right_tv");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.set_alert_name), p.toast());
        p.tap("add_condition_tv");
        p.waitFor(SetTimerAc.class);
        p.tap("repeat_rl");
        p.waitFor(RepeatAc.class);
        androidx.recyclerview.widget.RecyclerView days = (androidx.recyclerview.widget.RecyclerView) p.find("rcy_repeat");
        String[] names = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        // All seven days start ticked, so tapping each row in turn unticks them all.
        for (int i = 0; i < names.length; i++) {
            days.scrollToPosition(i);
            p.frames(50);
            tapText(p, names[i]);
        }
        p.tap("right_text");
        p.waitFor(SetTimerAc.class);
        // With no day left, the repeat line reads only_once and the add screen's repeated is null.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.only_once), p.text("repeat_tv"));
        p.tap("right_tv");
        p.waitFor(AddTimerAc.class);
        assertEquals(null, add.repeated);
    }
}
