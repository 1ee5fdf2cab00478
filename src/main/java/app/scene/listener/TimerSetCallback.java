/*
 * Handles the reply to saving a timer. On code 200 it shows a saved toast, posts true on the
 * timerRefreshFlag event key across processes and closes the activity. Any other code, or an
 * error, leaves the screen open with no message.
 */
package app.scene.listener;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.activity.scene.TimerSetAc;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.base.http.Callback;
import app.base.util.CustomToast;

public class TimerSetCallback implements Callback<BaseDataBean<String>> {
	public final TimerSetAc activity;

	public TimerSetCallback(TimerSetAc activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseDataBean<String> baseDataBean) {
		if (baseDataBean.getCode() == 200) {
			CustomToast.showText(TimerSetAc.getSeekContext(this.activity), this.activity.getString(R.string.saved_successful));
			LiveEventBus.get("timerRefreshFlag").postAcrossProcess(true);
			this.activity.finish();
		}
	}

	@Override
	public void onError(Throwable e) {
	}
}
