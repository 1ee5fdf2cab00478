/*
 * Loads one page of gateway devices into the chooser screen. On a 200 reply it advances the page
 * counter, appends the records to the adapter and turns off further loading when the server flags
 * the last page. Any other code, or an error, ends loading as failed.
 */
package app.scene.listener;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.view.activity.scene.ChooseGatewayAc;

import app.base.http.Callback;

public class ChooseGatewayCallback implements Callback<BaseDataBean<HomeDeviceBean>> {
	public final ChooseGatewayAc activity;

	public ChooseGatewayCallback(ChooseGatewayAc activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseDataBean<HomeDeviceBean> baseDataBean) {
		// The page counter advances only when the server code is 200.
		boolean ok = baseDataBean.getCode() == 200;
		// The refresh widget is told whether the load succeeded.
		this.activity.refresh.finishLoadMore(ok);
		if (ok) {
			ChooseGatewayAc.nextPageNum(this.activity);
			if (baseDataBean.getData().isLast())
				this.activity.refresh.setNoMoreData(true);
			this.activity.deviceAdapter.addData(baseDataBean.getData().getRecords());
		}
	}

	@Override
	public void onError(Throwable e) {
		this.activity.refresh.finishLoadMore(false);
	}
}
