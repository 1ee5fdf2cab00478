/*
 * Looks up four views of a TimeLinesFg layout by id and stores them in the fragment's fields, then
 * clears those fields on unbind so the fragment keeps no views once its layout is gone.
 */
package com.priralia.onlink.view.fragment.timeaxis;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds TimeLinesFg's views; unbind() releases them once.
 */
public class TimeLinesFg_ViewBinding implements Unbinder {
    public TimeLinesFg target;

    /**
     * Each lookup throws if source has no view with that id or the view is not of the given type,
     * so a layout that drops or retypes one of these views fails here, at binding time.
     */
    public TimeLinesFg_ViewBinding(final TimeLinesFg target, View source) {
        this.target = target;

        target.date_rcy = Utils.findRequiredViewAsType(source, R.id.date_rcy, "field 'date_rcy'", RecyclerView.class);
        target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_tv'", TextView.class);
        target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'back_iv'", RelativeLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TimeLinesFg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing makes any later unbind call hit the check above and
        // throw.
        this.target = null;

        target.date_rcy = null;
        target.center_tv = null;
        target.back_iv = null;
        target.refresh = null;
    }
}
