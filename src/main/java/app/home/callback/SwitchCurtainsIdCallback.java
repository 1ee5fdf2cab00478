/*
 * On a 200 reply, stores the delay record id from the reply, then starts the curtain countdown
 * from the delay the activity already holds and the switch's current state. Errors and other codes
 * do nothing.
 */
package app.home.callback;

import android.widget.Switch;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.home.SwitchCurtainsAc;

import app.base.http.Callback;

public class SwitchCurtainsIdCallback implements Callback<BaseDataBean<DeviceDelayBean>> {
    public final SwitchCurtainsAc activity;
    public final Switch switchView;

    public SwitchCurtainsIdCallback(SwitchCurtainsAc activity, Switch switchView) {
        this.activity=activity;
        this.switchView=switchView;
    }

    @Override
    public void onSuccess(BaseDataBean<DeviceDelayBean> deviceDelayBeanBaseDataBean) {
        if(deviceDelayBeanBaseDataBean.getCode()==200){
            SwitchCurtainsAc.setDelayId(activity,deviceDelayBeanBaseDataBean.getData().getId());
            // The delay is read from the activity, not from this reply, and the switch is read at
            // reply time.
            SwitchCurtainsAc.startCountDownFromDelay(activity,SwitchCurtainsAc.getDelay(activity),switchView.isChecked());
        }
    }

    @Override
    public void onError(Throwable throwable) {
              //调接口失败回调
    }
}
