/*
 * A trailing row in RoomAdapter that stands for a floor by id and name; it binds with the
 * ITEM_TYPE_OWNER layout, and RoomAdapter adds it when the role is "Owner".
 */
package app.ui.listmodel;

public class OwnerFloorItem extends ListItem {

    public String floorId;
    public String floorName;

    public OwnerFloorItem(Boolean isVisitor, String floorId, String floorName) {
        super();
        this.floorId = floorId;
        this.floorName = floorName;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_OWNER;
    }
}
