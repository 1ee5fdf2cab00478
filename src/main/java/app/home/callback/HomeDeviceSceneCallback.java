/*
 * Handles a scene execution reply. On code 200 it removes the scene at the stored position from
 * the outer activity's scene adapter and refreshes the adapter. Errors and other codes do nothing.
 */
package app.home.callback;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.ExecuteSceneBean;
import com.priralia.onlink.view.activity.home.HomeDeviceAc;

import app.base.http.Callback;

public class HomeDeviceSceneCallback implements Callback<BaseDataBean<ExecuteSceneBean>> {
    public final HomeDeviceAc.ItemClickHandler owner;
    /**
     * Index taken when the request was sent; it must still point at the same scene when the reply
     * arrives.
     */
    public final int position;

    public HomeDeviceSceneCallback(HomeDeviceAc.ItemClickHandler owner, int position) {
        this.owner=owner;
        this.position=position;
    }

    @Override
    public void onSuccess(BaseDataBean<ExecuteSceneBean> executeSceneBeanBaseDataBean) {
        if (executeSceneBeanBaseDataBean.getCode() == 200) {
            HomeDeviceAc.getSceneAdapter(owner.outer).removeItem(position);
            HomeDeviceAc.getSceneAdapter(owner.outer).notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        /*场景执行失败回调*/
    }
}
