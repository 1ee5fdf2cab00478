/*
 * Adds the next page of infrared devices. On a 200 reply it advances the page index, appends the
 * records to the adapter and stops further loading once the server marks the last page.
 */
package app.sensor.listener;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.view.activity.sensor.InfraredTreasureAc;

import app.base.http.Callback;

public class InfraredTreasureCallback implements Callback<BaseDataBean<HomeDeviceBean>> {

	public final InfraredTreasureAc activity;

	public InfraredTreasureCallback(InfraredTreasureAc activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseDataBean<HomeDeviceBean> baseDataBean) {
		// This runs before the code check, so a non-200 reply still ends loading but leaves the
		// index and list unchanged.
		this.activity.refresh.finishLoadMore(true);
		if (baseDataBean.getCode() == 200) {
			InfraredTreasureAc.nextPageIndex(this.activity);
			InfraredTreasureAc.getAdapter(this.activity).addAll(baseDataBean.getData().getRecords());
			if (baseDataBean.getData().isLast())
				this.activity.refresh.setNoMoreData(true);
		}
	}

	@Override
	public void onError(Throwable e) {
		this.activity.refresh.finishLoadMore(false);
	}
}
