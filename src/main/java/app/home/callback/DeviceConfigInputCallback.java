/*
 * Writes the edited text into one row of the device configuration list after a 200 reply, then
 * refreshes the list, closes the dialog and sets background alpha to 1f. Other codes and errors
 * change nothing.
 */
package app.home.callback;

import android.app.Dialog;
import android.widget.EditText;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.activity.home.DeviceConfigAc;

import app.base.http.Callback;

public class DeviceConfigInputCallback implements Callback<BaseDataBean<String>> {
    public final DeviceConfigAc activity;
    public final int position;
    public final EditText input;
    public final Dialog dialog;

    public DeviceConfigInputCallback(DeviceConfigAc activity, int position, EditText input, Dialog dialog){
        this.activity = activity;
        this.position = position;
        this.input = input;
        this.dialog = dialog;
    }


    @Override
    public void onSuccess(BaseDataBean<String> result) {
        if (result.getCode() == 200) {
            // The text is read when the reply arrives, not when the request was sent, and position
            // must index an existing item.
            DeviceConfigAc.getConfigAdapter(activity).getItems().get(position).setVal(input.getText().toString());
            DeviceConfigAc.getConfigAdapter(activity).notifyDataSetChanged();
            dialog.dismiss();
            activity.setBackgroundAlpha(1f);
        }
    }

    @Override
    public void onError(Throwable th) {

    }
}
