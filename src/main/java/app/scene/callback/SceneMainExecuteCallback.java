/*
 * Receives the result of running a scene from a row of SceneMainFg's list adapter. On a 200
 * response, it shows the fragment's execute dialog with the returned data.
 */
package app.scene.callback;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.ExecuteSceneBean;
import com.priralia.onlink.view.fragment.scene.SceneMainFg;

import app.base.http.Callback;

public class SceneMainExecuteCallback implements Callback<BaseDataBean<ExecuteSceneBean>> {
    /**
     * Used only to reach the owning sceneMainFragment.
     */
    public final SceneMainFg.SceneListAdapter sceneMainHolder;

    public SceneMainExecuteCallback(SceneMainFg.SceneListAdapter sceneMainHolder) {
        this.sceneMainHolder = sceneMainHolder;
    }

    @Override
    public void onSuccess(BaseDataBean<ExecuteSceneBean> baseDataBean) {
        if (baseDataBean.getCode() == 200) {
            sceneMainHolder.sceneMainFragment.showExecuteDialog(baseDataBean.getData());
        }
    }

    /**
     * Errors are ignored, so a failed run shows no dialog and no message.
     */
    @Override
    public void onError(Throwable e) {
    }

}
