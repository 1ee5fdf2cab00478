/*
 * Exercises the app's device screens under Robolectric against an in-process cloud server, whose
 * store each test seeds and then inspects. Before each test, signedIn creates a signed-in account
 * with house "Home", floor "1F" and room "Living". Each test then sets up gateways and devices,
 * either through the server's device simulation or directly in the store. It opens an activity
 * with Phone, taps views by id name or text, and polls until the store or the screen shows the
 * expected result. The helpers addDeviceScreen, placed and settings build the common starting
 * points, and rows and join wrap polling conditions.
 */
package com.priralia.onlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.priralia.onlink.view.activity.MainAc;
import com.priralia.onlink.view.activity.home.AddDeviceAc;
import com.priralia.onlink.view.activity.home.AddDeviceConnectAc;
import com.priralia.onlink.view.activity.home.AddDeviceListAc;
import com.priralia.onlink.view.activity.home.AddGatewayAc;
import com.priralia.onlink.view.activity.home.BindTargetDeviceAc;
import com.priralia.onlink.view.activity.home.DetailRecordAc;
import com.priralia.onlink.view.activity.home.DeviceConfigAc;
import com.priralia.onlink.view.activity.home.DeviceIconAc;
import com.priralia.onlink.view.activity.home.DeviceSetAc;
import com.priralia.onlink.view.activity.home.GatewayAc;
import com.priralia.onlink.view.activity.home.ParentDeviceAc;
import com.priralia.onlink.view.activity.home.TargetDeviceAc;
import com.priralia.onlink.view.activity.mine.DeviceManageAc;
import com.priralia.onlink.view.activity.mine.HomeDetailAc;
import com.priralia.onlink.view.activity.mine.SearchDeviceAc;
import com.priralia.onlink.view.fragment.mine.MineDeviceListFg;
import com.zyyoona7.picker.OptionsPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.base.util.UserSession;
import stubs.server.CloudServer;
import stubs.server.Store;

