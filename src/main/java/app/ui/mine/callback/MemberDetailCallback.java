/*
 * On a 200 reply, posts true to the occupantRefresh event across processes and then finishes
 * MemberDetailAc. Other codes and errors leave the screen open and post nothing.
 */
package app.ui.mine.callback;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.activity.mine.MemberDetailAc;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.base.http.Callback;

public class MemberDetailCallback implements Callback<BaseDataBean<String>> {
    public final MemberDetailAc activity;

    public MemberDetailCallback(MemberDetailAc activity) { this.activity = activity; }

    @Override
    public void onSuccess(BaseDataBean<String> h) {
        if (h.getCode() == 200) {
            LiveEventBus.get("occupantRefresh").postAcrossProcess(true);
            activity.finish();
        }
    }

    @Override
    public void onError(Throwable th) { }
}
