/*
 * Applies the reply to a delay setting on the sliding window screen. On code 200 it cancels and
 * clears any running countdown timer, stores the returned delay and sets the timing label to the
 * "soon" text. Errors and other codes change nothing.
 */
package app.home.callback;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.home.SlideWindowAc;

import app.base.http.Callback;

/**
 * 描述：设置延时
 */
public class SlideWindowDelayCallback implements Callback<BaseDataBean<DeviceDelayBean>>{
    public final SlideWindowAc activity;

    public SlideWindowDelayCallback(SlideWindowAc activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess(BaseDataBean<DeviceDelayBean> deviceDelayBeanBaseDataBean) {
        if(deviceDelayBeanBaseDataBean.getCode()==200){
            // The timer is cancelled and cleared first, so no countdown from the earlier delay
            // keeps running.
            if(SlideWindowAc.getCountDownTimer(activity)!=null){
                SlideWindowAc.getCountDownTimer(activity).cancel();
                SlideWindowAc.setCountDownTimer(activity, null);
            }
            // On a 200 reply, getData() must be non-null.
            SlideWindowAc.setDelay(activity,deviceDelayBeanBaseDataBean.getData().getDelay());
            activity.timing.setText(activity.getString(R.string.soon));
        }
    }

    @Override
    public void onError(Throwable throwable) {
        /*调接口失败回调*/
    }
}
