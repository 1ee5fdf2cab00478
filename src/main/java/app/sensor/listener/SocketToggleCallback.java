/*
 * After a 200 reply to a toggle, restarts the socket timing from the stored delay, using the
 * switch's checked state at reply time. Unlike the save reply, it leaves the stored id alone.
 * Other codes and errors do nothing.
 */
package app.sensor.listener;

import android.widget.Switch;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.sensor.SocketAc;

import app.base.http.Callback;

public class SocketToggleCallback implements Callback<BaseDataBean<DeviceDelayBean>> {
	public final SocketAc activity;

	public final Switch toggle;

	public SocketToggleCallback(SocketAc activity, Switch toggle) {
		this.activity = activity;
		this.toggle = toggle;
	}

	@Override
	public void onSuccess(BaseDataBean<DeviceDelayBean> baseDataBean) {
		if (baseDataBean.getCode() == 200)
			SocketAc.restartTiming(this.activity, SocketAc.getDelayMillis(this.activity), this.toggle.isChecked());
	}

	@Override
	public void onError(Throwable e) {
	}
}
