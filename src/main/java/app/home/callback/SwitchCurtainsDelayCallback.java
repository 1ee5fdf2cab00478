/*
 * Applies the reply to a curtain delay setting. On code 200 it cancels and clears any running
 * countdown timer, stores the returned delay and sets the timing label to the "soon" text. Errors
 * and other codes leave the timer and label as they were.
 */
package app.home.callback;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.home.SwitchCurtainsAc;

import app.base.http.Callback;

public class SwitchCurtainsDelayCallback implements Callback<BaseDataBean<DeviceDelayBean>>{
    public final SwitchCurtainsAc activity;

    public SwitchCurtainsDelayCallback(SwitchCurtainsAc activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess(BaseDataBean<DeviceDelayBean> deviceDelayBeanBaseDataBean) {
        if(deviceDelayBeanBaseDataBean.getCode()==200){
            // Cancelling and nulling the timer first means no countdown from the earlier delay
            // keeps running.
            if(SwitchCurtainsAc.getCountDownTimer(activity)!=null){
                SwitchCurtainsAc.getCountDownTimer(activity).cancel();
                SwitchCurtainsAc.setCountDownTimer(activity, null);
            }
            // On a 200 reply, getData() must be non-null.
            SwitchCurtainsAc.setDelay(activity,deviceDelayBeanBaseDataBean.getData().getDelay());
            activity.timing.setText(activity.getString(R.string.soon));
        }
    }

    @Override
    public void onError(Throwable throwable) {
          //调接口失败回调
    }
}
