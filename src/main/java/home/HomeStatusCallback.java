package home;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.fragment.home.HomePageVFg;

import app.base.http.Callback;
import app.base.util.CustomToast;

/**
 * 首页view回调
 */
public class HomeStatusCallback implements Callback<BaseDataBean<String>> {
    public final HomePageVFg.ToggleHandler holder;
    public final RelativeLayout layout;
    public final TextView textView;

    public HomeStatusCallback(HomePageVFg.ToggleHandler holder, RelativeLayout layout, TextView textView) {
        this.holder = holder;
        this.layout = layout;
        this.textView = textView;
    }

    @Override
    public void onSuccess(BaseDataBean<String> bean) {
        if (bean.getCode() == 200) {
            // The flag holds the state before this request, so true here means the request turned
            // the toggle off.
            if (HomePageVFg.isToggled(holder.this$0)) {
                HomePageVFg.setToggled(holder.this$0, false);
                layout.setBackground(HomePageVFg.getDisableDrawableContext(holder.this$0).getDrawable(R.drawable.bottom_bj));
                CustomToast.showText(HomePageVFg.getDisableToastContext(holder.this$0), holder.this$0.getString(R.string.disarmDefences));
            } else {
                HomePageVFg.setToggled(holder.this$0, true);
                layout.setBackground(HomePageVFg.getEnableDrawableContext(holder.this$0).getDrawable(R.drawable.bottom_bj1));
                CustomToast.showText(HomePageVFg.getEnableToastContext(holder.this$0), holder.this$0.getString(R.string.armDefences));
            }
            // The label text is the weatherVibrator string followed directly by the returned data,
            // with no separator.
            textView.setText(holder.this$0.getString(R.string.weatherVibrator) + bean.getData());
        }
    }

    @Override
    public void onError(Throwable t) {
        if (HomePageVFg.isToggled(holder.this$0)) {
            CustomToast.showText(HomePageVFg.getDisableErrorContext(holder.this$0), holder.this$0.getString(R.string.disarmDefencesError));
        } else {
            CustomToast.showText(HomePageVFg.getEnableErrorContext(holder.this$0), holder.this$0.getString(R.string.armDefencesError));
        }
    }
}
