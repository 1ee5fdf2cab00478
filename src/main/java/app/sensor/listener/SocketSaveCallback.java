/*
 * Completes a delay save for the socket. On a 200 reply it stores the returned id, then restarts
 * timing from the activity's held delay, passing the switch's checked state. Other codes and
 * errors change nothing.
 */
package app.sensor.listener;

import android.widget.Switch;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDelayBean;
import com.priralia.onlink.view.activity.sensor.SocketAc;

import app.base.http.Callback;

public class SocketSaveCallback implements Callback<BaseDataBean<DeviceDelayBean>> {
	public final SocketAc activity;

	public final Switch toggle;

	public SocketSaveCallback(SocketAc activity, Switch toggle) {
		this.activity = activity;
		this.toggle = toggle;
	}

	@Override
	public void onSuccess(BaseDataBean<DeviceDelayBean> baseDataBean) {
		if (baseDataBean.getCode() == 200) {
			SocketAc.setDelayId(this.activity, baseDataBean.getData().getId());
			// The switch is read when the reply arrives, not when the request was sent.
			SocketAc.restartTiming(this.activity, SocketAc.getDelayMillis(this.activity), this.toggle.isChecked());
		}
	}

	@Override
	public void onError(Throwable e) {
	}
}
