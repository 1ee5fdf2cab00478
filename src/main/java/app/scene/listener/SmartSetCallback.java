/*
 * Handles the reply to saving a smart setting. On code 200 it shows a saved toast, posts true on
 * the smartRefreshFlag event key across processes and then closes the activity. Any other code, or
 * an error, leaves the screen open without a message.
 */
package app.scene.listener;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.activity.scene.SmartSetAc;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.base.http.Callback;
import app.base.util.CustomToast;

public class SmartSetCallback implements Callback<BaseDataBean<String>> {
	public final SmartSetAc activity;

	public SmartSetCallback(SmartSetAc activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseDataBean<String> baseDataBean) {
		if (baseDataBean.getCode() == 200) {
			CustomToast.showText(SmartSetAc.getActivityContext(this.activity), this.activity.getString(R.string.saved_successful));
			LiveEventBus.get("smartRefreshFlag").postAcrossProcess(true);
			this.activity.finish();
		}
	}

	@Override
	public void onError(Throwable e) {
	}
}
