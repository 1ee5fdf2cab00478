/*
 * Binds HelpCenterAc's title text view and help list by id, and sends back-button clicks to
 * OnClick through a debouncing listener. unbind clears these references, removes the listener, and
 * throws if it is called twice.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class HelpCenterAc_ViewBinding implements Unbinder {
  public HelpCenterAc target;

  public View backView;

  /**
   * Each lookup throws if its id is missing from the layout or its view has the wrong type.
   */
  public HelpCenterAc_ViewBinding(final HelpCenterAc target, View source) {
    this.target = target;

    View view;
    target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'title_center_tv'", TextView.class);
    target.help_rcy = Utils.findRequiredViewAsType(source, R.id.help_rcy, "field 'help_rcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HelpCenterAc target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_tv = null;
    target.help_rcy = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
