/*
 * On a 200 reply, saves the reply's id as the activity's timing id. It then starts a countdown
 * from the delay the activity holds, which ControlLampDelayCallback stores, using the switch's
 * checked state.
 */
package app.lamp.callback;

import android.widget.Switch;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.lamp.ControlLampAc;

import app.base.http.Callback;

public class ControlLampSwitchCallback implements Callback<BaseDataBean<DeviceDelayBean>> {
    public final ControlLampAc activity;
    public final Switch toggle;

    public ControlLampSwitchCallback(ControlLampAc activity, Switch toggle){
        this.activity = activity;
        this.toggle = toggle;
    }

    @Override
    public void onSuccess(BaseDataBean<DeviceDelayBean> baseDataBean) {
        if (baseDataBean.getCode() == 200) {
            ControlLampAc.setTimingId(activity,baseDataBean.getData().getId());
            // The switch state is taken at reply time, not at request time; errors and other codes
            // start nothing.
            ControlLampAc.startCountdownFor(activity, ControlLampAc.getDelay(activity), toggle.isChecked());
        }
    }

    @Override
    public void onError(Throwable th) {

    }
}
