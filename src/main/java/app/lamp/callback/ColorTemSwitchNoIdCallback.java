/*
 * After a 200 reply, does what ColorTemSwitchCallback does but leaves the stored delay id
 * unchanged. It only starts the delay timer with the activity's current delay and the switch
 * state.
 */
package app.lamp.callback;

import android.widget.Switch;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.lamp.ColorTemLampAc;

import app.base.http.Callback;

public class ColorTemSwitchNoIdCallback implements Callback<BaseDataBean<DeviceDelayBean>> {
    public final ColorTemLampAc activity;
    public final Switch toggle;

    public ColorTemSwitchNoIdCallback(ColorTemLampAc activity, Switch toggle){
        this.activity = activity;
        this.toggle = toggle;
    }

    @Override
    public void onSuccess(BaseDataBean<DeviceDelayBean> baseDataBean) {
        if (baseDataBean.getCode() == 200) {
            // Errors and other codes start no timer.
            ColorTemLampAc.startDelayTimer(activity,  ColorTemLampAc.getDelay(activity), toggle.isChecked());
        }
    }

    @Override
    public void onError(Throwable th) {

    }
}
