/*
 * Connects MusicSearchAc to its layout: the constructor looks up the edit field, both lists and
 * the refresh layout and stores them in the activity's fields, then sends clicks on the back
 * button and the clear-history button to the activity's OnClick through debouncing listeners.
 * unbind undoes this by clearing those fields and removing both listeners.
 */
package com.priralia.onlink.view.activity.music;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MusicSearchAc_ViewBinding implements Unbinder {
  public MusicSearchAc target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners.
   */
  public View actionBarLeftView;

  public View clearHistoryView;

  public MusicSearchAc_ViewBinding(final MusicSearchAc target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the view is missing or of the wrong type, and the quoted text
    // names the field in that error.
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    target.history_rcy = Utils.findRequiredViewAsType(source, R.id.history_rcy, "field 'history_rcy'", RecyclerView.class);
    target.search_rcy = Utils.findRequiredViewAsType(source, R.id.search_rcy, "field 'search_rcy'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.action_bar_lef, "method 'OnClick'");
    actionBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearHistory, "method 'OnClick'");
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MusicSearchAc target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_edit = null;
    target.history_rcy = null;
    target.search_rcy = null;
    target.refresh = null;

    actionBarLeftView.setOnClickListener(null);
    actionBarLeftView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
