/*
 * Receives the result of running an automation from a row of SceneAutoFg's list adapter. On a 200
 * response, it asks the fragment that owns the adapter to show the execute dialog with the
 * returned data.
 */
package app.scene.callback;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.ExecuteSmartBean;
import com.priralia.onlink.view.fragment.scene.SceneAutoFg;

import app.base.http.Callback;

public class SceneAutoExecuteCallback implements Callback<BaseDataBean<ExecuteSmartBean>> {
    /**
     * The adapter is kept only to reach its sceneAutoFragment.
     */
    public final SceneAutoFg.SmartListAdapter sceneAutoHolder;

    public SceneAutoExecuteCallback(SceneAutoFg.SmartListAdapter sceneAutoHolder) {
        this.sceneAutoHolder = sceneAutoHolder;
    }

    @Override
    public void onSuccess(BaseDataBean<ExecuteSmartBean> executeSmartBeanBaseDataBean) {
        // Only code 200 opens the dialog.
        if (executeSmartBeanBaseDataBean.getCode() == 200) {
            sceneAutoHolder.sceneAutoFragment.showExecuteDialog(executeSmartBeanBaseDataBean.getData());
        }
    }

    /**
     * Errors are swallowed: no dialog is shown and nothing is reported.
     */
    @Override
    public void onError(Throwable e) {
    }
}
