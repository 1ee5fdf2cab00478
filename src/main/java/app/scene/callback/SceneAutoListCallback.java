/*
 * Handles the reply to a load-more request for the automation list in SceneAutoFg. A response with
 * a page advances the paging, ends the load-more as successful and hands the whole response to
 * dispatchBean. No data or an error ends the load-more as failed.
 */
package app.scene.callback;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.SceneSmartBean;
import com.priralia.onlink.view.fragment.scene.SceneAutoFg;

import app.base.http.Callback;

public class SceneAutoListCallback implements Callback<BaseDataBean<SceneSmartBean>> {
    public final SceneAutoFg sceneAutoFragment;

    public SceneAutoListCallback(SceneAutoFg sceneAutoFragment) {
        this.sceneAutoFragment = sceneAutoFragment;
    }

    @Override
    public void onSuccess(BaseDataBean<SceneSmartBean> data) {
        // Paging moves forward before the data is applied, only when the response carries a page.
        if (data.getData() == null) {
            sceneAutoFragment.smart_refresh.finishLoadMore(false);
            return;
        }
        SceneAutoFg.nextPage(sceneAutoFragment);
        sceneAutoFragment.smart_refresh.finishLoadMore(true);
        SceneAutoFg.dispatchBean(sceneAutoFragment, data, true);
    }

    @Override
    public void onError(Throwable e) {
        // The page index is not advanced, so a retry asks for the same page again.
        sceneAutoFragment.smart_refresh.finishLoadMore(false);
    }
}
