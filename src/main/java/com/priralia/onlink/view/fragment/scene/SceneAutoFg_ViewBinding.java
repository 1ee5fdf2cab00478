/*
 * Writes SceneAutoFg's list and refresh layout, found by id in the inflated view, into its fields,
 * throwing if either id is missing; unbind() nulls both, and a second unbind() throws.
 */
package com.priralia.onlink.view.fragment.scene;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds SceneAutoFg's views; unbind() releases them once.
 */
public class SceneAutoFg_ViewBinding implements Unbinder {
    public SceneAutoFg target;

    public SceneAutoFg_ViewBinding(final SceneAutoFg target, View source) {
        this.target = target;

        target.smart_rcy = Utils.findRequiredViewAsType(source, R.id.smart_rcy, "field 'smart_rcy'", RecyclerView.class);
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SceneAutoFg target = this.target;
        // Nulling target before the fields is what makes a repeated call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart_rcy = null;
        target.smart_refresh = null;
    }
}
