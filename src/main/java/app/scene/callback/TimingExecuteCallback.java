/*
 * Receives the result of running a timer from a row of TimingFg's list adapter. Whenever the reply
 * carries data, it shows the owning fragment's execute dialog with that data.
 */
package app.scene.callback;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.ExecuteTimerBean;
import com.priralia.onlink.view.fragment.scene.TimingFg;

import app.base.http.Callback;

public class TimingExecuteCallback implements Callback<BaseDataBean<ExecuteTimerBean>> {
    /**
     * Reaches the fragment through its timingFragment field.
     */
    public final TimingFg.TimerListAdapter timingHolder;

    public TimingExecuteCallback(TimingFg.TimerListAdapter timingHolder) {
        this.timingHolder = timingHolder;
    }

    @Override
    public void onSuccess(BaseDataBean<ExecuteTimerBean> executeTimerBeanBaseDataBean) {
        // There is no response code check here. Only a response that carries data goes to
        // the dialog.
        ExecuteTimerBean executeTimerBean = executeTimerBeanBaseDataBean.getData();
        if (executeTimerBean == null) {
            return;
        }
        timingHolder.timingFragment.showExecuteDialog(executeTimerBean);
    }

    /**
     * Errors are dropped, so the user sees no dialog and no message.
     */
    @Override
    public void onError(Throwable e) {
    }
}
