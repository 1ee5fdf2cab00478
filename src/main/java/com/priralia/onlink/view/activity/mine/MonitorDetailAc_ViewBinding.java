/*
 * Sets MonitorDetailAc.title_center_tv from the layout and makes back_tv forward its clicks
 * through a debouncing listener to OnClick. unbind() clears the field and detaches the listener,
 * and the target is nulled first so a repeated call throws.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

/**
 * Binds the views of MonitorDetailAc to its fields and routes its clicks to OnClick; unbind() may
 * run only once.
 */
public class MonitorDetailAc_ViewBinding implements Unbinder {
  public MonitorDetailAc target;

  public View backTvView;

  public MonitorDetailAc_ViewBinding(final MonitorDetailAc target, View source) {
    this.target = target;

    View view;
    target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'title_center_tv'", TextView.class);
    // back_tv has no field in the activity, so the view is kept in backTvView only to detach its
    // listener in unbind().
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'OnClick'");
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MonitorDetailAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_tv = null;

    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}
