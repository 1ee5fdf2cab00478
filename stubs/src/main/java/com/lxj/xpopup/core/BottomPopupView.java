// Stand-in for XPopup (com.github.li-xiaojun:XPopup), served only by JitPack: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/** A full-width popup at the bottom of the screen whose content is getImplLayoutId(). */
public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    /**
     * No drag-to-dismiss here, unlike XPopup's bottom popup.
     */
    @Override
    protected void initPopupContent() {
        int layout = getImplLayoutId();
        if (layout != 0) {
            LayoutInflater.from(getContext()).inflate(layout, this, true);
        }
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getPopupWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
