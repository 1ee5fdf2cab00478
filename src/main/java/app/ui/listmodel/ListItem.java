/*
 * Base row for the multi-type adapters: the constants are the view-type keys, and the default is
 * sticky.
 */
package app.ui.listmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ListItem implements MultiItemEntity {
    public static final int ITEM_TYPE_STICKY = 0;
    public static final int ITEM_TYPE_OWNER = 1;

    public ListItem() {
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_STICKY;
    }
}
