/*
 * Takes the stored delay for the switch screen. On a 200 reply it cancels any running countdown,
 * records the delay from the response and resets the timing label to its title text. Other codes
 * and errors change nothing.
 */
package app.sensor.listener;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.sensor.SwitchAc;

import app.base.http.Callback;

public class SwitchDelayCallback implements Callback<BaseDataBean<DeviceDelayBean>> {
	public final SwitchAc activity;

	public SwitchDelayCallback(SwitchAc activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseDataBean<DeviceDelayBean> baseDataBean) {
		if (baseDataBean.getCode() == 200) {
			// The reference is set to null after cancel, so later null checks see that no
			// countdown is running.
			if (SwitchAc.getCountDownTimer(this.activity) != null) {
				SwitchAc.getCountDownTimer(this.activity).cancel();
				SwitchAc.setCountDownTimer(this.activity, null);
			}
			SwitchAc.setDelayMillis(this.activity, baseDataBean.getData().getDelay());
			this.activity.timing.setText(this.activity.getString(R.string.delay_time_title));
		}
	}

	@Override
	public void onError(Throwable e) {
	}
}
