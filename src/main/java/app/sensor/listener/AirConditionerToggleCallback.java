/*
 * After a 200 reply to a toggle, restarts the air conditioner countdown from the activity's stored
 * delay, using the switch's checked state at reply time. Unlike the save reply, it leaves the
 * stored id untouched. Non-200 codes and errors do nothing.
 */
package app.sensor.listener;

import android.widget.Switch;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.sensor.AirConditionerAc;

import app.base.http.Callback;

public class AirConditionerToggleCallback implements Callback<BaseDataBean<DeviceDelayBean>> {
	public final AirConditionerAc activity;

	public final Switch toggle;

	public AirConditionerToggleCallback(AirConditionerAc activity, Switch toggle) {
		this.activity = activity;
		this.toggle = toggle;
	}

	@Override
	public void onSuccess(BaseDataBean<DeviceDelayBean> baseDataBean) {
		if (baseDataBean.getCode() == 200)
			AirConditionerAc.applyCountdown(this.activity, AirConditionerAc.getDelay(this.activity), this.toggle.isChecked());
	}

	@Override
	public void onError(Throwable e) {
	}
}
