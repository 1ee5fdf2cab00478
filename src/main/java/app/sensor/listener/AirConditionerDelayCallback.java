/*
 * Takes the stored delay for the air conditioner screen. On a 200 reply it stops any running
 * countdown, records the delay from the response and resets the timing label to its title text.
 * Other codes and errors change nothing.
 */
package app.sensor.listener;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.sensor.AirConditionerAc;

import app.base.http.Callback;

public class AirConditionerDelayCallback implements Callback<BaseDataBean<DeviceDelayBean>> {
	public final AirConditionerAc activity;

	public AirConditionerDelayCallback(AirConditionerAc activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseDataBean<DeviceDelayBean> baseDataBean) {
		if (baseDataBean.getCode() == 200) {
			// The reference is set to null after cancel, so later null checks see that no
			// countdown is running.
			if (AirConditionerAc.getCountDownTimer(this.activity) != null) {
				AirConditionerAc.getCountDownTimer(this.activity).cancel();
				AirConditionerAc.setCountDownTimer(this.activity, null);
			}
			AirConditionerAc.setDelay(this.activity, baseDataBean.getData().getDelay());
			this.activity.timing.setText(this.activity.getString(R.string.delay_time_title));
		}
	}

	@Override
	public void onError(Throwable e) {
	}
}
