/*
 * Reverts an automation switch when the server does not accept the change. A 200 code leaves the
 * switch as it is. Any other code, or an error, flips the switch to the opposite of what it shows.
 */
package app.scene.callback;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.ChangeSmartBean;
import com.priralia.onlink.view.fragment.scene.SceneAutoFg;
import com.priralia.onlink.widget.switchbottom.LSwitch;

import app.base.http.Callback;

public class SceneAutoSwitchCallback implements Callback<BaseDataBean<ChangeSmartBean>> {
    /**
     * Only the switch is kept; the adapter argument is not stored.
     */
    public final LSwitch switchView;

    public SceneAutoSwitchCallback(SceneAutoFg.SmartListAdapter sceneAutoHolder, LSwitch lSwitch) {
        this.switchView = lSwitch;
    }

    @Override
    public void onSuccess(BaseDataBean<ChangeSmartBean> data) {
        if (data.getCode() != 200) {
            // Flips the current state rather than restoring a saved one; for example, a checked
            // switch becomes unchecked on a 500 code.
            switchView.setChecked(!switchView.isChecked());
        }
    }

    @Override
    public void onError(Throwable e) {
        switchView.setChecked(!switchView.isChecked());
    }
}
