/*
 * Handles the reply to a load-more request for the scene list in SceneMainFg. A 200 code advances
 * the page index, ends the load-more as successful and passes the response to bindPage. Any other
 * code or an error ends it as failed.
 */
package app.scene.callback;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.SceneSceneBean;
import com.priralia.onlink.view.fragment.scene.SceneMainFg;

import app.base.http.Callback;

public class SceneMainListCallback implements Callback<BaseDataBean<SceneSceneBean>> {

    public final SceneMainFg sceneMainFragment;

    public SceneMainListCallback(SceneMainFg sceneMainFragment) {
        this.sceneMainFragment = sceneMainFragment;
    }

    @Override
    public void onSuccess(BaseDataBean<SceneSceneBean> data) {
        // Unlike the automation and timing lists, success here is the 200 code, not the presence
        // of data.
        if (data.getCode() == 200) {
            SceneMainFg.nextPageIndex(sceneMainFragment);
            sceneMainFragment.scene_refresh.finishLoadMore(true);
            SceneMainFg.bindPage(sceneMainFragment, data, true);
        }  else {
            // The page index is left alone, so the next load-more requests the same page.
            sceneMainFragment.scene_refresh.finishLoadMore(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        sceneMainFragment.scene_refresh.finishLoadMore(false);
    }
}
