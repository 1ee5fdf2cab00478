/*
 * A list of rooms is shown, followed for an owner by one extra floor row, and taps are reported
 * with a numeric type code. updateRooms stores the rooms and role and calls rebuildItems.
 * rebuildItems turns each room into a RoomItem and appends an OwnerFloorItem for the first room's
 * floor when the role is "Owner" and at least one room exists. convert binds room rows with the
 * room layout and the extra row with the second layout. The listener must be set before any row is
 * tapped.
 */
package app.ui.listmodel;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.priralia.onlink.R;
import com.priralia.onlink.adapter.roomadapter.RoomItem;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RoomAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {

    /**
     * Starts as an empty list so rebuildItems works before updateRooms runs; updateRooms replaces
     * it with the caller's list itself rather than a copy.
     */
    public List<HomeHouseListBean.HouseFloorsBean.HouseRoomsBean> rooms = new ArrayList<>();
    public OnRoomClickListener listener;
    public String role;

    public void updateRooms(List<HomeHouseListBean.HouseFloorsBean.HouseRoomsBean> rooms, String role) {
        this.rooms = rooms;
        this.role = role;
        rebuildItems();
    }

    public interface OnRoomClickListener {
        void onRoomClicked(Object obj, int type);
    }

    public void setOnItemClickListener(OnRoomClickListener listener) {
        this.listener = listener;
    }

    public RoomAdapter(Context context) {
        super(new ArrayList<>());
        addItemType(ListItem.ITEM_TYPE_STICKY, R.layout.item_adapter_room);
        addItemType(ListItem.ITEM_TYPE_OWNER, R.layout.item_addroom);
    }

    @Override
    public void convert(BaseViewHolder helper, ListItem item) {
        helper.itemView.setTag("0");
        // RoomItem rows are bound only when they carry the sticky view type, and a tap reports the
        // RoomItem with type 4.
        if (item instanceof RoomItem && helper.getItemViewType() == ListItem.ITEM_TYPE_STICKY) {
            RoomItem roomItem = (RoomItem) item;
            FrameLayout checkIcon = helper.itemView.findViewById(R.id.fl_check);
            TextView tv_room_name = helper.itemView.findViewById(R.id.tv_room_name);
            checkIcon.setVisibility(View.VISIBLE);
            tv_room_name.setText(roomItem.getRoomName());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRoomClicked(roomItem, 4);
                }
            });
        }

        // This is a separate if rather than an else. The extra row reports its OwnerFloorItem with
        // type 3, so the listener tells the two rows apart by that code.
        if (item instanceof OwnerFloorItem && helper.getItemViewType() == ListItem.ITEM_TYPE_OWNER) {
            OwnerFloorItem ownerFloor = (OwnerFloorItem) item;
            helper.itemView.setVisibility(View.VISIBLE);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRoomClicked(ownerFloor, 3);
                }
            });
        }
    }

    public void rebuildItems() {
        List<ListItem> items = new ArrayList<>();
        for (int i = 0; i < rooms.size(); i++) {
            HomeHouseListBean.HouseFloorsBean.HouseRoomsBean room = rooms.get(i);
            // The last two constructor arguments are false for every room on each rebuild.
            RoomItem roomItem = new RoomItem(room.getId(), room.getName(), room.getIcon(), room.getFloorId(), room.getFloorName(), room.getPic(), false, false);
            items.add(roomItem);
        }
        // Example: three rooms with role "Owner" give four rows, the last using the floor of
        // rooms.get(0); any other role, or no rooms, gives only the room rows. role is checked for
        // emptiness first, so a null role never reaches equals.
        if (rooms.size() > 0 && StringUtils.isNotEmpty(role) && role.equals("Owner")) {
            items.add(new OwnerFloorItem(false, rooms.get(0).getFloorId(), rooms.get(0).getFloorName()));
        }
        getData().clear();
        getData().addAll(items);
        notifyDataSetChanged();
    }
}
