/*
 * Once the rename request returns, shows the new name on the device settings screen by copying it
 * from the input field. The reply code is not checked, and errors do nothing.
 */
package app.home.callback;

import android.widget.EditText;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.activity.home.DeviceSetAc;

import app.base.http.Callback;

/**
 * 描述：修改设备回调
 */
public class DeviceNameCallback implements Callback<BaseDataBean<String>> {
    public final DeviceSetAc activity;
    /**
     * Read when the reply arrives, so edits typed while the request was running are what gets
     * shown.
     */
    public final EditText nameInput;

    public DeviceNameCallback(DeviceSetAc activity, EditText nameInput) {
        this.activity=activity;
        this.nameInput=nameInput;
    }

    @Override
    public void onError(Throwable throwable) {
        /*修改设备名称回调，接口调用失败*/
    }

    @Override
    public void onSuccess(BaseDataBean<String> stringBaseDataBean) {
        /*修改设备名称回调，接口调用成功*/
       activity.device_name.setText(nameInput.getText().toString());
    }
}
