/*
 * Reports the result of a device update with a toast. An error shows the failure message and
 * leaves the screen open. A 200 reply shows success, then after 1.5 s sets result code 100 with a
 * "flag" extra of true and finishes the activity.
 */
package app.home.callback;

import android.content.Intent;
import android.os.Handler;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.activity.home.DeviceSetAc;

import app.base.http.Callback;
import app.base.util.CustomToast;

/**
 * 描述：修改设备回调
 */
public class DeviceSetCallback implements Callback<BaseDataBean<String>> {
    public final DeviceSetAc activity;

    public DeviceSetCallback(DeviceSetAc activity) {

        this.activity=activity;
    }

    @Override
    public void onError(Throwable throwable) {
        /*修改设备回调，接口调用失败*/
        CustomToast.showText(DeviceSetAc.getActivityContext(activity),activity.getString(R.string.modify_failed));
    }

    @Override
    public void onSuccess(BaseDataBean<String> stringBaseDataBean) {
        /*修改设备回调，接口调用成功*/
        if(stringBaseDataBean.getCode()==200){
            CustomToast.showText(DeviceSetAc.getHostContext(activity),activity.getString(R.string.modify_success));
            // new Handler() binds to the current thread's Looper, so this must run on a thread
            // that has one, normally the main thread. The screen stays open for 1500 ms before
            // finish.
            new Handler().postDelayed(() ->{
                Intent intent = new Intent();
                intent.putExtra("flag",true);
                activity.setResult(100,intent);
                activity.finish();
            },1500);
        }
    }
}
