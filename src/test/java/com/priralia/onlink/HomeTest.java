/*
 * Drives the home tab and the house screens of a signed-in account against a CloudServer started
 * for each test by StandIns.start. Tests build houses, floors, rooms, lamps and scenes directly in
 * server.store, start MainAc through Phone, and then check both the screen's text and the store's
 * records. Replies arrive asynchronously, so checks wait with waitUntil. Some tests also call the
 * server's HTTP endpoints with OkHttp as another account would, and the @After hooks reset
 * process-wide settings a test may change: the camera.image property and the phone location.
 */
package com.priralia.onlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;
import com.priralia.onlink.view.activity.MainAc;
import com.priralia.onlink.view.activity.home.AddFamilySuccessAc;
import com.priralia.onlink.view.activity.home.HomeDeviceAc;
import com.priralia.onlink.view.activity.home.NewFamilyAc;
import com.priralia.onlink.view.activity.home.NewFamilySuccessAc;
import com.priralia.onlink.view.activity.home.SearchAc;
import com.priralia.onlink.view.activity.mine.AddHomeAc;
import com.priralia.onlink.view.activity.mine.ChooseAddressAc;
import com.priralia.onlink.view.activity.mine.HomeDetailAc;
import com.priralia.onlink.view.activity.mine.HomeListAc;
import com.priralia.onlink.view.activity.mine.LocationAc;
import com.priralia.onlink.view.activity.mine.MakeOverHomeAc;
import com.priralia.onlink.view.activity.mine.SetSystemIconAc;
import com.priralia.onlink.view.fragment.home.HomeFg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.base.util.DictManager;
import app.base.util.UserSession;
import stubs.server.CloudServer;
import stubs.server.Store;

