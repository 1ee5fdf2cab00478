/*
 * Grouped device data is flattened into floor/room header rows and device rows, and at most one
 * device is tracked as selected. replaceDevices builds the FloorHeaderItem and DeviceItem entries.
 * convert binds each row by view type, highlights the row whose id equals selectedId, and installs
 * a tap handler. That handler toggles the selection, refreshes the affected rows and reports the
 * new id, or null, to the listener. setOnItemClickListener has to be called before any row is
 * tapped, because the handler calls the listener directly.
 */
package app.ui.devicefilter;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.DeviceDetailBean;
import com.priralia.onlink.bean.FilterDeviceBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.base.util.StringUtils;
import app.ui.listmodel.ListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FilterDeviceAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {
    public Context context;

    public OnFilterSelectListener listener;

    /**
     * Holds the id of the selected device, or null when none is selected; each DeviceItem id is
     * compared against it while binding.
     */
    public String selectedId;

    /**
     * Holds the layout position of the row last bound as selected; it changes only when that row
     * is bound, and is used to refresh the old row when another device is chosen.
     */
    public int selectedPosition;

    public interface OnFilterSelectListener {
        void onSelected(Object obj);
    }

    public void setOnItemClickListener(OnFilterSelectListener listener) {
        this.listener = listener;
    }

    public FilterDeviceAdapter(Context context) {
        super();
        this.context = context;
        // The two view-type keys map to the header layout and the device-row layout, so each
        // item's getItemType must return one of them.
        addItemType(ListItem.ITEM_TYPE_STICKY, R.layout.item_adapter_select);
        addItemType(ListItem.ITEM_TYPE_OWNER, R.layout.item_adapter_select2);
    }

    @Override
    public void convert(BaseViewHolder helper, ListItem item) {
        if (item instanceof FloorHeaderItem && helper.getItemViewType() == ListItem.ITEM_TYPE_STICKY) {
            //楼层和分组数据
            FloorHeaderItem headerItem = (FloorHeaderItem) item;
            TextView tv_title = helper.itemView.findViewById(R.id.tv_title);
            // Example: floor "F1" with room "Kitchen" shows "F1/Kitchen"; when
            // StringUtils.isNotEmpty rejects the room name, only "F1" is shown.
            if(StringUtils.isNotEmpty(headerItem.getRoomName())){
                tv_title.setText(headerItem.getFloorName()+"/"+headerItem.getRoomName());
            }else{
                tv_title.setText(headerItem.getFloorName());
            }
        } else {
            // Any item that is not a FloorHeaderItem bound with the sticky type is cast to
            // DeviceItem here.
            DeviceItem deviceItem = (DeviceItem) item;
            TextView nameView = helper.itemView.findViewById(R.id.tv_deviceName);
            FrameLayout checkIcon=helper.itemView.findViewById(R.id.check_icon) ;
            nameView.setText(deviceItem.getItemName());
            // selectedId is tested first, so an empty selection never matches. Recording the
            // position here lets a later tap on another device refresh this row.
            if (StringUtils.isNotEmpty(selectedId)&&deviceItem.getItemId().equals(selectedId)) {
                selectedPosition = helper.getLayoutPosition();
                nameView.setTextColor(Color.WHITE);
                checkIcon.setBackground(context.getDrawable(R.drawable.form_item_selected));
            } else {
                nameView.setTextColor(context.getColor(R.color.form_gray_27));
                checkIcon.setBackground(context.getDrawable(R.drawable.form_item_unselece));
            }
            // Choosing a new device refreshes the previously selected row and then this one.
            // Tapping the selected device again refreshes only this row, which now draws as
            // unselected.
            helper.itemView.setOnClickListener(view -> {
                // tapping the selected device again clears the selection
                if (Objects.equals(selectedId, deviceItem.getItemId())) {
                    selectedId = null;
                } else {
                    selectedId = deviceItem.getItemId();
                    notifyItemChanged(selectedPosition);
                }
                notifyItemChanged(helper.getLayoutPosition());
                listener.onSelected(selectedId);
            });
        }
    }

    public void replaceDevices(List<FilterDeviceBean> devices) {
        List<ListItem> items = new ArrayList<>();
        // A null or empty list still falls through to the clear below, leaving the adapter with no
        // rows.
        if (devices != null && devices.size() > 0) {
            for (int i = 0; i < devices.size(); i++) {
                FilterDeviceBean group = devices.get(i);
                // Groups with no devices get no header, so empty floors or rooms never appear.
                if (group.getDetailBeanList().size() > 0) {
                    items.add(new FloorHeaderItem(group.getFloorName(),group.getRoomName()));
                }
                for (int j = 0; j < group.getDetailBeanList().size(); j++) {
                    DeviceDetailBean item = group.getDetailBeanList().get(j);
                    items.add(new DeviceItem(item.getId(), item.getName()));
                }
            }
        }
        // selectedId is not reset, so after a reload a device with the same id is still
        // highlighted.
        getData().clear();
        getData().addAll(items);
        notifyDataSetChanged();
    }

}
