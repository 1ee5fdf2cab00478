/*
 * Applies a server-sent delay to the control lamp screen. On a 200 reply any running countdown
 * timer is cancelled and cleared, the reply's delay is stored in the activity, and the timing text
 * is reset to the show_countdown string.
 */
package app.lamp.callback;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.lamp.ControlLampAc;

import app.base.http.Callback;

public class ControlLampDelayCallback implements Callback<BaseDataBean<DeviceDelayBean>> {
    public final ControlLampAc activity;

    public ControlLampDelayCallback(ControlLampAc activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseDataBean<DeviceDelayBean> baseDataBean) {
        if (baseDataBean.getCode() == 200) {
            if (ControlLampAc.getCountDownTimer(activity) != null) {
                ControlLampAc.getCountDownTimer(activity).cancel();
                // Setting the field to null after cancel keeps the null check above from
                // cancelling the same stopped timer again.
                ControlLampAc.setCountDownTimer(activity, null);
            }
            ControlLampAc.setDelay(activity, baseDataBean.getData().getDelay());
            activity.timing.setText(activity.getString(R.string.show_countdown));
        }
    }

    @Override
    public void onError(Throwable th) {

    }
}
