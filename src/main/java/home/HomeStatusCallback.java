/*
 * Applies the reply to a two-state toggle on the home page. On code 200 it flips the fragment's
 * toggled flag, swaps the layout background and shows a matching toast. It then stores the new
 * state as the layout's tag and shows the returned data after a fixed prefix in the text view. On
 * error the flag stays as it was, and the toast names the failed action judged from that unchanged
 * state.
 */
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
            // The flag is read before it is flipped: true becomes false with the bottom_bj
            // background, and false becomes true with bottom_bj1.
            if (HomePageVFg.isToggled(holder.outer)) {
                HomePageVFg.setToggled(holder.outer, false);
                layout.setBackground(HomePageVFg.getDisableDrawableContext(holder.outer).getDrawable(R.drawable.bottom_bj));
                CustomToast.showText(HomePageVFg.getDisableToastContext(holder.outer), holder.outer.getString(R.string.disarmDefences));
            } else {
                HomePageVFg.setToggled(holder.outer, true);
                layout.setBackground(HomePageVFg.getEnableDrawableContext(holder.outer).getDrawable(R.drawable.bottom_bj1));
                CustomToast.showText(HomePageVFg.getEnableToastContext(holder.outer), holder.outer.getString(R.string.armDefences));
            }
            // The tag holds the flag as it is after the flip; for example, Boolean.TRUE when the
            // flag was false before this reply.
            layout.setTag(HomePageVFg.isToggled(holder.outer));
            textView.setText(holder.outer.getString(R.string.weatherVibrator) + bean.getData());
        }
    }

    @Override
    public void onError(Throwable t) {
        // The flag still holds the state from before the request, so a true flag means the attempt
        // was to switch it off, and the disarm error text is shown.
        if (HomePageVFg.isToggled(holder.outer)) {
            CustomToast.showText(HomePageVFg.getDisableErrorContext(holder.outer), holder.outer.getString(R.string.disarmDefencesError));
        } else {
            CustomToast.showText(HomePageVFg.getEnableErrorContext(holder.outer), holder.outer.getString(R.string.armDefencesError));
        }
    }
}