/** Adding gateways and devices, their settings, bindings, children, history and lists. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DeviceManageTest {
    /**
     * Static counter that each setup increments once, so every test signs in with a new login;
     * tests read it again without incrementing to build gateway and device codes for that test
     * alone.
     */
    private static int next = 7000;
    private CloudServer server;
    private Store.Account account;
    private Store.House house;
    private Store.Room living;

    @Before
    public void signedIn() {
        // The token from signIn goes into UserSession, so the app's requests run as this account,
        // and currentHouseId makes this house the one the home tab picks.
        server = StandIns.start();
        account = server.store.createAccount("1370000" + (next++), "secret1", null);
        UserSession.getInstance().setToken(server.store.signIn(account));
        house = server.store.createHouse(account);
        house.name = "Home";
        account.currentHouseId = house.id;
        Store.Floor floor = server.store.addFloor(house.id);
        floor.name = "1F";
        living = server.store.addRoom(house.id, floor.id);
        // These floor and room names are what later position checks compare with "1F/Living".
        living.name = "Living";
    }

    /** The home tab's "+" menu, entry "add device". */
    private Phone addDeviceScreen() {
        // The "+" menu is opened only after the home fragment holds a non-empty floor list, that
        // is, after the house data has arrived from the server.
        Phone p = new Phone().start(new Intent(RuntimeEnvironment.getApplication(), MainAc.class), -1);
        MainAc main = (MainAc) p.top();
        assertTrue(p.waitUntil(() -> main.homeFg.houseData.getHouseFloors() != null && !main.homeFg.houseData.getHouseFloors().isEmpty(), 20000));
        p.tap("home_more");
        View item = main.homeFg.houseMenu.container.findViewById(R.id.menu_add_device);
        // A DOWN and then an UP with the same time and position are dispatched straight to the
        // menu item, so it sees one complete tap.
        long t = SystemClock.uptimeMillis();
        item.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        p.waitFor(AddDeviceAc.class);
        return p;
    }

    /** A present gateway is added by its code, named and placed. */
    @Test
    public void addAGatewayByItsCode() {
        String code = "GW" + next;
        // The gateway is made present before its code is typed; the store holds the device only
        // after the add succeeds, so deviceByCode is read once AddGatewayAc has opened.
        server.devices.gatewayPresent(code, "Gateway");
        Phone p = addDeviceScreen().type("gateway_code_et", code).tap("add_gateway");
        p.waitFor(AddGatewayAc.class);
        Store.Device gw = server.store.deviceByCode(code);
        assertNotNull(gw);
        p.tap("device_name_rl").type("dialog_edit", "Hall gateway");
        p.tap("confirm_tv");
        assertTrue(p.waitUntil(() -> "Hall gateway".equals(gw.name), 20000));
        AddGatewayAc ac = (AddGatewayAc) p.top();
        // The position picker sets roomId once the rooms have loaded; confirming keeps the first
        // room, Living, which is the only one, and the label joins floor and room as "1F/Living".
        p.tap("device_position_rl");
        assertTrue(p.waitUntil(() -> ac.roomId != null, 20000));
        p.tap("confirm_tv");
        assertTrue(p.waitUntil(() -> "1F/Living".equals(p.text("device_position")), 20000));
        assertEquals(living.id, gw.roomId);
        p.tap("ok_tv");
        assertTrue(p.waitUntil(() -> p.top() instanceof MainAc, 20000));
    }

    /** Pairing through a chosen gateway; two devices join and are saved into a room. */
    @Test
    public void addSubDevicesThroughAGateway() {
        String code = "GW" + next;
        server.devices.gatewayPresent(code, "Gateway");
        // The gateway is both present and already stored as a gateway of the house, so the
        // sub-device list shows it by its name as its single row.
        Store.Device gw = server.store.addDevice(house.id, code, "Gateway");
        gw.nodeType = Store.Device.GATEWAY;
        gw.name = "Hall gateway";
        gw.brand = "Feibit";
        Phone p = addDeviceScreen().tap("add_sub_device");
        p.waitFor(AddDeviceListAc.class);
        assertTrue(rows(p, () -> ((AddDeviceListAc) p.top()).deviceAdapter.getItems().size(), 1));
        p.tapText("Hall gateway").tap("next_btn");
        AddDeviceConnectAc ac = p.waitFor(AddDeviceConnectAc.class);
        // Receives, by position, the server ids of the devices that join.
        String[] ids = new String[2];
        // The first join is retried inside waitUntil because join returns false while deviceJoins
        // throws IllegalStateException, that is, until the connect screen has opened pairing; the
        // second join then runs once directly.
        assertTrue("pairing opens", p.waitUntil(() -> join(code, "Lamp A", ids, 0), 20000));
        join(code, "Lamp B", ids, 1);
        assertTrue(rows(p, () -> ac.adapter.getItems().size(), 2));
        // Tapping the first row opens that device's dialog, whose room picker must load
        // houseRoomId before a name is typed and confirmed.
        p.tap("relativelayout", 0);
        assertTrue("the room picker has the house's rooms", p.waitUntil(() -> ac.houseRoomId != null, 20000));
        p.type("name_et", "Desk lamp").tap("confirm_tv");
        p.tap("xzfz");
        // The batch picker loads the rooms again (houseRoomId still holds the first choice).
        assertTrue("the batch picker has the house's rooms", p.waitUntil(() -> ((OptionsPickerView<?>) p.find("wheelview")).getOpt2SelectedData() != null, 20000));
        // all_check selects both paired devices, so add_device saves them in one batch.
        p.tap("confirm_tv").tap("all_check").tap("add_device");
        // One batch saves both devices: each is waited for.
        p.waitUntil(() -> living.id.equals(server.store.device(ids[1]).roomId) && living.id.equals(server.store.device(ids[0]).roomId)
                && "Desk lamp".equals(server.store.device(ids[0]).name), 20000);
        // The wait above is not asserted; these assertions then report whichever value did not
        // arrive.
        assertEquals(living.id, server.store.device(ids[1]).roomId);
        assertEquals(living.id, server.store.device(ids[0]).roomId);
        assertEquals("Desk lamp", server.store.device(ids[0]).name);
        // Saved devices leave the pairing list, so it ends empty.
        assertTrue(p.waitUntil(() -> ac.adapter.getItems().isEmpty(), 20000));
    }

    /** The list holds n rows and no loading dialog covers it. */
    private static boolean rows(Phone p, java.util.function.IntSupplier count, int n) {
        // Both conditions must hold at once, so a count that is reached while a loading dialog
        // still covers the list does not count.
        return p.waitUntil(() -> p.dialog() == null && count.getAsInt() == n, 20000);
    }

    /**
     * Returns false instead of throwing when deviceJoins raises IllegalStateException, so it can
     * serve as a polling condition; on success ids[i] holds the new device's id. Each device joins
     * as a "Light" with OnOff "0".
     */
    private boolean join(String gateway, String name, String[] ids, int i) {
        try {
            ids[i] = server.devices.deviceJoins(gateway, "Light", name, Collections.singletonMap("OnOff", "0"));
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** A gateway (gateway null) or a lamp under it, placed in the living room, as pairing leaves them. */
    private Store.Device placed(String name, Store.Device gateway) {
        // The code is the name without spaces plus the counter, for example "Lamp A" becomes
        // "LampA" followed by next; the device gets the living room's floor and room.
        Store.Device d = server.store.addDevice(house.id, name.replace(" ", "") + next, gateway == null ? "Gateway" : "Light");
        d.name = name;
        d.floorId = living.floorId;
        d.roomId = living.id;
        if (gateway == null) {
            d.nodeType = Store.Device.GATEWAY;
            d.brand = "Feibit";
        } else {
            // Both gatewayCode and parentCode point at the gateway, which is what the gateway and
            // parent screens list by; the OnOff report gives the lamp its first property.
            d.nodeType = Store.Device.SUB_DEVICE;
            d.gatewayCode = gateway.code;
            d.parentCode = gateway.code;
            server.devices.deviceReports(d.id, "OnOff", "0");
        }
        return d;
    }

    /** A device screen's settings entry opens DeviceSetAc with the device id. */
    private Phone settings(Store.Device d) {
        UserSession.getInstance().putString("houseId", house.id);
        // The screen counts as loaded once its name field shows the device's current name.
        Phone p = new Phone().start(new Intent(RuntimeEnvironment.getApplication(), DeviceSetAc.class).putExtra("deviceId", d.id), -1);
        assertTrue(p.waitUntil(() -> d.name.equals(p.text("device_name")), 20000));
        return p;
    }

    /** Rename, icon, room and delete from the device's settings. */
    @Test
    public void renameIconRoomAndDelete() {
        // A second room gives the picker a choice; the lamp's room is cleared, so the later Living
        // check shows that the picker wrote it.
        Store.Room bed = server.store.addRoom(house.id, living.floorId);
        bed.name = "Bed";
        // The single registered icon becomes the only entry in DeviceIconAc; choosing it should
        // store its first URL as lamp.icon.
        server.addIcon("DeviceIcon", "http://127.0.0.1/lamp.png", "http://127.0.0.1/lamp-on.png");
        Store.Device lamp = placed("Lamp A", placed("Hall gateway", null));
        lamp.roomId = null;
        Phone p = settings(lamp);
        p.tap("device_name_rl").type("et_name", "Desk lamp").tap("btn_ok");
        assertTrue(p.waitUntil(() -> "Desk lamp".equals(lamp.name), 20000));
        p.tap("device_icon_rl");
        DeviceIconAc icons = p.waitFor(DeviceIconAc.class);
        assertTrue(p.waitUntil(() -> icons.iconAdapter.getItems().size() == 1, 20000));
        icons.device_icon_rcy.getChildAt(0).performClick();
        p.waitFor(DeviceSetAc.class);
        assertTrue(p.waitUntil(() -> "http://127.0.0.1/lamp.png".equals(lamp.icon), 20000));
        DeviceSetAc ac = (DeviceSetAc) p.top();
        p.tap("device_position_rl");
        // Confirming waits until the picker's second wheel has data; otherwise no room would be
        // selected.
        assertTrue(p.waitUntil(() -> ((OptionsPickerView<?>) p.find("location_picker_view")).getOpt2SelectedData() != null, 20000));
        p.tap("btn_ok");
        assertTrue(p.waitUntil(() -> "1F/Living".equals(p.text("device_position")), 20000));
        assertEquals(living.id, lamp.roomId);
        // The confirm button is found by its resource text; after deletion the store has no device
        // and the Phone's stack is expected to be empty.
        p.tap("device_delete").tapText(ac.getString(R.string.action_confirm));
        assertTrue(p.waitUntil(() -> server.store.device(lamp.id) == null, 20000));
        assertTrue(p.waitUntil(() -> p.isEmpty(), 20000));
    }

    /** A parameter of the device is set from its settings. */
    @Test
    public void setADeviceParameter() {
        Store.Device lamp = placed("Lamp A", placed("Hall gateway", null));
        // With OnOff from placed, this second property makes two config rows.
        server.devices.deviceReports(lamp.id, "ReportInterval", "60");
        Phone p = settings(lamp).tap("device_config");
        DeviceConfigAc ac = p.waitFor(DeviceConfigAc.class);
        assertTrue(rows(p, () -> ac.configAdapter.getItems().size(), 2));
        // Tapping the row opens an edit dialog, and right_tv_2 confirms the typed value, which the
        // store should then hold as "30".
        p.tapText("ReportInterval").type("dialog_content_et", "30").tap("right_tv_2");
        assertTrue(p.waitUntil(() -> "30".equals(lamp.properties.get("ReportInterval").val), 20000));
        assertTrue(p.waitUntil(() -> p.dialog() == null, 20000));
    }

    /**
     * Confirms a slider dialog without moving it; the stored Brightness must stay at the reported
     * "40".
     */
    @Test
    public void aSliderParameterConfirmedWithoutADragKeepsItsValue() {
        Store.Device lamp = placed("Lamp A", placed("Hall gateway", null));
        server.devices.deviceReports(lamp.id, "Brightness", "40");
        Phone p = settings(lamp).tap("device_config");
        DeviceConfigAc ac = p.waitFor(DeviceConfigAc.class);
        assertTrue(p.waitUntil(() -> ac.configAdapter.getItems().stream().anyMatch(c -> "Brightness".equals(c.getCode())), 20000));
        p.tapText("Brightness").tap("right_tv_2");
        assertTrue(p.waitUntil(() -> p.dialog() == null, 20000));
        assertEquals("40", lamp.properties.get("Brightness").val);
    }

    /** One lamp is bound to the other, then unbound. */
    @Test
    public void bindAndUnbindATargetDevice() {
        Store.Device gw = placed("Hall gateway", null);
        Store.Device a = placed("Lamp A", gw);
        placed("Lamp B", gw);
        Phone p = settings(a).tap("target_device_rl");
        TargetDeviceAc targets = p.waitFor(TargetDeviceAc.class);
        p.tap("bind_tv");
        BindTargetDeviceAc bind = p.waitFor(BindTargetDeviceAc.class);
        // The bind list is expected to show three rows, one per device of the house.
        assertTrue(rows(p, () -> bind.deviceAdapter.getItems().size(), 3));
        // Lamp B is chosen and saved, which returns to the same TargetDeviceAc holding one binding
        // whose target is Lamp B.
        p.tapText("Lamp B").tap("add_time").tap("sure");
        assertTrue(p.waitUntil(() -> p.top() == targets && targets.deviceAdapter.getItems().size() == 1, 20000));
        assertEquals("Lamp B", targets.deviceAdapter.getItems().get(0).getTargetDevice().getName());
        // Edit mode, select all and delete should empty the list.
        p.tap("right_tv").tap("check_all_rl").tap("delete_tv");
        assertTrue(p.waitUntil(() -> targets.deviceAdapter.getItems().isEmpty(), 20000));
        // Going back and reopening creates a new TargetDeviceAc that loads from the server, so the
        // empty list below reflects the store rather than the adapter just cleared.
        p.back();
        p.waitFor(DeviceSetAc.class);
        p.tap("target_device_rl");
        TargetDeviceAc again = p.waitFor(TargetDeviceAc.class);
        // The list has loaded: its count shows.
        String none = String.format(again.getString(R.string.in_the_room_way), 0);
        assertTrue(p.waitUntil(() -> none.equals(p.text("device_num")), 20000));
        assertEquals(0, again.deviceAdapter.getItems().size());
    }

    /** The devices under the gateway and under the parent device. */
    @Test
    public void childrenOfTheGatewayAndParent() {
        // Both lamps name the gateway as gateway and parent, so each of the two screens lists two
        // devices, and the gateway screen's title is the gateway's name.
        Store.Device gw = placed("Hall gateway", null);
        Store.Device a = placed("Lamp A", gw);
        placed("Lamp B", gw);
        Phone p = settings(a).tap("gateway_rl");
        GatewayAc gateway = p.waitFor(GatewayAc.class);
        assertTrue(p.waitUntil(() -> gateway.deviceAdapter.getItems().size() == 2, 20000));
        assertEquals("Hall gateway", p.text("center_tv"));
        p.back();
        p.waitFor(DeviceSetAc.class);
        p.tap("parent_device_rl");
        ParentDeviceAc parent = p.waitFor(ParentDeviceAc.class);
        assertTrue(p.waitUntil(() -> parent.adapter.getItems().size() == 2, 20000));
    }

    /** The history of a device that reported twice. */
    @Test
    public void historyOfADevice() {
        // With placed's OnOff report, these two reports make three history entries; entry 0 is the
        // latest, Brightness, shown as the device name, the formatted action and "%".
        Store.Device lamp = placed("Lamp A", placed("Hall gateway", null));
        server.devices.deviceReports(lamp.id, "OnOff", "1");
        server.devices.deviceReports(lamp.id, "Brightness", "40");
        UserSession.getInstance().putString("houseId", house.id);
        Phone p = new Phone().start(new Intent(RuntimeEnvironment.getApplication(), DetailRecordAc.class).putExtra("deviceId", lamp.id), -1);
        DetailRecordAc ac = (DetailRecordAc) p.top();
        assertTrue(p.waitUntil(() -> ac.adapter.getItems().size() == 3, 20000));
        assertEquals("Lamp A" + String.format(ac.getString(R.string.scene_debug_execute_action_is), "Brightness", "40") + "%",
                ac.adapter.getItems().get(0).getDetail());
    }

    /** The house's devices by category, a search, and a device's settings from the list. */
    @Test
    public void devicesByCategoryAndSearch() {
        Store.Device gw = placed("Hall gateway", null);
        placed("Lamp A", gw);
        placed("Lamp B", gw);
        UserSession.getInstance().putString("houseId", house.id);
        // Both the house and the account's occupant id go into the session before HomeDetailAc
        // opens.
        UserSession.getInstance().putString("houseOccupantId", server.store.occupantOf(house.id, account.id).id);
        Phone p = new Phone().start(new Intent(RuntimeEnvironment.getApplication(), HomeDetailAc.class), -1);
        HomeDetailAc detail = (HomeDetailAc) p.top();
        assertTrue(p.waitUntil(() -> house.id.equals(detail.homeDetail.getHouseId()), 20000));
        p.tap("device_manage_rl");
        DeviceManageAc ac = p.waitFor(DeviceManageAc.class);
        // The two Light devices are expected on the first page and the gateway alone on the
        // fourth.
        MineDeviceListFg lamps = (MineDeviceListFg) ac.fragments.get(0);
        MineDeviceListFg electrical = (MineDeviceListFg) ac.fragments.get(3);
        assertTrue(p.waitUntil(() -> lamps.adapter.getItems().size() == 2 && electrical.adapter.getItems().size() == 1, 20000));
        assertEquals("Hall gateway", electrical.adapter.getItems().get(0).getName());
        p.tap("search_ll");
        SearchDeviceAc search = p.waitFor(SearchDeviceAc.class);
        p.type("search_edit", "B");
        // The search runs on the editor action; "B" should match only Lamp B, whose row opens its
        // settings.
        search.search_edit.onEditorAction(0);
        assertTrue(rows(p, () -> search.adapter.getItems().size(), 1));
        p.tapText("Lamp B");
        p.waitFor(DeviceSetAc.class);
    }

    /** Adding: a gateway code is needed and must be online; a gateway must be chosen and placed. */
    @Test
    public void addingChecksCodeGatewayAndPlace() {
        Phone p = addDeviceScreen().tap("add_gateway");
        // An empty code is rejected at once, so the toast is read without waiting; an unknown code
        // needs the server's answer, so its message is awaited.
        assertEquals(p.top().getString(R.string.please_input_gateway_code), p.toast());
        p.type("gateway_code_et", "NOPE").tap("add_gateway");
        assertTrue(p.waitUntil(() -> "No gateway with this code is online".equals(p.toast()), 20000));
        p.tap("add_sub_device");
        p.waitFor(AddDeviceListAc.class);
        assertTrue("the list's loading dialog closes", p.waitUntil(() -> p.dialog() == null, 20000));
        // Next without a chosen gateway is refused with a toast.
        p.tap("next_btn");
        assertEquals(p.top().getString(R.string.please_select_device), p.toast());
        p.tap("ea_view");
        String code = "GW" + next;
        server.devices.gatewayPresent(code, "Gateway");
        p.waitFor(AddDeviceAc.class);
        p.type("gateway_code_et", code).tap("add_gateway");
        p.waitFor(AddGatewayAc.class);
        // After a short pause, ok_tv without a chosen position shows a toast and keeps
        // AddGatewayAc open.
        p.waitMs(300).tap("ok_tv");
        assertEquals(p.top().getString(R.string.please_select_position), p.toast());
        assertTrue(p.top() instanceof AddGatewayAc);
    }

    /** Saving paired devices: at least one chosen, and each chosen one in a room. */
    @Test
    public void pairedDevicesNeedAChoiceAndARoom() {
        Store.Device gw = placed("Hall gateway", null);
        UserSession.getInstance().putString("houseId", house.id);
        Phone p = new Phone().start(new Intent(RuntimeEnvironment.getApplication(), MainAc.class), -1);
        // MainAc starts first, and AddDeviceConnectAc opens only once the server reports this
        // account's socket as connected.
        assertTrue("the socket connects", p.waitUntil(() -> server.socket().isConnected(account.id), 30000));
        p.start(new Intent(RuntimeEnvironment.getApplication(), AddDeviceConnectAc.class).putExtra("deviceId", gw.id), -1);
        AddDeviceConnectAc ac = (AddDeviceConnectAc) p.top();
        String[] ids = new String[1];
        assertTrue(p.waitUntil(() -> join(gw.code, "Lamp A", ids, 0), 20000));
        assertTrue(p.waitUntil(() -> ac.adapter.getItems().size() == 1, 20000));
        // The count is already reached; this wait also requires that no loading dialog is shown.
        assertTrue(rows(p, () -> ac.adapter.getItems().size(), 1));
        p.tap("add_device");
        // Saving with nothing selected is refused; then, with the first row selected but no room
        // set, the toast names that device and the store keeps its room null.
        assertEquals(ac.getString(R.string.select_zdls), p.toast());
        p.tap("slelect_check", 0).tap("add_device");
        assertEquals(String.format(ac.getString(R.string.add_device_sb_room), "Lamp A"), p.toast());
        assertEquals(null, server.store.device(ids[0]).roomId);
    }

    /** A gateway's settings: an empty name is not sent; it has no gateway or parent above it to open. */
    @Test
    public void gatewaySettingsChecks() {
        Store.Device gw = placed("Hall gateway", null);
        // An empty name is not sent: after a pause the store and the screen both keep the old
        // name.
        Phone p = settings(gw).tap("device_name_rl").type("et_name", "").tap("btn_ok");
        p.waitMs(300);
        assertEquals("Hall gateway", gw.name);
        assertEquals("Hall gateway", p.text("device_name"));
        // placed sets no gateway or parent code on a gateway, so both entries refuse to open with
        // a toast and DeviceSetAc stays on top.
        p.tap("gateway_rl");
        assertEquals(p.top().getString(R.string.toast_cannot_edit_without_gateway), p.toast());
        p.tap("parent_device_rl");
        assertEquals(p.top().getString(R.string.toast_cannot_edit_without_parent_device), p.toast());
        assertTrue(p.top() instanceof DeviceSetAc);
    }
}
