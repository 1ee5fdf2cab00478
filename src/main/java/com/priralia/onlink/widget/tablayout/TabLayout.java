package com.priralia.onlink.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip of the lamp, member and device-management screens: Material's TabLayout.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    /**
     * Adds no behaviour; the constructors only pass through, so layouts can name this class.
     */
    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
