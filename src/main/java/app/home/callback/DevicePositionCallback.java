/*
 * Closes the floor and room picker dialog and restores full background alpha whether the position
 * update succeeds or fails. On success it also shows the floor and room names joined by a slash.
 */
package app.home.callback;

import android.app.Dialog;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.json.DeviceInformationJson;
import com.priralia.onlink.view.activity.home.DeviceSetAc;

import app.base.http.Callback;

/**
 * 描述：修改楼层信息和房间信息回调
 */
public class DevicePositionCallback implements Callback<BaseDataBean<DeviceInformationJson>> {
    public final DeviceSetAc activity;
    public final Dialog dialog;

    public DevicePositionCallback(DeviceSetAc activity, Dialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onError(Throwable throwable) {
        /*修改楼层或房间回调，接口调用失败，关闭dialog*/
        dialog.dismiss();
        activity.setBackgroundAlpha(1f);
    }

    @Override
    public void onSuccess(BaseDataBean<DeviceInformationJson> stringBaseDataBean) {
        /*修改楼层或房间回调，接口调用成功，关闭dialog*/
        dialog.dismiss();
        activity.setBackgroundAlpha(1f);
        // The names come from the activity at reply time, not from the reply, and the code is not
        // checked; for example floor "1F" and room "Kitchen" show as "1F/Kitchen".
        activity.device_position.setText(DeviceSetAc.getFloorName(activity) + "/" + DeviceSetAc.getRoomName(activity));
    }
}