/** The home tab and the houses of a signed-in user, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HomeTest {
    /**
     * Appended to "1370000" to give every account made in this JVM its own phone number, for
     * example 13700007000, then 13700007001.
     */
    private static int next = 7000;
    private CloudServer server;
    private Store.Account account;
    private Store.House house;

    @After
    public void noCameraImage() {
        // qrImage's file path reaches the camera through this system property, so it must not leak
        // into the next test.
        System.clearProperty("camera.image");
    }

    @After
    public void noPhoneLocation() {
        LocationClient.setPhoneLocation(null);
    }

    @Before
    public void signedIn() {
        server = StandIns.start();
        // Clears the cached floor and house choices from an earlier test so the app takes them
        // from the server again.
        DictManager.getInstance().clear();
        UserSession.getInstance().putString("houseId", null);
        // The account starts with no house; aNewUserCreatesAHouseAndSeesItOnTheHomeTab relies on
        // that to reach NewFamilyAc.
        account = server.store.createAccount("1370000" + (next++), "secret1", null);
        UserSession.getInstance().setToken(server.store.signIn(account));
    }

    private Store.House house(String name) {
        Store.House h = server.store.createHouse(account);
        h.name = name;
        // Only the first house made becomes current; later calls leave the choice alone.
        if (account.currentHouseId == null) account.currentHouseId = h.id;
        return h;
    }

    private Store.Floor floor(Store.House h, String name) {
        Store.Floor f = server.store.addFloor(h.id);
        f.name = name;
        return f;
    }

    private Store.Room room(Store.Floor f, String name) {
        Store.Room r = server.store.addRoom(f.houseId, f.id);
        r.name = name;
        return r;
    }

    /** A lamp of the house, placed in the room (a device record, as a device that joins through a gateway is left). */
    static Store.Device lamp(CloudServer server, Store.Room r, String name) {
        // Static so other test classes can add lamps; the record is made directly in the store,
        // not joined through a gateway.
        Store.Device d = server.store.addDevice(r.houseId, "lamp" + server.store.newId(), "Light");
        d.nodeType = Store.Device.SUB_DEVICE;
        d.name = name;
        d.floorId = r.floorId;
        d.roomId = r.id;
        Store.Property on = new Store.Property();
        on.code = "OnOff";
        on.name = "Switch";
        on.dataType = "Boolean";
        on.permissions = "RW";
        // OnOff is a read-write Boolean starting at 0, with two items, 0 Off and 1 On, each
        // enabled.
        on.val = "0";
        for (String[] kv : new String[][]{{"0", "Off"}, {"1", "On"}}) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("key", kv[0]);
            item.put("val", kv[1]);
            item.put("valName", kv[1]);
            item.put("disabled", 0);
            on.items.add(item);
        }
        d.properties.put("OnOff", on);
        return d;
    }

    /** The owner makes a join application (a QR code of its id), as the members screen does. */
    private String apply(Store.House h, Store.Account owner) throws Exception {
        // Signs the owner in separately for this call, so UserSession keeps the test's current
        // account; the reply's data string is the text encoded into the QR code.
        okhttp3.Request req = new okhttp3.Request.Builder()
                .url(server.baseUrl + "houses/" + h.id + "/occupants/apply/qrcode/generate")
                .header("Authorization", "Bearer " + server.store.signIn(owner))
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                        "{\"accountRole\":\"User\",\"relation\":\"Friend\",\"permissions\":[]}"))
                .build();
        try (okhttp3.Response res = new okhttp3.OkHttpClient().newCall(req).execute()) {
            return new com.google.gson.JsonParser().parse(res.body().string()).getAsJsonObject().get("data").getAsString();
        }
    }

    /** A PNG of the QR code of text, as the camera would see it. */
    static java.io.File qrImage(String text) throws Exception {
        // A 200 by 200 matrix is copied pixel by pixel, black for set modules, then written as a
        // PNG temp file whose path the test hands to the camera.
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                b.setPixel(x, y, m.get(x, y) ? android.graphics.Color.BLACK : android.graphics.Color.WHITE);
            }
        }
        java.io.File f = java.io.File.createTempFile("qrcode", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private Phone main() {
        Phone p = new Phone().start(new Intent(RuntimeEnvironment.getApplication(), MainAc.class), -1);
        // Waits until home_title equals the current house's name, so a current house must exist
        // before calling.
        assertTrue("the home tab shows the house", p.waitUntil(() -> server.store.house(account.currentHouseId).name.equals(p.text("home_title")), 20000));
        return p;
    }

    private HomeFg homeFg(Phone p) {
        return ((MainAc) p.top()).homeFg;
    }

    /** Taps a row of a popup window by its text (popups are windows of their own). */
    private void tapInPopup(Phone p, View content, String text) {
        assertTrue(text + " in the popup", p.waitUntil(() -> findText(content, text) != null, 20000));
        View v = findText(content, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        p.frames(400);
    }

    /** A finger on the view and off it (menu rows answer touches, not clicks). */
    private void touch(Phone p, View v) {
        // The touch lands at (1, 1), just inside the view's top-left corner.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        p.settle();
        p.frames(400);
    }

    static View findText(View v, String text) {
        // Depth-first, exact match on the whole text; the first match wins, and null means none.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Waits until the text is shown on the screen (a popup's content when given). */
    static void assertShown(Phone p, String text) {
        // Looks both in p.root() and in the top activity's decor view; on failure the message
        // dumps the screen.
        assertTrue(text + " not on\n" + p.screen(), p.waitUntil(() -> findText(p.root(), text) != null
                || findText(p.top().getWindow().getDecorView(), text) != null, 20000));
    }

    private String onOff(Store.Device d) {
        return d.properties.get("OnOff").val;
    }

    @Test
    public void aNewUserCreatesAHouseAndSeesItOnTheHomeTab() {
        Phone p = new Phone().start(new Intent(RuntimeEnvironment.getApplication(), MainAc.class), -1);
        p.waitFor(NewFamilyAc.class);
        p.tap("new_family").waitFor(AddHomeAc.class);
        p.tap("submit_btn");
        assertEquals(p.top().getString(R.string.input_house_name), p.toast());
        p.type("home_name_edit", "Villa").tap("submit_btn");
        p.waitFor(NewFamilySuccessAc.class);
        assertEquals("Villa", server.store.house(account.currentHouseId).name);
        p.tap("btn_in").waitFor(MainAc.class);
        assertTrue(p.waitUntil(() -> "Villa".equals(p.text("home_title")), 20000));
    }

    @Test
    public void switchTheCurrentHouse() {
        house("Home");
        Store.House second = house("Cottage");
        Phone p = main();
        assertEquals("Home", p.text("home_title"));
        p.tap("home_title");
        // The house list opens in a popup window, so its rows are searched in the popup's content
        // view.
        tapInPopup(p, homeFg(p).popupWindow.getContentView(), "Cottage");
        assertTrue(p.waitUntil(() -> second.id.equals(account.currentHouseId), 20000));
        assertEquals("Cottage", p.text("home_title"));
        // The chosen house is also stored in UserSession under houseId.
        assertEquals(second.id, UserSession.getInstance().getString("houseId"));
    }

    @Test
    public void chooseAFloor() {
        Store.House h = house("Home");
        floor(h, "Ground");
        Store.Floor up = floor(h, "Upstairs");
        Phone p = main();
        p.tap("floor_choose");
        tapInPopup(p, homeFg(p).popupWindow.getContentView(), "Upstairs");
        assertEquals("Upstairs", p.text("floor_choose"));
        // The chosen floor's id is kept in DictManager under floorId.
        assertEquals(up.id, DictManager.getInstance().getString("floorId"));
    }

    @Test
    public void theGridShowsDevicesAndScenesTogglesAndRuns() {
        Store.House h = house("Home");
        Store.Floor f = floor(h, "Ground");
        Store.Room r = room(f, "Kitchen");
        Store.Device d = lamp(server, r, "Lamp");
        Map<String, Object> scene = new LinkedHashMap<>();
        scene.put("id", server.store.newId());
        scene.put("houseId", h.id);
        scene.put("name", "Evening");
        scene.put("onOff", 0);
        scene.put("floorId", f.id);
        scene.put("areaType", 2);
        scene.put("homeDisplay", 1);
        Map<String, Object> action = new LinkedHashMap<>();
        action.put("executeType", "Device");
        // The scene's one action sets the lamp's OnOff to 1, so running it after the tile turned
        // the lamp off turns it back on.
        action.put("executeTarget", d.id);
        action.put("targetActionCode", "OnOff");
        action.put("targetActionArg", "1");
        List<Object> actions = new ArrayList<>();
        actions.add(action);
        scene.put("actions", actions);
        server.store.scenes.add(scene);
        Phone p = main();
        p.tap("change_h_layout");
        assertShown(p, "Lamp");
        assertShown(p, "Evening");
        p.tap("deviceOnOffIcon");
        assertTrue("the tile switches the lamp on", p.waitUntil(() -> "1".equals(onOff(d)), 20000));
        // The tile takes taps again once the app has the server's answer.
        assertTrue(p.waitUntil(() -> p.find("deviceOnOffIcon").isEnabled(), 20000));
        p.tap("deviceOnOffIcon");
        assertTrue(p.waitUntil(() -> "0".equals(onOff(d)), 20000));
        p.tapText("Evening");
        assertTrue("the scene switches the lamp on", p.waitUntil(() -> "1".equals(onOff(d)), 20000));
    }

    @Test
    public void theSummaryListSwitchesAllAndOpensAPlace() {
        Store.House h = house("Home");
        Store.Room r = room(floor(h, "Ground"), "Kitchen");
        Store.Device d = lamp(server, r, "Lamp");
        Phone p = main();
        // The two layout taps reach the summary list whose rows carry tab_rly.
        p.tap("change_h_layout").tap("change_v_layout");
        assertTrue(p.screen(), p.waitUntil(() -> p.top().findViewById(R.id.tab_rly) != null, 20000));
        p.tap("tab_rly");
        // The lamp starts off, so the row's switch must turn it on.
        assertTrue("all on", p.waitUntil(() -> "1".equals(onOff(d)), 20000));
        p.tap("arrow_right");
        p.waitFor(HomeDeviceAc.class);
        assertEquals("Ground", p.text("place_name"));
        assertShown(p, "Lamp");
        p.tap("device_item_sv");
        assertTrue(p.waitUntil(() -> "0".equals(onOff(d)), 20000));
    }

    @Test
    public void theHouseRowSwitchesByItsOwnState() {
        Store.Room kitchen = room(floor(house("Home"), "Ground"), "Kitchen");
        Store.Device on = lamp(server, kitchen, "Lamp");
        on.properties.get("OnOff").val = "1";
        // With roomId cleared, this lamp belongs to the floor but to no room.
        on.roomId = null;
        Store.Device off = lamp(server, kitchen, "Fan");
        Phone p = main();
        p.tap("change_h_layout").tap("change_v_layout");
        assertTrue(p.screen(), p.waitUntil(() -> p.top().findViewById(R.id.tab_rly) != null, 20000));
        // The house has a lamp on (on the floor, in no room), though the last row (Kitchen) has none: all off.
        p.tap("tab_rly", 0);
        assertTrue("all off", p.waitUntil(() -> "0".equals(onOff(on)) && "0".equals(onOff(off)), 20000));
        // After switching everything off, the screen shows the disarmDefences toast.
        assertTrue(p.waitUntil(() -> p.top().getString(R.string.disarmDefences).equals(p.toast()), 20000));
        p.tap("tab_rly", 0);
        assertTrue("all on again", p.waitUntil(() -> "1".equals(onOff(on)) && "1".equals(onOff(off)), 20000));
    }

    @Test
    public void searchDevicesByName() {
        Store.House h = house("Home");
        Store.Room r = room(floor(h, "Ground"), "Kitchen");
        Store.Device d = lamp(server, r, "Desk lamp");
        lamp(server, r, "Fan");
        Phone p = main();
        p.tap("home_search").waitFor(SearchAc.class);
        p.type("search_edit", "Desk");
        ((EditText) p.find("search_edit")).onEditorAction(EditorInfo.IME_NULL);
        p.settle();
        // Waits until Fan is gone from the results, so the results are filtered by the typed name.
        assertTrue(p.screen(), p.waitUntil(() -> findText(p.find("search_rcy"), "Fan") == null, 20000));
        assertShown(p, "Desk lamp");
        assertTrue("the keyword is kept", findText(p.find("history_rcy"), "Desk") != null);
        p.tapText("Desk lamp");
        // Tapping the result switches the lamp, which started off, on.
        assertTrue(p.waitUntil(() -> "1".equals(onOff(d)), 20000));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void joinAHouseByScanningItsQrCode() throws Exception {
        Store.House h = house("Home");
        Store.Account owner = account;
        // From here account is the joining user; house("Own") becomes that user's current house,
        // so main() waits for "Own".
        account = server.store.createAccount("1370000" + (next++), "secret1", null);
        house("Own");
        // The owner's application text is made into a QR image for the camera before the joining
        // user signs in below.
        System.setProperty("camera.image", qrImage(apply(h, owner)).getPath());
        UserSession.getInstance().setToken(server.store.signIn(account));
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        Phone p = main();
        p.tap("home_more");
        // Menu rows answer touches rather than clicks, so the scan row gets a down and up event.
        touch(p, homeFg(p).houseMenu.getContentView().findViewById(R.id.menu_scan));
        com.priralia.onlink.view.activity.home.AddFamilyAc join = p.waitFor(com.priralia.onlink.view.activity.home.AddFamilyAc.class);
        assertTrue("the application is shown", p.waitUntil(() -> h.id.equals(join.houseId), 20000));
        p.tap("ib_back");
        p.waitFor(AddFamilySuccessAc.class);
        // The raw reply of applied occupants must contain the joining account's id.
        assertTrue("the application waits for approval", occupants(h, owner, Store.Occupant.APPLIED).contains(account.id));
    }

    /** The house's occupant records in that state, as the owner's members screen reads them. */
    private String occupants(Store.House h, Store.Account owner, int state) throws Exception {
        okhttp3.Request req = new okhttp3.Request.Builder()
                .url(server.baseUrl + "houses/" + h.id + "/occupants/page?state=" + state)
                .header("Authorization", "Bearer " + server.store.signIn(owner))
                .build();
        try (okhttp3.Response res = new okhttp3.OkHttpClient().newCall(req).execute()) {
            // Returns the whole body unparsed; callers only check that it contains an id.
            return res.body().string();
        }
    }

    /** Mine tab -> house detail of the current house. */
    private Phone homeDetail(String name) {
        Phone p = main();
        // Mine tab first, then its house row, then wait for the detail to show the expected name.
        p.tap("rl_mine").tap("home_rl");
        p.waitFor(HomeDetailAc.class);
        assertTrue(p.waitUntil(() -> name.equals(p.text("home_name")), 20000));
        return p;
    }

    @Test
    public void renameTheHouseAndGiveItAPicture() {
        Store.House h = house("Home");
        server.addIcon("HousePic", "http://127.0.0.1/pic/garden.png", null);
        Phone p = homeDetail("Home");
        // An empty name must be refused with a toast and leave the house unchanged.
        p.tap("home_name").type("et_child_room", "").tap("ok_tv");
        assertEquals(p.top().getString(R.string.roommanager_room_call_not_null), p.toast());
        p.type("et_child_room", "Villa").tap("ok_tv");
        assertTrue(p.waitUntil(() -> "Villa".equals(h.name) && "Villa".equals(p.text("home_name")), 20000));
        // A percent sign must reach the server unchanged.
        p.tap("home_name").type("et_child_room", "Villa 100%").tap("ok_tv");
        assertTrue("a name with a percent sign", p.waitUntil(() -> "Villa 100%".equals(h.name), 20000));
        p.tap("choose_bg").waitFor(SetSystemIconAc.class);
        assertTrue(p.waitUntil(() -> ((SetSystemIconAc) p.top()).adapter.getItems().size() > 0, 20000));
        ((View) p.find("iv_device_icon").getParent()).performClick();
        p.settle();
        p.waitFor(HomeDetailAc.class);
        assertTrue(p.waitUntil(() -> "http://127.0.0.1/pic/garden.png".equals(h.pic), 20000));
        p.tap("home_address_ll").waitFor(ChooseAddressAc.class);
        p.tap("area_ll").tapText("Zhejiang").tapText("Hangzhou").tapText("Xihu");
        p.type("address", "1 Lake Road").tap("right_tv");
        p.waitFor(HomeDetailAc.class);
        // Both the typed street and the district of the picked area are stored on the house.
        assertTrue(p.waitUntil(() -> "1 Lake Road".equals(h.address) && "330106".equals(h.district), 20000));
    }

    @Test
    public void theAddressMapShowsItsSearchAndLeavesOnBack() {
        house("Home");
        Phone p = homeDetail("Home");
        p.tap("home_address_ll").waitFor(ChooseAddressAc.class);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        p.tap("location_ll").waitFor(LocationAc.class);
        p.tap("search_rl");
        assertTrue(p.find("search_edit").isShown());
        p.back();
        p.waitFor(ChooseAddressAc.class);
    }

    @Test
    public void theMapGivesThePlacePickedInItsList() {
        Store.House h = house("Home");
        // Two places near the location fix below, so the map's list has rows to choose from.
        Places.add("West Lake Cafe", "12 Beishan Road", "Hangzhou", new LatLng(30.2608, 120.1498));
        Places.add("Lakeside Bookshop", "20 Beishan Road", "Hangzhou", new LatLng(30.2620, 120.1510));
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeGpsLocation);
        fix.setLatitude(30.2605);
        fix.setLongitude(120.1502);
        fix.setCity("Hangzhou");
        LocationClient.setPhoneLocation(fix);
        Phone p = homeDetail("Home");
        p.tap("home_address_ll").waitFor(ChooseAddressAc.class);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        p.tap("location_ll").waitFor(LocationAc.class);
        assertShown(p, "Lakeside Bookshop");
        // The second row: the map moves to it, and the list and the pick stay as they are.
        p.tapText("Lakeside Bookshop").tap("detail");
        p.waitFor(ChooseAddressAc.class);
        assertEquals("20 Beishan Road", p.text("address"));
        // Confirmed, the house keeps the place's coordinates to their fractions of a degree.
        p.tap("area_ll").tapText("Zhejiang").tapText("Hangzhou").tapText("Xihu").tap("right_tv");
        // The coordinates are compared exactly, so any rounding on the way would fail this check.
        assertTrue(p.waitUntil(() -> h.lat == 30.2620 && h.lng == 120.1510, 20000));
    }

    @Test
    public void theOwnerDeletesTheHouse() {
        Store.House h = house("Home");
        house("Cottage");
        Phone p = homeDetail("Home");
        // delete_btn asks for confirmation; ok_tv confirms it.
        p.tap("delete_btn").tap("ok_tv");
        assertTrue(p.waitUntil(() -> server.store.house(h.id) == null, 20000));
        p.waitFor(MainAc.class);
        // With the house gone, the home tab must move to the remaining house.
        assertTrue("the home tab moves on", p.waitUntil(() -> "Cottage".equals(p.text("home_title")), 20000));
    }

    @Test
    public void aMemberLeavesTheHouse() {
        Store.Account owner = server.store.createAccount("1370000" + (next++), "secret1", null);
        Store.House other = server.store.createHouse(owner);
        other.name = "Theirs";
        // The account is an admin of someone else's house and is made current there, so the
        // detail's button reads leave rather than delete.
        server.store.addOccupant(other.id, account.id, Store.Occupant.ADMIN);
        house("Mine");
        account.currentHouseId = other.id;
        Phone p = homeDetail("Theirs");
        assertEquals(p.top().getString(R.string.leave), p.text("delete_btn"));
        p.tap("delete_btn").tap("ok_tv");
        assertTrue(p.waitUntil(() -> server.store.occupantOf(other.id, account.id) == null, 20000));
        p.waitFor(MainAc.class);
    }

    @Test
    public void switchHousesFromMineAndCreateOneThere() {
        house("Home");
        Store.House second = house("Cottage");
        Phone p = homeDetail("Home");
        p.tap("title_right_tv").waitFor(HomeListAc.class);
        assertShown(p, "Cottage");
        p.tapText("Cottage");
        p.waitFor(HomeDetailAc.class);
        assertTrue(p.waitUntil(() -> "Cottage".equals(p.text("home_name")), 20000));
        // The detail screen now holds the second house's id.
        assertEquals(second.id, ((HomeDetailAc) p.top()).houseId);
        p.tap("title_right_tv").waitFor(HomeListAc.class);
        p.tap("title_right_tv").waitFor(AddHomeAc.class);
        p.type("home_name_edit", "Barn").tap("submit_btn");
        p.waitFor(HomeListAc.class);
        // Three occupancies: Home, Cottage and the new Barn.
        assertEquals(3, server.store.occupanciesOf(account).size());
    }

    @Test
    public void transferTheHouseToAnotherAccount() {
        Store.House h = house("Home");
        Store.Account to = server.store.createAccount("1370000" + (next++), "secret1", null);
        Phone p = homeDetail("Home");
        p.tap("make_over_rl").waitFor(MakeOverHomeAc.class);
        p.type("phone_edit", to.phone).tap("submit_btn");
        // Submitting before requesting a code is refused with a toast.
        assertEquals(p.top().getString(R.string.please_verify_first), p.toast());
        p.tap("code_view");
        assertTrue(p.waitUntil(() -> ((MakeOverHomeAc) p.top()).requestId != null, 20000));
        // The code the server last sent to the current owner's phone.
        p.type("captcha_edit", server.store.lastCode(account.phone)).tap("submit_btn");
        assertTrue(p.waitUntil(() -> server.store.occupantOf(h.id, to.id) != null
                && Store.Occupant.OWNER.equals(server.store.occupantOf(h.id, to.id).accountRole), 20000));
        // After the transfer the former owner keeps the house as an admin.
        assertEquals(Store.Occupant.ADMIN, server.store.occupantOf(h.id, account.id).accountRole);
    }
}
