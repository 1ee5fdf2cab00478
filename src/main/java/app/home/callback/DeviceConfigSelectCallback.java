/*
 * Applies a choice from a selection dialog to one device configuration row after a 200 reply. The
 * row gets the activity's selected key and selectedValName, the list is refreshed, the dialog
 * closes and background alpha goes to 1f.
 */
package app.home.callback;

import android.app.Dialog;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.activity.home.DeviceConfigAc;

import app.base.http.Callback;

public class DeviceConfigSelectCallback implements Callback<BaseDataBean<String>> {
    public final DeviceConfigAc activity;
    public final int position;
    public final Dialog dialog;

    public DeviceConfigSelectCallback(DeviceConfigAc activity, int position, Dialog dialog){
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }


    @Override
    public void onSuccess(BaseDataBean<String> result) {
        if (result.getCode() == 200) {
            DeviceConfigAc.getConfigAdapter(activity).getItems().get(position).setVal(DeviceConfigAc.getSelectedKey(activity));
            // The row shows the name before the key, so the chosen item's name goes with it.
            DeviceConfigAc.getConfigAdapter(activity).getItems().get(position).setValName(activity.selectedValName);
            // Notifying after both setters lets one redraw show key and name together; position
            // must index an existing item.
            DeviceConfigAc.getConfigAdapter(activity).notifyDataSetChanged();
            dialog.dismiss();
            activity.setBackgroundAlpha(1f);
        }
    }

    @Override
    public void onError(Throwable th) {

    }
}
