/*
 * Lists the rooms of a house floor in a drag-capable quick list, one text row per room, showing
 * the room's name in the text view of the shared text item layout.
 */
package app.base.recycler;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.DraggableModule;

public class HouseRoomAdapter extends BaseQuickAdapter<HomeHouseListBean.HouseFloorsBean.HouseRoomsBean, BaseViewHolder> implements DraggableModule {

    public HouseRoomAdapter() {
        super(R.layout.item_text);
    }

    @Override
    public void convert(BaseViewHolder holder, HomeHouseListBean.HouseFloorsBean.HouseRoomsBean s) {
        holder.setText(R.id.text, s.getName());
    }
}
