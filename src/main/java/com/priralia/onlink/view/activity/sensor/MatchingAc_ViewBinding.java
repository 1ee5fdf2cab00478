/*
 * Binds MatchingAc's center_tv and match_bg fields and routes clicks on back and btn_match through
 * debouncing listeners to target.Onclick. The two clickable views are held so that unbind, which
 * may run only once, can detach their listeners and clear the target's fields.
 */
package com.priralia.onlink.view.activity.sensor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class MatchingAc_ViewBinding implements Unbinder {
  public MatchingAc target;

  public View viewBack;

  public View viewBtnMatch;

  public MatchingAc_ViewBinding(final MatchingAc target, View source) {
    this.target = target;

    View view;
    // A missing id in source makes these lookups throw, so the layout must hold all four ids bound
    // here.
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    target.match_bg = Utils.findRequiredViewAsType(source, R.id.match_bg, "field 'match_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'Onclick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_match, "method 'Onclick'");
    viewBtnMatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MatchingAc target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.center_tv = null;
    target.match_bg = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnMatch.setOnClickListener(null);
    viewBtnMatch = null;
  }
}
