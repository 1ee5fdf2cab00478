/*
 * On a 200 reply from a delay request for the RGB lamp screen, stops and clears any running
 * countdown timer, stores the reply's delay in the activity and resets the timing text to the
 * show_countdown string.
 */
package app.lamp.callback;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.lamp.RgbLampAc;

import app.base.http.Callback;

public class RgbDelayCallback implements Callback<BaseDataBean<DeviceDelayBean>> {
    public final RgbLampAc activity;

    public RgbDelayCallback(RgbLampAc activity){this.activity = activity;}

    @Override
    public void onSuccess(BaseDataBean<DeviceDelayBean> baseDataBean) {
        if (baseDataBean.getCode() == 200) {
            if (RgbLampAc.getCountDownTimer(activity) != null) {
                RgbLampAc.getCountDownTimer(activity).cancel();
                // Nulling after cancel lets the null check above skip a timer that is already
                // stopped.
                RgbLampAc.setCountDownTimer(activity, null);
            }
            RgbLampAc.setDelay(activity, baseDataBean.getData().getDelay());
            activity.timing.setText(activity.getString(R.string.show_countdown));
        }
    }

    @Override
    public void onError(Throwable th) {

    }
}
