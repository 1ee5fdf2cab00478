package com.priralia.onlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.priralia.onlink.view.activity.MainAc;
import com.priralia.onlink.view.activity.home.HomeAddRoomAc;
import com.priralia.onlink.view.activity.mine.AddFloorAc;
import com.priralia.onlink.view.activity.mine.AddRoomAc;
import com.priralia.onlink.view.activity.mine.DeviceSortAc;
import com.priralia.onlink.view.activity.mine.DeviceTransferAc;
import com.priralia.onlink.view.activity.mine.HomeDetailAc;
import com.priralia.onlink.view.activity.mine.RoomManageAc;
import com.priralia.onlink.view.activity.mine.RoomSortAc;
import com.priralia.onlink.view.fragment.home.HomeFg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.base.util.DictManager;
import app.base.util.UserSession;
import app.dialog.LoadingDialog;
import stubs.server.CloudServer;
import stubs.server.Store;

/** Floors and rooms of the current house, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RoomTest {
    /**
     * Gives each test's account a distinct phone number: "1360000" plus next, so 8000 makes
     * 13600008000 and the next account 13600008001.
     */
    private static int next = 8000;
    private CloudServer server;
    private Store.Account account;
    private Store.House house;

    @Before
    public void signedIn() {
        server = StandIns.start();
        // Clears the dictionary cache and the remembered house id so nothing chosen in an earlier
        // test leaks into this one.
        DictManager.getInstance().clear();
        UserSession.getInstance().putString("houseId", null);
        account = server.store.createAccount("1360000" + (next++), "secret1", null);
        UserSession.getInstance().setToken(server.store.signIn(account));
        house = server.store.createHouse(account);
        house.name = "Home";
        // Makes the new house the account's current one; main() relies on this when it waits for
        // the home title to read "Home".
        account.currentHouseId = house.id;
    }

    /**
     * Writes to the store directly, not through the app, so a screen only shows the floor once it
     * loads data after this call.
     */
    private Store.Floor floor(String name) {
        Store.Floor f = server.store.addFloor(house.id);
        f.name = name;
        return f;
    }

    private Store.Room room(Store.Floor f, String name) {
        Store.Room r = server.store.addRoom(house.id, f.id);
        r.name = name;
        // Rooms get an icon and a picture URL, set on the store object the same way as the name.
        r.icon = "http://127.0.0.1/icon.png";
        r.pic = "http://127.0.0.1/pic.png";
        return r;
    }

    private Phone main() {
        // Starts MainAc with request code -1, so no result is delivered back when it finishes.
        Phone p = new Phone().start(new Intent(RuntimeEnvironment.getApplication(), MainAc.class), -1);
        assertTrue("the home tab shows the house", p.waitUntil(() -> "Home".equals(p.text("home_title")), 20000));
        return p;
    }

    /** Mine tab -> house detail -> room management. */
    private Phone roomManage() {
        Phone p = main();
        p.tap("rl_mine").tap("home_rl");
        p.waitFor(HomeDetailAc.class);
        // The detail screen fills in the house name only after its request answers; tapping room
        // management earlier could hit a screen that is still loading.
        assertTrue("the house's detail", p.waitUntil(() -> "Home".equals(p.text("home_name")), 20000));
        p.tap("room_manage_rl");
        p.waitFor(RoomManageAc.class);
        return p;
    }

    /** Drags the row at from onto the row at to, as a finger would. */
    private void drag(Phone p, String list, BaseQuickAdapter<?, ?> adapter, int from, int to) {
        // Calls the adapter's drag callbacks in the order a finger would trigger them: start, move
        // onto the target, end. The rows at from and to must be laid out, since their holders are
        // looked up by adapter position.
        RecyclerView rcy = (RecyclerView) p.find(list);
        BaseDraggableModule drag = adapter.getDraggableModule();
        RecyclerView.ViewHolder a = rcy.findViewHolderForAdapterPosition(from);
        drag.onItemDragStart(a);
        drag.onItemDragMoving(a, rcy.findViewHolderForAdapterPosition(to));
        drag.onItemDragEnd(a);
        // Gives the reordered list and any requests the drag sets off 400 ms of frames to finish.
        p.frames(400);
    }

    @Test
    public void addAFloorThenARoomFromTheHomeTab() {
        server.addIcon("HousePic", "http://127.0.0.1/pic.png", null);
        // These registered icons are what the add-room screen fetches; the wait on roomIconUrl and
        // roomPicUrl below depends on them.
        server.addIcon("HouseIcon", "http://127.0.0.1/icon.png", "http://127.0.0.1/icon_on.png");
        Phone p = main();
        // The menu's "add device" reads the house's floors and rooms, which the home tab loads after the house.
        HomeFg home = ((MainAc) p.top()).homeFg;
        assertTrue("the house's floors", p.waitUntil(() -> house.id.equals(home.houseData.getId()), 20000));
        p.tap("home_more");
        View add = ((MainAc) p.top()).homeFg.houseMenu.getContentView().findViewById(R.id.menu_add_device);
        // The menu entry reacts to touches only, so a press and a lift are sent to it directly
        // instead of a click.
        add.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        add.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        p.settle();
        // A house with no floors answers "add device" with a dialog asking to add floors first.
        assertEquals(p.top().getString(R.string.msg_addFloors), p.text("id_msg"));
        p.tap("textViewSubmit").waitFor(AddFloorAc.class);
        // Finish is tapped three times to walk the form's checks in order: missing name, then
        // missing floor number, then a valid form.
        p.tap("right_tv");
        assertEquals(p.top().getString(R.string.please_input_floor_name), p.toast());
        p.type("floor_name_edit", "Ground").tap("right_tv");
        assertEquals(p.top().getString(R.string.please_input_floor), p.toast());
        p.type("floor_num_edit", "1").tap("right_tv");
        p.waitFor(MainAc.class);
        // The home tab's "add a room" dialog (not a loading sign).
        assertTrue(p.waitUntil(() -> p.dialog() != null && p.dialog().findViewById(p.id("id_msg")) != null, 20000));
        assertEquals("Ground", server.store.floorsOf(house.id).get(0).name);
        assertEquals(p.top().getString(R.string.msg_addRoom), p.text("id_msg"));
        HomeAddRoomAc addRoom = p.tap("textViewSubmit").waitFor(HomeAddRoomAc.class);
        assertEquals("Ground", p.text("add_floor_name_tv"));
        assertTrue(p.waitUntil(() -> addRoom.roomIconUrl != null && addRoom.roomPicUrl != null, 20000));
        p.tap("right_tv");
        assertEquals(p.top().getString(R.string.enter_room_name), p.toast());
        // Tapping the name row opens an edit box; its confirm writes the name back before Finish
        // submits.
        p.tap("add_room_name_ll").type("edit_name", "Kitchen").tap("txt_confirm");
        p.tap("right_tv");
        p.waitFor(MainAc.class);
        Store.Floor ground = server.store.floorsOf(house.id).get(0);
        assertEquals("Kitchen", server.store.roomsOf(house.id, ground.id).get(0).name);
        // The home tab holds its own copy of the house, so the test waits for it to reload one
        // floor with one room.
        assertTrue("the home tab reloads the house", p.waitUntil(() -> home.houseData.getHouseFloors().size() == 1
                && home.houseData.getHouseFloors().get(0).getHouseRooms().size() == 1, 20000));
    }

    @Test
    public void renameThenDeleteARoom() {
        Store.Floor f = floor("Ground");
        Store.Room r = room(f, "Kitchen");
        room(f, "Hall");
        Phone p = roomManage();
        HomeTest.assertShown(p, "Kitchen");
        p.tapText("Kitchen").waitFor(AddRoomAc.class);
        // Confirming an empty name leaves the shown name unchanged.
        p.tap("edit_room_name_tv").type("content_et", "").tap("confirm_tv");
        assertEquals("an empty name is ignored", "Kitchen", p.text("edit_room_name_tv"));
        p.tap("edit_room_name_tv").type("content_et", "Cuisine").tap("confirm_tv").tap("right_tv");
        p.waitFor(RoomManageAc.class);
        assertEquals("Cuisine", r.name);
        HomeTest.assertShown(p, "Cuisine");
        p.tapText("Cuisine").waitFor(AddRoomAc.class);
        p.tap("delete_btn");
        // Confirms the delete in the dialog by tapping the entry with that string resource's text.
        p.tapText(p.top().getString(R.string.g001_003));
        p.waitFor(RoomManageAc.class);
        // The store returns null for a room it no longer holds.
        assertNull(server.store.room(house.id, r.id));
        // Waits for the list to reload without the deleted room, looking through whatever root is
        // in front.
        assertTrue(p.waitUntil(() -> HomeTest.findText(p.root(), "Cuisine") == null, 20000));
    }

    @Test
    public void sortTheDevicesOfARoom() {
        Store.Room r = room(floor("Ground"), "Kitchen");
        Store.Device a = HomeTest.lamp(server, r, "Lamp A");
        Store.Device b = HomeTest.lamp(server, r, "Lamp B");
        Phone p = roomManage();
        HomeTest.assertShown(p, "Kitchen");
        p.tapText("Kitchen").waitFor(AddRoomAc.class);
        p.tap("sort").waitFor(DeviceSortAc.class);
        // Seeing the second lamp shows the list has loaded both rows before anything is dragged.
        HomeTest.assertShown(p, "Lamp B");
        p.tap("right_tv");
        // Finish before any drag only shows the no_swap toast; it does not close the screen.
        assertEquals(p.top().getString(R.string.no_swap), p.toast());
        drag(p, "sort_rcy", ((DeviceSortAc) p.top()).adapter, 0, 1);
        p.tap("right_tv");
        p.waitFor(AddRoomAc.class);
        // After row 0 is dragged onto row 1, the order Finish sends puts B ahead of A in the
        // store.
        assertTrue("B comes first", b.sortNo < a.sortNo);
    }

    @Test
    public void moveADeviceToAnotherRoom() {
        Store.Floor f = floor("Ground");
        Store.Room kitchen = room(f, "Kitchen");
        Store.Room hall = room(f, "Hall");
        Store.Device d = HomeTest.lamp(server, kitchen, "Lamp");
        Phone p = roomManage();
        HomeTest.assertShown(p, "Kitchen");
        p.tapText("Kitchen").waitFor(AddRoomAc.class);
        p.tap("transfer").waitFor(DeviceTransferAc.class);
        HomeTest.assertShown(p, "Lamp");
        p.tap("submit");
        // Submitting with no device selected is refused with a toast, and nothing is sent.
        assertEquals(p.top().getString(R.string.please_select_device), p.toast());
        p.tap("select_all").tap("choose_target");
        HomeTest.assertShown(p, "Hall");
        p.tapText("Hall").tap("confirm").tap("submit");
        // The move is confirmed only once the store's device points at the hall.
        assertTrue(p.waitUntil(() -> hall.id.equals(d.roomId), 20000));
    }

    @Test
    public void reorderAndDeleteRooms() {
        Store.Floor f = floor("Ground");
        Store.Room kitchen = room(f, "Kitchen");
        Store.Room hall = room(f, "Hall");
        Store.Room study = room(f, "Study");
        Phone p = roomManage();
        HomeTest.assertShown(p, "Study");
        p.tap("room_sort_tv").waitFor(RoomSortAc.class);
        HomeTest.assertShown(p, "Hall");
        // Dragging row 0 onto row 1 swaps Kitchen and Hall, which the sortNo check below waits
        // for.
        drag(p, "room_sort_rcy", ((RoomSortAc) p.top()).roomAdapter, 0, 1);
        // The row's delete opens its menu, whose entry removes the row; Finish deletes the room.
        p.tap("delete_tv", 2).tapText("删除").tap("right_tv");
        assertTrue(p.waitUntil(() -> hall.sortNo < kitchen.sortNo, 20000));
        assertTrue(p.waitUntil(() -> server.store.room(house.id, study.id) == null, 20000));
        // The result stays up through the back key, until Confirm closes the screen.
        assertTrue(p.waitUntil(() -> !(p.dialog() instanceof LoadingDialog), 20000));
        p.back().tap("upload_confirm_tv");
        // Waits until RoomSortAc has left the front after Confirm closes it.
        assertTrue(p.waitUntil(() -> !(p.top() instanceof RoomSortAc), 20000));
    }
}
