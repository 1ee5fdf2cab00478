/*
 * A room row for HouseListAdapter that carries its own id and name together with those of its
 * floor, so the listener gets the full location from one object. Its type 1 equals
 * ITEM_TYPE_OWNER.
 */
package app.ui.househicker;

import app.ui.listmodel.ListItem;

public class HouseRoomItem extends ListItem {

    public String floorId;
    public String floorName;
    public String roomId;
    public String roomName;

    public HouseRoomItem(String floorId, String floorName, String roomId, String roomName) {
        super();
        this.floorId = floorId;
        this.floorName = floorName;
        this.roomId = roomId;
        this.roomName = roomName;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
