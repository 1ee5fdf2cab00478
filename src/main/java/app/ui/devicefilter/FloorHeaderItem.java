package app.ui.devicefilter;

import app.ui.listmodel.ListItem;

/**
 * Header row that gives a floor name and, if one is set, a room name.
 */
public class FloorHeaderItem extends ListItem {

    public String floorName;
    public String roomName;

    public FloorHeaderItem(String floorName, String roomName) {
        super();
        this.floorName = floorName;
        this.roomName = roomName;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getRoomName() {
        return roomName;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_STICKY;
    }
}
