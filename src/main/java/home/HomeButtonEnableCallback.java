/*
 * Turns the on/off icon in a list item back on once a button request ends, whether it succeeded or
 * failed; the owner handler passed in is not kept.
 */
package home;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.fragment.home.HomePageHFg;

import app.base.http.Callback;
import app.base.recycler.ItemViewHolder;

/**
 * 💫💫💫首页执行按钮回调
 */
public class HomeButtonEnableCallback implements Callback<BaseDataBean<String>> {
    public final ItemViewHolder holder;

    public HomeButtonEnableCallback(HomePageHFg.ItemButtonHandler owner, ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(Throwable t) {
        // The deviceOnOffIcon view is enabled on errors too, so the button can be pressed again.
        holder.getView(R.id.deviceOnOffIcon).setEnabled(true);
    }

    @Override
    public void onSuccess(BaseDataBean<String> bean) {
        holder.getView(R.id.deviceOnOffIcon).setEnabled(true);
    }
}
