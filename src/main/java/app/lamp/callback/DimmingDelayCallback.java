/*
 * On a 200 reply from a delay request for the dimming screen, cancels and clears any running
 * countdown timer, stores the reply's delay in the activity and resets the timing text to the
 * show_countdown string.
 */
package app.lamp.callback;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.lamp.DimmingAc;

import app.base.http.Callback;

public class DimmingDelayCallback implements Callback<BaseDataBean<DeviceDelayBean>> {
    public final DimmingAc activity;

    public DimmingDelayCallback(DimmingAc activity){this.activity = activity;}

    @Override
    public void onSuccess(BaseDataBean<DeviceDelayBean> baseDataBean) {
        if (baseDataBean.getCode() == 200) {
            if (DimmingAc.getCountDownTimer(activity) != null) {
                DimmingAc.getCountDownTimer(activity).cancel();
                // Clearing the field after cancel means the null check above sees no timer until a
                // new one is set.
                DimmingAc.setCountDownTimer(activity, null);
            }
            DimmingAc.setDelay(activity, baseDataBean.getData().getDelay());
            activity.timing.setText(activity.getString(R.string.show_countdown));
        }
    }

    @Override
    public void onError(Throwable th) {

    }
}
