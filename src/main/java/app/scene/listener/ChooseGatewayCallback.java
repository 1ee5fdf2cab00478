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
		// The page counter advances before the code check, so a reply other than 200 still moves
		// to the next page.
		ChooseGatewayAc.nextPageNum(this.activity);
		// The refresh widget is told the load finished even when the server code is not 200.
		this.activity.refresh.finishLoadMore(true);
		if (baseDataBean.getCode() == 200) {
			// Once the server reports the last page, loading more is turned off for the list.
			if (baseDataBean.getData().isLast())
				this.activity.refresh.setNoMoreData(true);
			this.activity.deviceAdapter.addData(baseDataBean.getData().getRecords());
		}
	}

	@Override
	public void onError(Throwable e) {
		// On failure the load is marked finished but unsuccessful, and the page counter is left as
		// it was.
		this.activity.refresh.finishLoadMore(false);
	}
}
