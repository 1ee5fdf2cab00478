/*
 * Starts the control lamp countdown after a 200 reply, like ControlLampSwitchCallback but without
 * touching the stored timing id. It uses the activity's current delay and the switch's state at
 * reply time.
 */
package app.lamp.callback;

import android.widget.Switch;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.lamp.ControlLampAc;

import app.base.http.Callback;

public class ControlLampSwitchNoIdCallback implements Callback<BaseDataBean<DeviceDelayBean>> {
    public final ControlLampAc activity;
    public final Switch toggle;

    public ControlLampSwitchNoIdCallback(ControlLampAc activity,Switch toggle){
        this.activity = activity;
        this.toggle = toggle;
    }


    @Override
    public void onSuccess(BaseDataBean<DeviceDelayBean> baseDataBean) {
        if (baseDataBean.getCode() == 200) {
            // Other codes and errors leave any countdown as it was.
            ControlLampAc.startCountdownFor(activity,  ControlLampAc.getDelay(activity), toggle.isChecked());
        }
    }

    @Override
    public void onError(Throwable th) {

    }
}
