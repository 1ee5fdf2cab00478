/*
 * Closes the gateway position dialog and sets background alpha to 1f whichever way the call ends.
 * On success it also shows the chosen floor and room in device_position.
 */
package app.home.callback;

import android.app.Dialog;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.json.DeviceInformationJson;
import com.priralia.onlink.view.activity.home.AddGatewayAc;

import app.base.http.Callback;

public class GatewayPositionCallback implements Callback<BaseDataBean<DeviceInformationJson>> {
    public final AddGatewayAc activity;
    public final Dialog dialog;

    public GatewayPositionCallback(AddGatewayAc activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(BaseDataBean<DeviceInformationJson> baseDataBean) {
        dialog.dismiss();
        activity.setBackgroundAlpha(1.0f);
        // Floor and room are joined with a slash, so floor F1 and room Hall show as F1/Hall; the
        // reply's code is not checked.
        activity.device_position.setText(AddGatewayAc.getFloorName(activity) + "/" + AddGatewayAc.getRoomName(activity));
    }

    @Override
    public void onError(Throwable th) {
        dialog.dismiss();
        activity.setBackgroundAlpha(1.0f);
    }
}
