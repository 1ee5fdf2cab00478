/*
 * After a 200 reply, starts the RGB lamp timer with the activity's current delay and the switch's
 * checked state, leaving the stored device record id unchanged, unlike RgbSwitchCallback.
 */
package app.lamp.callback;

import android.widget.Switch;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.lamp.RgbLampAc;

import app.base.http.Callback;

public class RgbSwitchNoIdCallback implements Callback<BaseDataBean<DeviceDelayBean>> {
    public final RgbLampAc activity;
    public final Switch toggle;


    public RgbSwitchNoIdCallback(RgbLampAc activity, Switch toggle) {
        this.activity = activity;
        this.toggle = toggle;
    }

    @Override
    public void onSuccess(BaseDataBean<DeviceDelayBean> baseDataBean) {
        if (baseDataBean.getCode() == 200) {
            // Errors and other codes start nothing.
            RgbLampAc.startTimerFor(activity, RgbLampAc.getDelay(activity), toggle.isChecked());
        }
    }

    @Override
    public void onError(Throwable th) {

    }
}
