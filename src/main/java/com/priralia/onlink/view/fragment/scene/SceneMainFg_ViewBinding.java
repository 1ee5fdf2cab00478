/*
 * Connects SceneMainFg to its layout: the constructor looks up the three required views into the
 * fragment's fields and sends clicks on place_layout through a debouncing listener to OnClick.
 * unbind clears those fields and the click listener and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.priralia.onlink.view.fragment.scene;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SceneMainFg_ViewBinding implements Unbinder {
    public SceneMainFg target;

    public View placeLayoutView;

    public SceneMainFg_ViewBinding(final SceneMainFg target, View source) {
        this.target = target;

        View view;
        target.scene_main_rcy = Utils.findRequiredViewAsType(source, R.id.scene_main_rcy, "field 'scene_main_rcy'", RecyclerView.class);
        target.scene_refresh = Utils.findRequiredViewAsType(source, R.id.scene_refresh, "field 'scene_refresh'", SmartRefreshLayout.class);
        target.place_tv = Utils.findRequiredViewAsType(source, R.id.place_tv, "field 'place_tv'", TextView.class);
        // The place_layout view is kept so that unbind can remove its listener; findRequiredView
        // fails when the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.place_layout, "method 'OnClick'");
        placeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SceneMainFg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scene_main_rcy = null;
        target.scene_refresh = null;
        target.place_tv = null;

        placeLayoutView.setOnClickListener(null);
        placeLayoutView = null;
    }
}
