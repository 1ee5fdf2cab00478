/*
 * Shows a dialog that fills the whole window without dimming what is behind it, hides the status
 * and navigation bars in sticky immersive mode, and forwards taps on its content area to a
 * ClickCallback. onCreate inflates the layout and sizes the window. show keeps the window
 * unfocusable while it appears, applies the immersive flags to the decor view, then makes the
 * window focusable again. setOnItemClickListener must be called before the content can be tapped.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.priralia.onlink.R;

public class FullScreenDialog extends Dialog {

    public RelativeLayout contentLayout;

    public ClickCallback clickListener;

    public FullScreenDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_fullscreen);

        // onCreate runs when the dialog is first created or shown, so contentLayout stays null
        // before then.
        contentLayout =  findViewById(R.id.dialog_content);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//背景不变暗

        // Stretches the window to match its parent in both directions, overriding the theme's
        // dialog size.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick4();
            }
        });
    }

    public void setOnItemClickListener(ClickCallback listener) {
        this.clickListener = listener;
    }

    /**
     * Static accessor for the given dialog's listener; it returns null until
     * setOnItemClickListener has been called.
     */
    public static ClickCallback getClickListener(FullScreenDialog dialog) {
        return dialog.clickListener;
    }

    @Override
    public void show() {
        // The window is added without taking focus, and gains focus only after the flags below
        // have hidden the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);// 显示前暂时设为不可获取焦点
        super.show();
        applyImmersive(getWindow().getDecorView());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);// 恢复可获取焦点
    }

    public final void applyImmersive(View decor) {
        // The flag set includes SYSTEM_UI_FLAG_IMMERSIVE_STICKY, which was added in API 19, so
        // older versions keep their normal system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE// 保持布局稳定
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION         // 布局延伸到导航栏下方
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN    // 布局延伸到状态栏下方
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION    // 隐藏虚拟导航栏
            | View.SYSTEM_UI_FLAG_FULLSCREEN    // 隐藏状态栏
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);        // 黏性
        }
    }

    /**
     * Single-method callback fired by a tap on contentLayout.
     */
    public interface ClickCallback {
        void onClick4();
    }
}
