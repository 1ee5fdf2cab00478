/*
 * Shows home device records in a drag-capable quick list, inflating the dashboard device item for
 * each row and filling its icon through the app's ImageLoader and its label with the record's
 * name.
 */
package app.base.recycler;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.base.util.ImageLoader;
import com.chad.library.adapter.base.module.DraggableModule;

public class DeviceAdapter extends BaseQuickAdapter<HomeDeviceBean.RecordsBean, BaseViewHolder> implements DraggableModule {

    /**
     * Passed to ImageLoader on every bind.
     */
    public Context context;

    public DeviceAdapter(Context context) {
        super(R.layout.item_dashboard_device);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, HomeDeviceBean.RecordsBean homeRoomInfo) {
        // Both views are looked up by id on each bind rather than cached in the holder.
        ImageView imageView = holder.itemView.findViewById(R.id.device_icon);
        TextView name = holder.itemView.findViewById(R.id.device_name);
        ImageLoader.load(context,homeRoomInfo.getIcon(),imageView);
        name.setText(homeRoomInfo.getName());
    }
}
