/*
 * Wires a ChooseBrandModelAc to its inflated layout. The constructor finds the title, the model
 * list and the refresh layout by id and stores them in the activity. It then puts a debounced
 * click listener on back_ll that forwards to Onclick. unbind clears those fields and the listener.
 * It nulls target first, so it works only once.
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

public class ChooseBrandModelAc_ViewBinding implements Unbinder {
  public ChooseBrandModelAc target;

  public View backView;

  public ChooseBrandModelAc_ViewBinding(final ChooseBrandModelAc target, View source) {
    this.target = target;

    View view;
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    target.model_rcy = Utils.findRequiredViewAsType(source, R.id.model_rcy, "field 'model_rcy'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh_2_2_2, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'Onclick'");
    // Kept so unbind can detach the listener, because the activity has no field for this view.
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
    ChooseBrandModelAc target = this.target;
    // A second unbind throws here, since target and backView were cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.center_tv = null;
    target.model_rcy = null;
    target.refresh = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
