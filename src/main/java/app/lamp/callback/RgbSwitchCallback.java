/*
 * On a 200 reply, stores the reply's id as the activity's device record id. It then starts a timer
 * with the delay the activity holds, which RgbDelayCallback sets, and the switch's checked state.
 */
package app.lamp.callback;

import android.widget.Switch;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.lamp.RgbLampAc;

import app.base.http.Callback;

public class RgbSwitchCallback implements Callback<BaseDataBean<DeviceDelayBean>> {
    public final RgbLampAc activity;
    public final Switch toggle;

    public RgbSwitchCallback(RgbLampAc activity, Switch toggle) {
        this.activity = activity;
        this.toggle = toggle;
    }

    @Override
    public void onSuccess(BaseDataBean<DeviceDelayBean> baseDataBean) {
        if (baseDataBean.getCode() == 200) {
            RgbLampAc.setDeviceRecordId(activity, baseDataBean.getData().getId());
            // The switch state is read when the reply arrives; other codes and errors start no
            // timer.
            RgbLampAc.startTimerFor(activity, RgbLampAc.getDelay(activity), toggle.isChecked());
        }
    }

    @Override
    public void onError(Throwable th) {

    }
}
