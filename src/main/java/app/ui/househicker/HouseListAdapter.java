/*
 * A house's floors are shown as headers with their rooms beneath, and one room can be picked.
 * setHouses flattens the floor/room tree into HouseFloorItem and HouseRoomItem entries. convert
 * binds headers by name and room rows by selection state. A room tap stores the room's id in
 * selectedId, redraws the whole list and passes the HouseRoomItem to the listener, which must be
 * set before any tap.
 */
package app.ui.househicker;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.base.util.StringUtils;
import app.ui.listmodel.ListItem;

import java.util.ArrayList;
import java.util.List;

public class HouseListAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {
    public Context context;

    public OnHouseSelectListener listener;

    /**
     * Holds the id of the chosen room; room rows compare their roomId against it while binding,
     * and null or empty means no room is chosen.
     */
    public String selectedId;

    public interface OnHouseSelectListener {
        void onSelected(Object obj);
    }

    public void setOnItemClickListener(OnHouseSelectListener listener) {
        this.listener = listener;
    }

    public HouseListAdapter(Context context) {
        super();
        this.context = context;
        addItemType(ListItem.ITEM_TYPE_STICKY, R.layout.item_adapter_select);
        addItemType(ListItem.ITEM_TYPE_OWNER, R.layout.item_adapter_select2);
    }

    @Override
    public void convert(BaseViewHolder helper, ListItem item) {
        // HouseFloorItem reports type 0, the sticky key, so headers land here; every other item is
        // treated as a HouseRoomItem.
        if (item instanceof HouseFloorItem && helper.getItemViewType() == ListItem.ITEM_TYPE_STICKY) {
            HouseFloorItem floorItem = (HouseFloorItem) item;
            //楼层和分组数据
            TextView tv_title = helper.itemView.findViewById(R.id.tv_title);
            tv_title.setText(floorItem.getName());
        } else {
            HouseRoomItem roomItem = (HouseRoomItem) item;
            TextView nameView = helper.itemView.findViewById(R.id.tv_deviceName);
            FrameLayout checkIcon=helper.itemView.findViewById(R.id.check_icon) ;
            nameView.setText(roomItem.getRoomName());
            // selectedId is tested before equals, so an empty selection never matches. Each roomId
            // must be non-null because equals is called on it.
            if (StringUtils.isNotEmpty(selectedId)&&roomItem.getRoomId().equals(selectedId)) {
                nameView.setTextColor(Color.WHITE);
                checkIcon.setBackground(context.getDrawable(R.drawable.form_item_selected));
            } else {
                nameView.setTextColor(context.getColor(R.color.form_gray_27));
                checkIcon.setBackground(context.getDrawable(R.drawable.form_item_unselece));
            }
            // Unlike FilterDeviceAdapter, a second tap on the chosen room keeps it selected, and
            // the whole list is redrawn rather than two rows. The listener receives the
            // HouseRoomItem, not just its id.
            helper.itemView.setOnClickListener(view -> {
                selectedId = roomItem.getRoomId();
                notifyDataSetChanged();
                listener.onSelected(roomItem);
            });
        }
    }

    public void setHouses(HomeHouseListBean houseList) {
        List<ListItem> items = new ArrayList<>();
        // Each floor header is followed by all of its rooms, so a floor with no rooms still gets a
        // header. houseList and its floor and room lists must be non-null.
        for (HomeHouseListBean.HouseFloorsBean groupBean : houseList.getHouseFloors()) {
            items.add(new HouseFloorItem(groupBean.getId(),groupBean.getName()));
            for (HomeHouseListBean.HouseFloorsBean.HouseRoomsBean item : groupBean.getHouseRooms()) {
                items.add(new HouseRoomItem(groupBean.getId(),groupBean.getName(),item.getId(),item.getName()));
            }
        }
        getData().clear();
        getData().addAll(items);
        notifyDataSetChanged();
    }

}
