// Stand-in for XPopup (com.github.li-xiaojun:XPopup), served only by JitPack: only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** Entry point of the popups: {@code new XPopup.Builder(context)...asConfirm(...).show()}. */
public class XPopup {
    private XPopup() {
    }

    /** Collects the popup's behaviour, then makes a popup that carries it. */
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            info.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            info.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            info.autoDismiss = autoDismiss;
            return this;
        }

        public Builder moveUpToKeyboard(boolean moveUp) {
            info.moveUpToKeyboard = moveUp;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            info.callback = callback;
            return this;
        }

        /** Gives an app-made popup this builder's behaviour; call show() on it. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = copyInfo();
            return popupView;
        }

        /** A title/message dialog with cancel and confirm buttons; call show() on it. */
        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                                          CharSequence cancelBtnText, CharSequence confirmBtnText,
                                          OnConfirmListener confirmListener, OnCancelListener cancelListener,
                                          boolean isHideCancel) {
            ConfirmPopupView view = new ConfirmPopupView(context, title, content, cancelBtnText, confirmBtnText,
                    confirmListener, cancelListener, isHideCancel);
            view.popupInfo = copyInfo();
            return view;
        }

        private PopupInfo copyInfo() {
            PopupInfo p = new PopupInfo();
            p.dismissOnBackPressed = info.dismissOnBackPressed;
            p.dismissOnTouchOutside = info.dismissOnTouchOutside;
            p.autoDismiss = info.autoDismiss;
            p.moveUpToKeyboard = info.moveUpToKeyboard;
            p.callback = info.callback;
            return p;
        }
    }
}
