/*
 * Applies a new delay from the server to the color temperature lamp screen. On a 200 reply it
 * stops and clears any running countdown timer, stores the reply's delay in the activity and
 * resets the timing text to the show_countdown string.
 */
package app.lamp.callback;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.lamp.ColorTemLampAc;

import app.base.http.Callback;

public class ColorTemDelayCallback implements Callback<BaseDataBean<DeviceDelayBean>> {
    public final ColorTemLampAc activity;

    public ColorTemDelayCallback(ColorTemLampAc activity){
        this.activity = activity;
    }


    @Override
    public void onSuccess(BaseDataBean<DeviceDelayBean> baseDataBean) {
        if (baseDataBean.getCode() == 200) {
            if (ColorTemLampAc.getCountDownTimer(activity) != null) {
                ColorTemLampAc.getCountDownTimer(activity).cancel();
                // Nulling the field after cancel lets the null check above skip a timer that is
                // already stopped.
                ColorTemLampAc.setCountDownTimer(activity, null);
            }
            ColorTemLampAc.setDelay(activity, baseDataBean.getData().getDelay());
            activity.timing.setText(activity.getString(R.string.show_countdown));
        }
    }

    @Override
    public void onError(Throwable th) {

    }
}
