/*
 * Robolectric tests that drive the app's scene tab through a Phone helper against a CloudServer
 * stub seeded by a Household, then check both the screen and the stub's store. Each test seeds
 * scenes through the HTTP API as another phone of the account would, opens MainAc on the scene
 * tab, acts on views by id or shown text, and polls with waitUntil for up to 20 seconds. Reads of
 * the store hold server.store's monitor.
 */
package com.priralia.onlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.priralia.onlink.view.activity.MainAc;
import com.priralia.onlink.view.activity.scene.AddExecuteAc;
import com.priralia.onlink.view.activity.scene.ChooseDeviceAc;
import com.priralia.onlink.view.activity.scene.EditSceneAc;
import com.priralia.onlink.view.activity.scene.SceneSortAc;
import com.priralia.onlink.view.activity.scene.FunctionSelectAc;
import com.zyyoona7.picker.OptionsPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import app.dialog.LoadingDialog;
import stubs.server.CloudServer;
import stubs.server.Store;

/** Scenes on the scene tab. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SceneTest {
    private static int next = 9100;
    /**
     * Copied out of the Household in signedIn, so helpers reach the stub server, its store, the
     * house and its room directly.
     */
    private CloudServer server;
    private Store.House house;
    private Store.Room room;
    private Household home;
    private Store.Device lamp1;
    private Store.Device lamp2;

    /**
     * Runs before each test: it registers the SceneIcon and ScenePic icon types that createScene
     * waits for AddExecuteAc to load, then joins two lamps whose OnOff starts at "0", so a run
     * scene shows as a change to "1".
     */
    @Before
    public void signedIn() throws IOException {
        home = new Household();
        server = home.server;
        house = home.house;
        room = home.room;
        server.addIcon("SceneIcon", "http://127.0.0.1/icon.png", "http://127.0.0.1/icon-on.png");
        server.addIcon("ScenePic", "http://127.0.0.1/pic.png", "http://127.0.0.1/pic.png");
        lamp1 = join("Lamp one");
        lamp2 = join("Lamp two");
    }

    /**
     * Every lamp is a "Light" with a single OnOff property, initial value "0".
     */
    private Store.Device join(String name) {
        return home.join("Light", name, "OnOff", "0");
    }

    /**
     * Reads under the store's lock, because the server side changes the value while the app runs.
     */
    private String val(Store.Device d) {
        synchronized (server.store) {
            return d.properties.get("OnOff").val;
        }
    }

    /** Waits until the text shows (a list that loads); fails with the screen otherwise. */
    static void see(Phone p, String text) {
        // Matches only the whole label between double quotes as the screen dump shows it, so
        // "Lamp" would not match "Lamp two".
        if (!p.waitUntil(() -> p.screen().contains('"' + text + '"'), 20000)) throw new AssertionError("no " + text + " on\n" + p.screen());
    }

    /** Taps the shown text; one on the screen under a showing dialog (a loading one) too. */
    static void tapText(Phone p, String text) {
        // Waits first, so a list that is still loading gets its 20 seconds before the tap.
        see(p, text);
        try {
            p.tapText(text);
        } catch (IllegalArgumentException underDialog) {
            android.view.View v = find(p.top().getWindow().getDecorView(), text);
            while (!v.isClickable()) v = (android.view.View) v.getParent();
            v.performClick();
            // Lets the click's effects run before the caller goes on.
            p.frames(400);
        }
    }

    /** Taps the view with that id in any showing dialog (one under a loading dialog too), else on the screen. */
    static void tapInActivity(Phone p, String id) {
        // Goes through every dialog Robolectric recorded as shown, skipping those no longer
        // showing; the first one holding the id gets the click, and only if none does is the id
        // tapped on the screen.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            android.view.View v = d.isShowing() ? d.getWindow().getDecorView().findViewById(p.id(id)) : null;
            if (v != null) {
                v.performClick();
                p.frames(400);
                return;
            }
        }
        p.tap(id);
    }

    /**
     * Depth-first search: v itself is returned on a text match, but a child's match counts only if
     * it is shown, so a hidden hit lets the search go on to later siblings.
     */
    static android.view.View find(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null && found.isShown()) return found;
        }
        return null;
    }

    private Phone sceneTab() {
        Phone p = new Phone().start(new Intent(RuntimeEnvironment.getApplication(), MainAc.class), -1);
        // Gives the main screen time to settle before the scene tab is tapped.
        p.waitMs(800);
        p.tap("rl_scene");
        return p;
    }

    /** On the device picker: the lamp's switch set to value ("On" or "Off"), then back. */
    private void chooseSwitch(Phone p, Store.Device lamp, String value) {
        // Expects the device picker to be open; the order is device, then the Switch function,
        // then the value, then confirm_tv and right_tv to go back.
        p.waitFor(ChooseDeviceAc.class);
        tapText(p, lamp.name);
        p.waitFor(FunctionSelectAc.class);
        tapText(p, "Switch");
        tapText(p, value);
        p.tap("confirm_tv");
        p.tap("right_tv");
    }

    /** Makes a scene through AddExecuteAc: name, the hall as place, each lamp's switch set on. */
    private void createScene(Phone p, String name, Store.Device... lamps) {
        p.tap("add_iv");
        AddExecuteAc add = p.waitFor(AddExecuteAc.class);
        // Saving needs the scene icon and picture loaded from the types registered in signedIn.
        assertTrue(p.waitUntil(() -> add.iconUrl != null && add.picUrl != null, 20000));
        p.tap("scene_name");
        p.type("et_name_dialog", name);
        p.tap("right_lt");
        p.tap("view_104");
        OptionsPickerView<?> picker = (OptionsPickerView<?>) p.find("optionsPickerView");
        // Waits for the wheel's data, so the positions set next select loaded entries; 1 and 1
        // give the place createASceneOfTwoLamps checks as the hall's room.
        assertTrue(p.waitUntil(() -> picker.getOpt1SelectedData() != null, 20000));
        picker.setOpt1SelectedPosition(1);
        picker.setOpt2SelectedPosition(1);
        p.tap("right_lt");
        // One add_device round per lamp, back on AddExecuteAc before the next.
        for (Store.Device lamp : lamps) {
            p.tap("add_device");
            chooseSwitch(p, lamp, "On");
            p.waitFor(AddExecuteAc.class);
        }
        p.tap("right_tv");
    }

    /**
     * Keeps only this house's scenes, copied under the lock so the caller can iterate outside it.
     */
    private List<Map<String, Object>> scenes() {
        synchronized (server.store) {
            List<Map<String, Object>> out = new java.util.ArrayList<>();
            for (Map<String, Object> m : server.store.scenes) {
                if (house.id.equals(m.get("houseId"))) out.add(m);
            }
            return out;
        }
    }

    /** A scene made by another phone of the account: in the hall, each lamp's switch set to arg. */
    private String apiScene(String name, String arg, Store.Device... lamps) throws IOException {
        // Builds one Device action per lamp, with commas only between entries; for lamp1 with arg
        // "1" the action sets OnOff to "1".
        StringBuilder actions = new StringBuilder();
        for (Store.Device lamp : lamps) {
            actions.append(actions.length() == 0 ? "" : ",").append("{\"executeType\":\"Device\",\"executeTarget\":\"").append(lamp.id)
                    .append("\",\"executeTargetName\":\"").append(lamp.name).append("\",\"targetActionCode\":\"OnOff\",\"targetActionType\":\"Property\",\"targetActionArg\":\"").append(arg).append("\"}");
        }
        // The scene is tied to the seeded room and its floor, which the list shows as Ground/Hall;
        // the returned id is taken from the response's data.id.
        String json = home.call("POST", "houses/" + house.id + "/scenes", "{\"name\":\"" + name + "\",\"areaType\":3,\"floorId\":\"" + room.floorId
                + "\",\"roomId\":\"" + room.id + "\",\"sceneType\":\"Cloud\",\"homeDisplay\":1,\"actions\":[" + actions + "]}");
        return com.google.gson.JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
    }

    /**
     * Returns null once the scene is deleted, which editASceneThenDeleteIt waits for.
     */
    private Map<String, Object> scene(String id) {
        synchronized (server.store) {
            return server.store.scene(house.id, id);
        }
    }

    @Test
    public void listRunAndDisableAScene() throws IOException {
        String id = apiScene("Evening", "1", lamp1, lamp2);
        // A second scene with no floor or room, shown in the unfiltered list and gone after
        // filtering to the hall.
        home.call("POST", "houses/" + house.id + "/scenes", "{\"name\":\"Whole house\",\"areaType\":1,\"sceneType\":\"Cloud\",\"actions\":[]}");
        Phone p = sceneTab();
        assertTrue(p.waitUntil(() -> p.screen().contains("Whole house"), 20000));
        assertTrue(p.screen().contains("Ground/Hall"));
        // Filter to the hall: only its scene stays.
        p.tap("place_layout");
        OptionsPickerView<?> picker = (OptionsPickerView<?>) p.find("spf_picker");
        assertTrue(p.waitUntil(() -> picker.getOpt1SelectedData() != null, 20000));
        picker.setOpt1SelectedPosition(1);
        picker.setOpt2SelectedPosition(1);
        p.tap("confirm_tv");
        assertTrue(p.waitUntil(() -> !p.screen().contains("Whole house"), 20000));
        assertEquals("Ground/Hall", p.text("place_tv"));
        // Runs the only scene left, the hall's, so both lamps must turn to "1".
        p.tap("scene_execute_tv", 0);
        assertTrue(p.waitUntil(() -> "1".equals(val(lamp1)) && "1".equals(val(lamp2)), 20000));
        // After the run, a dialog naming the lamps appears; confirm_tv closes it.
        assertTrue(p.waitUntil(() -> p.dialog() != null && p.screen().contains("Lamp two"), 20000));
        p.tap("confirm_tv");
        // Turning the scene's switch off must set disabled to 1 on the server and leave the switch
        // unchecked.
        p.tap("onOffSwitch", 0);
        assertTrue(p.waitUntil(() -> Integer.valueOf(1).equals(((Number) scene(id).get("disabled")).intValue()), 20000));
        assertTrue(!((com.priralia.onlink.widget.switchbottom.LSwitch) p.find("onOffSwitch")).isChecked());
    }

    @Test
    public void editASceneThenDeleteIt() throws IOException {
        String id = apiScene("Evening", "1", lamp1, lamp2);
        Phone p = sceneTab();
        tapText(p, "Evening");
        p.waitFor(EditSceneAc.class);
        see(p, "Lamp two");
        // Row 1 is lamp two's action, since apiScene keeps the lamps' order.
        p.tap("item_scene_action_rl", 1);
        tapText(p, "Off");
        p.tap("dialog_confirm_tv");
        p.tap("title_right_tv");
        // Only the edited action changes: action 1 becomes "0" while action 0 stays "1".
        assertTrue(p.waitUntil(() -> "0".equals(((Map<?, ?>) ((List<?>) scene(id).get("actions")).get(1)).get("targetActionArg")), 20000));
        assertEquals("1", ((Map<?, ?>) ((List<?>) scene(id).get("actions")).get(0)).get("targetActionArg"));
        p.waitFor(MainAc.class);
        tapText(p, "Evening");
        p.waitFor(EditSceneAc.class);
        p.tap("scene_delete_ll");
        // Confirms the delete prompt; the scene must leave the store and then the list.
        p.tapText("Confirm");
        assertTrue(p.waitUntil(() -> scene(id) == null, 20000));
        p.waitFor(MainAc.class);
        assertTrue(p.waitUntil(() -> !p.screen().contains("Evening"), 20000));
    }

    @Test
    public void reorderTwoScenes() throws IOException {
        String first = apiScene("First", "1", lamp1);
        String second = apiScene("Second", "0", lamp1);
        // A third scene; its name showing on the sort screen means the whole list has loaded.
        apiScene("Third", "0", lamp2);
        Phone p = sceneTab();
        p.tap("sort_iv");
        SceneSortAc ac = p.waitFor(SceneSortAc.class);
        assertTrue(p.waitUntil(() -> p.screen().contains("Third"), 20000));
        // A drag of the first row below the second (which enables "complete"), then complete.
        java.util.Collections.swap(ac.sortAdapter.getData(), 0, 1);
        ac.sortAdapter.notifyItemMoved(0, 1);
        ac.right_tv.setEnabled(true);
        p.frames(600);
        p.tap("right_tv");
        // Completing must save the new order: Second gets a lower sortNo than First.
        assertTrue(p.waitUntil(() -> ((Number) scene(second).get("sortNo")).longValue() < ((Number) scene(first).get("sortNo")).longValue(), 20000));
        // The result stays up through the back key, until Confirm closes the screen.
        assertTrue(p.waitUntil(() -> !(p.dialog() instanceof LoadingDialog), 20000));
        // Back must not close the result; determine_tv does.
        p.back().tap("determine_tv");
        assertTrue(p.waitUntil(() -> !(p.top() instanceof SceneSortAc), 20000));
    }

    @Test
    public void createASceneOfTwoLamps() {
        Phone p = sceneTab();
        createScene(p, "Evening", lamp1, lamp2);
        // Exactly one scene in this house, with the name, the hall's room id and one action per
        // lamp.
        assertTrue(p.waitUntil(() -> scenes().size() == 1, 20000));
        Map<String, Object> s = scenes().get(0);
        assertEquals("Evening", s.get("name"));
        assertEquals(room.id, s.get("roomId"));
        assertEquals(2, ((List<?>) s.get("actions")).size());
        p.waitFor(MainAc.class);
        assertTrue(p.waitUntil(() -> p.screen().contains("Evening"), 20000));
        assertTrue(p.screen().contains("Ground/Hall"));
    }
}
