/*
 * Completes a delay save for the switch device. On a 200 reply it stores the returned id as the
 * property id, then starts the countdown from the activity's held delay, passing the toggle's
 * checked state. Other codes and errors change nothing.
 */
package app.sensor.listener;

import android.widget.Switch;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.sensor.SwitchAc;

import app.base.http.Callback;

public class SwitchSaveCallback implements Callback<BaseDataBean<DeviceDelayBean>> {
	public final SwitchAc activity;

	public final Switch toggle;

	public SwitchSaveCallback(SwitchAc activity, Switch toggle) {
		this.activity = activity;
		this.toggle = toggle;
	}

	@Override
	public void onSuccess(BaseDataBean<DeviceDelayBean> baseDataBean) {
		if (baseDataBean.getCode() == 200) {
			SwitchAc.setPropertyId(this.activity, baseDataBean.getData().getId());
			// The toggle is read when the reply arrives, not when the request was sent.
			SwitchAc.startCountDownFrom(this.activity, SwitchAc.getDelayMillis(this.activity), this.toggle.isChecked());
		}
	}

	@Override
	public void onError(Throwable e) {
	}
}
