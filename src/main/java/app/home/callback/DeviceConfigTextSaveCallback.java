/*
 * On a 200 reply, copies the EditText's text into the configuration row at position, redraws the
 * list, dismisses the dialog and sets background alpha to 1f. Any other code, like an error, does
 * not dismiss the dialog.
 */
package app.home.callback;

import android.app.Dialog;
import android.widget.EditText;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.activity.home.DeviceConfigAc;

import app.base.http.Callback;

public class DeviceConfigTextSaveCallback implements Callback<BaseDataBean<String>> {
    public final DeviceConfigAc activity;
    public final int position;
    public final EditText input;
    public final Dialog dialog;

    public DeviceConfigTextSaveCallback(DeviceConfigAc activity, int position, EditText input, Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(BaseDataBean<String> result) {
        if (result.getCode() == 200) {
            DeviceConfigAc.getConfigAdapter(activity).getItems().get(position).setVal(input.getText().toString());
            // notifyDataSetChanged must follow setVal, or the list keeps drawing the old value
            // until something else refreshes it.
            DeviceConfigAc.getConfigAdapter(activity).notifyDataSetChanged();
            dialog.dismiss();
            activity.setBackgroundAlpha(1f);
        }
    }

    @Override
    public void onError(Throwable th) {

    }
}
