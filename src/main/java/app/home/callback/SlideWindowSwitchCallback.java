/*
 * After a 200 reply to opening or closing the window, starts the countdown from the activity's
 * stored delay and the switch's state at reply time. Unlike the id reply, it stores nothing from
 * the response. Errors and other codes do nothing.
 */
package app.home.callback;

import android.widget.Switch;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.home.SlideWindowAc;

import app.base.http.Callback;

/**
 * 描述：开关门窗
 */
public class SlideWindowSwitchCallback implements Callback<BaseDataBean<DeviceDelayBean>> {
    public final SlideWindowAc activity;
    public final Switch switchView;

    public SlideWindowSwitchCallback(SlideWindowAc activity, Switch switchView) {
        this.activity=activity;
        this.switchView=switchView;
    }

    @Override
    public void onSuccess(BaseDataBean<DeviceDelayBean> deviceDelayBeanBaseDataBean) {
        if(deviceDelayBeanBaseDataBean.getCode()==200){
            SlideWindowAc.callStartCountdown(activity,SlideWindowAc.getDelay(activity),switchView.isChecked());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        /*调接口失败回调*/

    }
}
