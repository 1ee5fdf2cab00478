/*
 * Reports the result of importing a shared scene with a toast, then closes the page. An error
 * always shows the failure toast and finishes. A reply finishes the page only when its code is
 * 200, after the success toast, so other codes leave it open with no message.
 */
package app.ui.callback;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.activity.ReceiveShareAc;

import app.base.http.Callback;
import app.base.util.CustomToast;

public class ReceiveShareCallback implements Callback<BaseDataBean<String>> {

    public final ReceiveShareAc shareActivity;

    public ReceiveShareCallback(ReceiveShareAc activity) {
        this.shareActivity=activity;
    }

    @Override
    public void onError(Throwable throwable) {
        /*导入场景的结果回调，导入失败*/
        CustomToast.showText(ReceiveShareAc.getContextForUpload(shareActivity),shareActivity.getString(R.string.fail_import_scene));
        shareActivity.finish();
    }

    @Override
    public void onSuccess(BaseDataBean<String> stringBaseDataBean) {
     /*导入场景的结果回调，导入成功后关闭页面*/
        if(stringBaseDataBean.getCode()==200) {
            CustomToast.showText(ReceiveShareAc.getContextForImport(shareActivity),shareActivity.getString(R.string.success_import_scene));
            shareActivity.finish();
        }
    }
}
