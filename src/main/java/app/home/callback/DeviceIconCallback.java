/*
 * Completes one load-more page of device icons. An error finishes the footer as failed, and any
 * reply finishes it as succeeded. Only a 200 reply then loads the page into the activity and
 * advances the page counter.
 */
package app.home.callback;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceIconBean;
import com.priralia.onlink.view.activity.home.DeviceIconAc;

import app.base.http.Callback;

public class DeviceIconCallback implements Callback<BaseDataBean<DeviceIconBean>> {
    public final DeviceIconAc activity;

    public DeviceIconCallback(DeviceIconAc activity) {
        this.activity=activity;
    }

    @Override
    public void onError(Throwable throwable) {
        /*接口调用失败*/
        activity.refresh.finishLoadMore(false);
    }

    @Override
    public void onSuccess(BaseDataBean<DeviceIconBean> deviceIconBeanBaseDataBean) {
        /*接口调用成功*/
        activity.refresh.finishLoadMore(true);
        if(deviceIconBeanBaseDataBean.getCode()==200){
            // The counter moves only after a 200 page is loaded, so errors and other codes leave
            // it unchanged.
            DeviceIconAc.loadPageResult(activity,deviceIconBeanBaseDataBean.getData(),true);
            DeviceIconAc.nextPage(activity);
        }

    }
}
