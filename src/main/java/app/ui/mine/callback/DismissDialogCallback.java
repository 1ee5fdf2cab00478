/*
 * On a 200 reply for RoomManageAc, restarts the activity's refresh, dismisses the dialog passed in
 * and sets the background alpha back to 1. Other codes and errors leave the dialog open.
 */
package app.ui.mine.callback;

import android.app.Dialog;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.activity.mine.RoomManageAc;

import app.base.http.Callback;

public class DismissDialogCallback implements Callback<BaseDataBean<String>> {
    public final RoomManageAc activity;
    public final Dialog dialog;

    public DismissDialogCallback(RoomManageAc activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(BaseDataBean<String> h) {
        if (h.getCode() == 200) {
            activity.refresh.autoRefresh();
            dialog.dismiss();
            activity.setBackgroundAlpha(1f);
        }
    }

    @Override
    public void onError(Throwable th) { }
}
