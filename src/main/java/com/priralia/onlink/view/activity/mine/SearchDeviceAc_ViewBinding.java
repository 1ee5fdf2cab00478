/*
 * Binds SearchDeviceAc's views and its back-button click when constructed, and releases them again
 * in unbind.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchDeviceAc_ViewBinding implements Unbinder {
  public SearchDeviceAc target;

  /**
   * Kept so that unbind can detach its click listener.
   */
  public View backView;

  public SearchDeviceAc_ViewBinding(final SearchDeviceAc target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has the wrong type; the quoted text names
    // the field in the error.
    target.search_rcy = Utils.findRequiredViewAsType(source, R.id.search_rcy, "field 'search_rcy'", RecyclerView.class);
    target.search_refresh = Utils.findRequiredViewAsType(source, R.id.search_refresh, "field 'search_refresh'", SmartRefreshLayout.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'Onclick'");
    backView = view;
    // Debounced so that rapid repeated taps on back are collapsed before they reach Onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchDeviceAc target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_rcy = null;
    target.search_refresh = null;
    target.search_edit = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
