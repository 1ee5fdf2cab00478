package app.home.callback;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.activity.home.HomeDeviceAc;

import app.base.http.Callback;
import app.base.recycler.ItemViewHolder;

/**
 * Re-enables the tile's switch on both outcomes; HomeDeviceAc disables it while the request runs.
 * The owner parameter is not kept.
 */
public class HomeDeviceEnableCallback implements Callback<BaseDataBean<String>> {
    public final ItemViewHolder holder;


    public HomeDeviceEnableCallback(HomeDeviceAc.ItemBinder owner, ItemViewHolder holder) {
        this.holder=holder;
    }

    @Override
    public void onError(Throwable throwable) {
        /*接口调用失败*/
        holder.getView(R.id.device_item_sv).setEnabled(true);
    }

    @Override
    public void onSuccess(BaseDataBean<String> stringBaseDataBean) {
        /*接口调用成功*/
        holder.getView(R.id.device_item_sv).setEnabled(true);
    }
}
