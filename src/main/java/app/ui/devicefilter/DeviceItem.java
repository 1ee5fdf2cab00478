/*
 * A selectable device row for FilterDeviceAdapter that holds the id used for selection and the
 * name shown; it always reports ITEM_TYPE_OWNER.
 */
package app.ui.devicefilter;

import app.ui.listmodel.ListItem;

public class DeviceItem extends ListItem {

    public String itemId;
    public String itemName;

    public DeviceItem(String itemId, String itemName) {
        super();
        this.itemId = itemId;
        this.itemName = itemName;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_OWNER;
    }
}
