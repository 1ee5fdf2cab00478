/*
 * Shows one toast at a time with a custom layout. Every show method funnels into showWithIcon,
 * which calls showToast to cancel the previous toast and build a new one from toast_view, held in
 * the static current. It then sets the duration, optionally spins the icon and shows the toast.
 * The static icon and current are replaced on each call, so they refer to the latest toast.
 */
package app.base.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.priralia.onlink.R;

public class CustomToast extends Toast {
    public static ImageView icon;
    public static CustomToast current;

    public CustomToast(Context context) {
        super(context);
    }

    public static void cancelCurrent() {
        if (current != null) {
            current.cancel();
        }
    }

    /**
     * Builds the toast but does not show it; showWithIcon sets its duration and calls show.
     * Exceptions while building are only printed.
     */
    public static void showToast(Context context, CharSequence s) {
        try {
            //每次调用toast取消前面未消失的toast
            cancelCurrent();

            current = new CustomToast(context);
            LayoutInflater inflate = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflate.inflate(R.layout.toast_view, null);

            icon = (ImageView) v.findViewById(R.id.toast_image);

            TextView tv = v.findViewById(R.id.toast_text);
            tv.setText(s);
            current.setView(v);
            current.setGravity(Gravity.CENTER | Gravity.CENTER,
                    0, 70);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * If the id has no text resource, the id's decimal digits are shown as the text.
     */
    public static void showTextResId(Context context, int resid) {
        try {
            showWithIcon(context, context.getResources().getText(resid), Toast.LENGTH_SHORT, -1);
        } catch (Resources.NotFoundException e) {
            showWithIcon(context, String.valueOf(resid), Toast.LENGTH_SHORT, -1);
        }
    }

    public static void showText(Context context, CharSequence s) {
        showWithIcon(context, s, Toast.LENGTH_SHORT, -1);
    }

    public static void showTextWithDuration(Context context, CharSequence s, int duration) {
        showWithIcon(context, s, duration, -1);
    }

    /**
     * Any duration other than LENGTH_LONG becomes LENGTH_SHORT. iconId is a mode, not a drawable
     * id: -1 hides the icon, 0 selects loading, any other value selects icon_ac_loading. A shown
     * icon turns once around its Y axis, 0 to 360 degrees over 1700 ms.
     */
    public static void showWithIcon(Context context, CharSequence s, int duration, int iconId) {
        showToast(context, s);
        if (duration == Toast.LENGTH_LONG) {
            current.setDuration(Toast.LENGTH_LONG);
        } else {
            current.setDuration(Toast.LENGTH_SHORT);
        }
        if (iconId == -1) {
            icon.setVisibility(View.GONE);
        } else {
            if (iconId == 0) {
                icon.setBackgroundResource(R.drawable.loading);
            } else {
                icon.setBackgroundResource(R.drawable.icon_ac_loading);
            }
            icon.setVisibility(View.VISIBLE);

            ObjectAnimator animator = ObjectAnimator.ofFloat(icon, "rotationY", 0.0F, 360F);
            animator.setDuration(1700);
            animator.start();
        }
        current.show();
    }

    /**
     * Exceptions the platform throws on show, and on cancel below, are swallowed so the caller
     * keeps running.
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {

        }
    }

    @Override
    public void cancel() {
        try {
            super.cancel();
        } catch (Exception e) {

        }

    }
}
