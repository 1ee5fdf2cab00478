// Stand-in for XPopup (com.github.li-xiaojun:XPopup), served only by JitPack: only the members this app calls.
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.XPopupCallback;

/** A popup's behaviour, set through XPopup.Builder. */
public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    /** Confirm popups close themselves after a button tap. */
    public boolean autoDismiss = true;
    /** The window resizes for the soft keyboard so inputs stay visible. */
    public boolean moveUpToKeyboard = true;
    public XPopupCallback callback;
}
