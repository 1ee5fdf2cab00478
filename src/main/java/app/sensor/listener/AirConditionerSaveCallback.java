/*
 * Completes a delay save for the air conditioner. On a 200 reply it stores the id the server
 * returned. It then restarts the countdown from the delay the activity already holds, passing
 * whether the switch is checked. Other codes and errors change nothing.
 */
package app.sensor.listener;

import android.widget.Switch;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.sensor.AirConditionerAc;

import app.base.http.Callback;

public class AirConditionerSaveCallback implements Callback<BaseDataBean<DeviceDelayBean>> {
	public final AirConditionerAc activity;

	public final Switch toggle;

	public AirConditionerSaveCallback(AirConditionerAc activity, Switch toggle) {
		this.activity = activity;
		this.toggle = toggle;
	}

	@Override
	public void onSuccess(BaseDataBean<DeviceDelayBean> baseDataBean) {
		if (baseDataBean.getCode() == 200) {
			AirConditionerAc.setDelayId(this.activity, baseDataBean.getData().getId());
			// The switch is read when the reply arrives, not when the request was sent.
			AirConditionerAc.applyCountdown(this.activity, AirConditionerAc.getDelay(this.activity), this.toggle.isChecked());
		}
	}

	@Override
	public void onError(Throwable e) {
	}
}
