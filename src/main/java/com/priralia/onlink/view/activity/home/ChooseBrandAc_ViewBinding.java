/*
 * Wires a ChooseBrandAc to its inflated layout. The constructor finds three required views by id,
 * stores them in the activity's fields, and puts a debounced click listener on the back view that
 * forwards to the activity's Onclick. unbind undoes this only once. It nulls target first, so a
 * second call throws IllegalStateException.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChooseBrandAc_ViewBinding implements Unbinder {
  public ChooseBrandAc target;

  public View backView;

  public ChooseBrandAc_ViewBinding(final ChooseBrandAc target, View source) {
    this.target = target;

    View view;
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    target.brand_rcy = Utils.findRequiredViewAsType(source, R.id.brand_rcy, "field 'brand_rcy'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.brand_refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'Onclick'");
    // The back view is kept only here, so unbind can remove its listener later. The activity has
    // no field for it.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseBrandAc target = this.target;
    // A null target means unbind already ran. The view fields were cleared then and backView is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.center_tv = null;
    target.brand_rcy = null;
    target.refresh = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
