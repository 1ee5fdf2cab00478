/*
 * On a 200 reply, stores the reply's id as the dimming delay id. It then restarts the countdown
 * with the activity's delay, which DimmingDelayCallback sets, and the switch's checked state.
 */
package app.lamp.callback;

import android.widget.Switch;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.lamp.DimmingAc;

import app.base.http.Callback;

public class DimmingSwitchCallback implements Callback<BaseDataBean<DeviceDelayBean>> {
    public final DimmingAc activity;
    public final Switch toggle;

    public DimmingSwitchCallback(DimmingAc activity,Switch toggle){
        this.activity = activity;
        this.toggle = toggle;
    }

    @Override
    public void onSuccess(BaseDataBean<DeviceDelayBean> baseDataBean) {
        if (baseDataBean.getCode() == 200) {
            DimmingAc.setDelayId(activity,baseDataBean.getData().getId());
            // isChecked is read when the reply arrives; other codes and errors restart nothing.
            DimmingAc.restartCountDown(activity,DimmingAc.getDelay(activity), toggle.isChecked());
        }
    }

    @Override
    public void onError(Throwable th) {

    }
}
