/*
 * After a 200 reply to switching the curtains, starts the countdown from the activity's stored
 * delay and the switch's checked state at reply time. It stores nothing from the response, and
 * errors and other codes do nothing.
 */
package app.home.callback;

import android.widget.Switch;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.home.SwitchCurtainsAc;

import app.base.http.Callback;

public class SwitchCurtainsSwitchCallback implements Callback<BaseDataBean<DeviceDelayBean>> {
    public final SwitchCurtainsAc activity;
    public final Switch switchView;

    public SwitchCurtainsSwitchCallback(SwitchCurtainsAc activity, Switch switchView) {
        this.activity=activity;
        this.switchView=switchView;
    }

    @Override
    public void onSuccess(BaseDataBean<DeviceDelayBean> deviceDelayBeanBaseDataBean) {
        if(deviceDelayBeanBaseDataBean.getCode()==200)
            SwitchCurtainsAc.startCountDownFromDelay(activity,SwitchCurtainsAc.getDelay(activity),switchView.isChecked());

    }

    @Override
    public void onError(Throwable throwable) {
        //调接口失败回调
    }
}
