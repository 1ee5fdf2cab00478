/*
 * Writes SceneFg's tab strip and pager into its fields and attaches listeners to the add and sort
 * buttons, which call OnClick with the tapped view; OnClick picks its action from the pager's
 * current page. The button views are kept so unbind() can remove their listeners, and unbind()
 * also nulls both fields and throws on a second call.
 */
package com.priralia.onlink.view.fragment.scene;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.priralia.onlink.R;
import com.priralia.onlink.widget.tablayout.TabLayout;

/**
 * Binds SceneFg's views and routes its taps to OnClick; unbind() releases them once.
 */
public class SceneFg_ViewBinding implements Unbinder {
    public SceneFg target;

    /**
     * Held only so unbind() can clear the listener; the fragment has no field for it.
     */
    public View addIvView;

    public View sortIvView;

    public SceneFg_ViewBinding(final SceneFg target, View source) {
        this.target = target;

        View view;
        target.scene_tab = Utils.findRequiredViewAsType(source, R.id.scene_tab, "field 'scene_tab'", TabLayout.class);
        target.scene_vp = Utils.findRequiredViewAsType(source, R.id.scene_vp, "field 'scene_vp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.add_iv, "method 'OnClick'");
        addIvView = view;
        // The debouncing listener drops extra taps before the next frame, so a double tap starts
        // only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sort_iv, "method 'OnClick'");
        sortIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SceneFg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scene_tab = null;
        target.scene_vp = null;

        addIvView.setOnClickListener(null);
        addIvView = null;
        sortIvView.setOnClickListener(null);
        sortIvView = null;
    }
}
