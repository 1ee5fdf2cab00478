/*
 * Reverts a scene switch whose change request fails. Any code other than 200 flips the switch
 * back. A thrown error flips it too. A 200 code keeps whatever the user set.
 */
package app.scene.callback;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.ChangeSceneBean;
import com.priralia.onlink.view.fragment.scene.SceneMainFg;
import com.priralia.onlink.widget.switchbottom.LSwitch;

import app.base.http.Callback;

public class SceneMainSwitchCallback implements Callback<BaseDataBean<ChangeSceneBean>> {
    /**
     * Only the switch is held; the adapter passed to the constructor is not kept.
     */
    public final LSwitch sceneMainSwitch;

    public SceneMainSwitchCallback(SceneMainFg.SceneListAdapter sceneMainHolder, LSwitch lSwitch) {
        this.sceneMainSwitch = lSwitch;
    }

    @Override
    public void onSuccess(BaseDataBean<ChangeSceneBean> data) {
        if (data.getCode() != 200) {
            // Inverts the switch's current state; for example, an unchecked switch turns checked
            // again after a 400 reply.
            sceneMainSwitch.setChecked(!sceneMainSwitch.isChecked());
        }
    }

    @Override
    public void onError(Throwable e) {
        sceneMainSwitch.setChecked(!sceneMainSwitch.isChecked());
    }

}
