/*
 * Wires SearchAc to its layout: four view fields are filled from the inflated layout, and the back
 * and clear buttons are routed to SearchAc.Onclick. unbind reverses this by nulling those fields
 * and removing the listeners, and may be called only once.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchAc_ViewBinding implements Unbinder {
  public SearchAc target;

  public View backView;

  public View clearView;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here.
   */
  public SearchAc_ViewBinding(final SearchAc target, View source) {
    this.target = target;

    View view;
    // Each view is checked against the field's declared type before assignment.
    target.search_rcy = Utils.findRequiredViewAsType(source, R.id.search_rcy, "field 'search_rcy'", RecyclerView.class);
    target.search_refresh = Utils.findRequiredViewAsType(source, R.id.search_refresh, "field 'search_refresh'", SmartRefreshLayout.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    target.history_rcy = Utils.findRequiredViewAsType(source, R.id.history_rcy, "field 'history_rcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'Onclick'");
    backView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // back or clear reaches Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'Onclick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchAc target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.search_rcy = null;
      target.search_refresh = null;
      target.search_edit = null;
      target.history_rcy = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
