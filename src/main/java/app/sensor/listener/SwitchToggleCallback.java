/*
 * After a 200 reply to a toggle, starts the switch countdown again from the stored delay, using
 * the toggle's checked state at reply time. Unlike the save reply, it leaves the property id
 * alone. Other codes and errors do nothing.
 */
package app.sensor.listener;

import android.widget.Switch;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.sensor.SwitchAc;

import app.base.http.Callback;

public class SwitchToggleCallback implements Callback<BaseDataBean<DeviceDelayBean>> {
	public final SwitchAc activity;

	public final Switch toggle;

	public SwitchToggleCallback(SwitchAc activity, Switch toggle) {
		this.activity = activity;
		this.toggle = toggle;
	}

	@Override
	public void onSuccess(BaseDataBean<DeviceDelayBean> baseDataBean) {
		if (baseDataBean.getCode() == 200)
			SwitchAc.startCountDownFrom(this.activity, SwitchAc.getDelayMillis(this.activity), this.toggle.isChecked());
	}

	@Override
	public void onError(Throwable e) {
	}
}
