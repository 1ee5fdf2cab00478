// Stand-in for XPopup (com.github.li-xiaojun:XPopup), served only by JitPack: only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A popup: this view is the content of an android.app.Dialog. On the first show() the content is
 * built and onCreate() runs, then every show() runs beforeShow() and onShow(); dismiss() closes
 * the dialog and onDismiss() runs. The matching {@link PopupInfo#callback} methods follow each step.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout resource of the popup's content; 0 means the subclass builds it in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the content views; runs once, before onCreate(). */
    protected void initPopupContent() {
    }

    /** Gravity of the dialog window. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Width of the dialog window (a LayoutParams constant or pixels). */
    protected int getPopupWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /**
     * Everything runs at once here, with no animation; XPopup animates the popup in and calls
     * onShow once that ends.
     */
    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            if (popupInfo.callback != null) {
                popupInfo.callback.onCreated(this);
            }
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        beforeShow();
        if (popupInfo.callback != null) {
            popupInfo.callback.beforeShow(this);
        }
        dialog.show();
        onShow();
        if (popupInfo.callback != null) {
            popupInfo.callback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /** The dialog that shows this popup, null before the first show(). */
    public Dialog getDialog() {
        return dialog;
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(getContext());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(this);
        boolean back = popupInfo.dismissOnBackPressed;
        boolean outside = popupInfo.dismissOnTouchOutside;
        d.setCancelable(back || outside);
        d.setCanceledOnTouchOutside(outside);
        if (!back) {
            d.setOnKeyListener((di, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
        d.setOnDismissListener(di -> {
            onDismiss();
            if (popupInfo.callback != null) {
                popupInfo.callback.onDismiss(this);
            }
        });
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(getPopupGravity());
            window.setLayout(getPopupWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            if (popupInfo.moveUpToKeyboard) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        return d;
    }
}
