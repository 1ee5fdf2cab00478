/*
 * On a 200 reply, stores the delay record id from the reply, then starts the countdown from the
 * delay the activity already holds and the switch's current state. Errors and other codes do
 * nothing.
 */
package app.home.callback;

import android.widget.Switch;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.home.SlideWindowAc;

import app.base.http.Callback;

public class SlideWindowIdCallback implements Callback<BaseDataBean<DeviceDelayBean>> {
    public final SlideWindowAc activity;
    public final Switch switchView;

    public SlideWindowIdCallback(SlideWindowAc activity, Switch switchView) {
        this.activity=activity;
        this.switchView=switchView;
    }

    @Override
    public void onSuccess(BaseDataBean<DeviceDelayBean> deviceDelayBeanBaseDataBean) {
        if(deviceDelayBeanBaseDataBean.getCode()==200){
            SlideWindowAc.setDelayId(activity,deviceDelayBeanBaseDataBean.getData().getId());
            // The delay comes from the activity, not from this reply, and the switch is read now,
            // at reply time.
            SlideWindowAc.callStartCountdown(activity,SlideWindowAc.getDelay(activity),switchView.isChecked());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        /*调接口失败回调*/
    }
}
