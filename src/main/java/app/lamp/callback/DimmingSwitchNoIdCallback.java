/*
 * After a 200 reply, restarts the dimming countdown with the activity's current delay and the
 * switch's checked state, leaving the stored delay id unchanged, unlike DimmingSwitchCallback.
 */
package app.lamp.callback;

import android.widget.Switch;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.lamp.DimmingAc;

import app.base.http.Callback;

public class DimmingSwitchNoIdCallback implements Callback<BaseDataBean<DeviceDelayBean>> {
    public final DimmingAc activity;
    public final Switch toggle;

    public DimmingSwitchNoIdCallback(DimmingAc activity, Switch toggle) {
        this.activity = activity;
        this.toggle = toggle;
    }

    @Override
    public void onSuccess(BaseDataBean<DeviceDelayBean> baseDataBean) {
        if (baseDataBean.getCode() == 200) {
            // Errors and other codes leave the countdown as it was.
            DimmingAc.restartCountDown(activity, DimmingAc.getDelay(activity), toggle.isChecked());
        }
    }

    @Override
    public void onError(Throwable th) {

    }
}
