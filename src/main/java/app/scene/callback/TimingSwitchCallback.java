/*
 * Reverts a timer switch when its change request fails. A non-200 code or an error inverts the
 * switch's checked state. A 200 code leaves the switch unchanged.
 */
package app.scene.callback;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.ChangeTimerBean;
import com.priralia.onlink.view.fragment.scene.TimingFg;
import com.priralia.onlink.widget.switchbottom.LSwitch;

import app.base.http.Callback;

public class TimingSwitchCallback implements Callback<BaseDataBean<ChangeTimerBean>> {
    /**
     * The only state kept; the adapter argument is not stored.
     */
    public final LSwitch timingSwitch;

    public TimingSwitchCallback(TimingFg.TimerListAdapter timingHolder, LSwitch lSwitch) {
        this.timingSwitch = lSwitch;
    }

    @Override
    public void onSuccess(BaseDataBean<ChangeTimerBean> data) {
        if (data.getCode() != 200) {
            // Inverts the current state; for example, a checked switch becomes unchecked after any
            // non-200 code.
            timingSwitch.setChecked(!timingSwitch.isChecked());
        }
    }

    @Override
    public void onError(Throwable e) {
        timingSwitch.setChecked(!timingSwitch.isChecked());
    }
}
