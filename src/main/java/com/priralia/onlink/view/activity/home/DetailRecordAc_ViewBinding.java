/*
 * Wires a DetailRecordAc to its inflated layout. The constructor finds the record list, its
 * refresh layout and the title by id and stores them in the activity. It then sets a debounced
 * click listener on back_ll that forwards to Onclick. unbind clears those three fields and
 * detaches the listener. It nulls target first, so a second call fails.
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

public class DetailRecordAc_ViewBinding implements Unbinder {
  public DetailRecordAc target;

  public View backView;

  public DetailRecordAc_ViewBinding(final DetailRecordAc target, View source) {
    this.target = target;

    View view;
    target.record_rcy = Utils.findRequiredViewAsType(source, R.id.record_rcy, "field 'record_rcy'", RecyclerView.class);
    target.record_refresh = Utils.findRequiredViewAsType(source, R.id.record_refresh, "field 'record_refresh'", SmartRefreshLayout.class);
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'Onclick'");
    // Held only so unbind can remove its listener later. The activity has no field for this view.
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
    DetailRecordAc target = this.target;
    // A null target means the bindings were already cleared. Throwing here keeps the code from
    // touching the backView that was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.record_rcy = null;
    target.record_refresh = null;
    target.center_tv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
