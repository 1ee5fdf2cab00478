/*
 * Handles the reply to a device config time change. On code 200 it writes the picked time into the
 * list item at the stored position, refreshes the adapter, dismisses the dialog and restores full
 * background alpha. Other codes and errors change nothing, so the dialog stays open.
 */
package app.home.callback;

import android.app.Dialog;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceConfigBean;
import com.priralia.onlink.view.activity.home.DeviceConfigAc;

import app.base.http.Callback;

public class DeviceConfigCallback implements Callback<BaseDataBean<String>> {
    public final DeviceConfigAc activity;
    /**
     * Adapter index of the edited item; it must still refer to the same item when the reply
     * arrives.
     */
    public final int position;
    public final Dialog dialog;

    public DeviceConfigCallback(DeviceConfigAc activity,int position,Dialog dialog) {
        this.activity=activity;
        this.position=position;
        this.dialog=dialog;
    }

    @Override
    public void onSuccess(BaseDataBean<String> stringBaseDataBean) {
        if (stringBaseDataBean.getCode()==200){
            /*设置时间后改变列表item的值*/
            DeviceConfigAc.getConfigAdapter(activity).getItems().get(position).setVal(DeviceConfigAc.getPickedTime(activity));
            DeviceConfigAc.getConfigAdapter(activity).notifyDataSetChanged();
            dialog.dismiss();
            activity.setBackgroundAlpha(1f);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        /*设置失败回调*/
    }
}
