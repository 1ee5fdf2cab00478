/*
 * Handles a reply for RoomManageAc's DeleteRoomListener. On code 200 it restarts the outer
 * activity's refresh, posts a structure refresh through RoomManageAc and shows the
 * deletion-success toast. Errors and other codes do nothing.
 */
package app.ui.mine.callback;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.activity.mine.RoomManageAc;

import app.base.http.Callback;
import app.base.util.CustomToast;

public class RoomDeleteCallback implements Callback<BaseDataBean<String>> {
    public final RoomManageAc.DeleteRoomListener parent;

    public RoomDeleteCallback(RoomManageAc.DeleteRoomListener parent) { this.parent = parent; }

    @Override
    public void onSuccess(BaseDataBean<String> h) {
        if (h.getCode() == 200) {
            parent.outer.refresh.autoRefresh();
            RoomManageAc.postRefreshStructureStatic(parent.outer);
            // The toast context comes from RoomManageAc.contextForNewRoom, while the text comes
            // from the outer activity's string resources.
            CustomToast.showText(RoomManageAc.contextForNewRoom(parent.outer), parent.outer.getString(R.string.str_the_deletion_was_successful));
        }
    }

    @Override
    public void onError(Throwable th) { }
}
