/*
 * A floor header row for HouseListAdapter that shows only the floor name; type 0 matches
 * ITEM_TYPE_STICKY.
 */
package app.ui.househicker;

import app.ui.listmodel.ListItem;

public class HouseFloorItem extends ListItem {

    public String name;

    public HouseFloorItem(String id, String name) {
        super();
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
