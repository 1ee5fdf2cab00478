/*
 * Handles a server reply for AddRoomAc: on code 200 it posts true to the RefreshStructure event,
 * sets result code 100 and finishes the activity. Errors and other codes do nothing.
 */
package app.ui.mine.callback;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.activity.mine.AddRoomAc;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.base.http.Callback;

public class AddRoomCallback implements Callback<BaseDataBean<String>> {
    public final AddRoomAc activity;

    public AddRoomCallback(AddRoomAc activity) { this.activity = activity; }

    @Override
    public void onSuccess(BaseDataBean<String> h) {
        if (h.getCode() == 200) {
            // Sent across processes, so RefreshStructure listeners outside this process also
            // receive it.
            LiveEventBus.get("RefreshStructure").postAcrossProcess(true);
            activity.setResult(100);
            activity.finish();
        }
    }

    @Override
    public void onError(Throwable th) { }
}
