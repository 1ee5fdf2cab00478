/*
 * On a 200 reply, records the delay id from the reply. It then starts the delay timer with the
 * delay held by the activity, which ColorTemDelayCallback sets, and with the switch's checked
 * state.
 */
package app.lamp.callback;

import android.widget.Switch;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.lamp.ColorTemLampAc;

import app.base.http.Callback;

public class ColorTemSwitchCallback implements Callback<BaseDataBean<DeviceDelayBean>> {
    public final ColorTemLampAc activity;
    public final Switch toggle;

    public ColorTemSwitchCallback(ColorTemLampAc activity, Switch toggle){
        this.activity = activity;
        this.toggle = toggle;
    }

    @Override
    public void onSuccess(BaseDataBean<DeviceDelayBean> baseDataBean) {
        if (baseDataBean.getCode() == 200) {
            ColorTemLampAc.setDelayId(activity,baseDataBean.getData().getId());
            // isChecked is read when the reply arrives, so a toggle changed while waiting is what
            // counts.
            ColorTemLampAc.startDelayTimer(activity, ColorTemLampAc.getDelay(activity), toggle.isChecked());
        }
    }

    @Override
    public void onError(Throwable th) {

    }
}
