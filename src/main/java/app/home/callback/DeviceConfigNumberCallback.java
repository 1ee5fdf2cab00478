/*
 * Stores the activity's current slider value in one device configuration row after a 200 reply,
 * then refreshes the list, closes the dialog and sets background alpha to 1f. Other codes and
 * errors leave everything unchanged.
 */
package app.home.callback;

import android.app.Dialog;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.activity.home.DeviceConfigAc;

import app.base.http.Callback;

public class DeviceConfigNumberCallback implements Callback<BaseDataBean<String>> {
    public final DeviceConfigAc activity;
    public final int position;
    public final Dialog dialog;

    public DeviceConfigNumberCallback(DeviceConfigAc activity, int position, Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }


    @Override
    public void onSuccess(BaseDataBean<String> result) {
        if (result.getCode() == 200) {
            // Concatenating with an empty string turns the slider value into text, so 42 is stored
            // as "42"; the slider is read at reply time.
            DeviceConfigAc.getConfigAdapter(activity).getItems().get(position).setVal("" + DeviceConfigAc.getSliderValue(activity));
            DeviceConfigAc.getConfigAdapter(activity).notifyDataSetChanged();
            dialog.dismiss();
            activity.setBackgroundAlpha(1f);
        }
    }

    @Override
    public void onError(Throwable th) {

    }
}
