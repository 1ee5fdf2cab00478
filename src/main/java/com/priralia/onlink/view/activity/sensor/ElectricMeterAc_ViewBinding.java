/*
 * Fills ElectricMeterAc's view fields from a source view and routes clicks on control_set, back
 * and detail to its Onclick. Each lookup is a required one and stops with an error if the view is
 * missing or has the wrong type. The three clickable views are kept so that unbind can detach
 * their listeners. unbind may run only once.
 */
package com.priralia.onlink.view.activity.sensor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the annotated views and click handlers of
 * ElectricMeterAc; unbind removes the listeners again.
 */
public class ElectricMeterAc_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public ElectricMeterAc target;

  public View controlSetView;
  public View backView;
  public View detailView;

  public ElectricMeterAc_ViewBinding(final ElectricMeterAc target, View source) {
    this.target = target;

    View view;
    target.title_place = Utils.findRequiredViewAsType(source, R.id.title_place, "field 'title_place'", TextView.class);
    // control_set is both a field and a click target, so the same found view is cast for the field
    // and also kept in controlSetView.
    view = Utils.findRequiredView(source, R.id.control_set, "field 'control_set' and method 'Onclick'");
    target.control_set = Utils.castView(view, R.id.control_set, "field 'control_set'", ImageView.class);
    controlSetView = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding to Onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.meter_tv = Utils.findRequiredViewAsType(source, R.id.meter_tv, "field 'meter_tv'", TextView.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.meter_rcy = Utils.findRequiredViewAsType(source, R.id.meter_rcy, "field 'meter_rcy'", RecyclerView.class);
    target.meter_refresh = Utils.findRequiredViewAsType(source, R.id.meter_refresh, "field 'meter_refresh'", SmartRefreshLayout.class);
    // back and detail have no fields in the activity. Only their listeners are bound, so their
    // views are held here for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'Onclick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail, "method 'Onclick'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectricMeterAc target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_place = null;
    target.control_set = null;
    target.meter_tv = null;
    target.date_tv = null;
    target.meter_rcy = null;
    target.meter_refresh = null;

    // Detaching the listeners stops clicks from reaching the released activity.
    controlSetView.setOnClickListener(null);
    controlSetView = null;
    backView.setOnClickListener(null);
    backView = null;
    detailView.setOnClickListener(null);
    detailView = null;
  }
}
