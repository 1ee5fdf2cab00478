/*
 * Connects LocationAc's annotated fields to views found under a layout root and routes clicks from
 * five views to LocationAc.onClick through debouncing listeners. The constructor fills the fields
 * and keeps each clickable view, so unbind can later null the fields and remove those listeners;
 * unbind may run only once per binding.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.baidu.mapapi.map.MapView;

public class LocationAc_ViewBinding implements Unbinder {
  private LocationAc target;

  private View viewSearchRl;

  private View viewBtnBack;

  private View viewBtnLocate;

  private View viewSearchIv;

  private View viewDetail;

  /**
   * Each lookup throws an error naming the field or method when the id is missing or has the wrong
   * type, so the layout must contain every one of these views.
   */
  public LocationAc_ViewBinding(final LocationAc target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.location_rcy = Utils.findRequiredViewAsType(source, R.id.rev_location, "field 'location_rcy'", RecyclerView.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    // search_rl is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.search_rl, "field 'search_rl' and method 'onClick'");
    target.search_rl = Utils.castView(view, R.id.search_rl, "field 'search_rl'", RelativeLayout.class);
    viewSearchRl = view;
    // DebouncingOnClickListener drops a click that closely follows another, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.input_ll = Utils.findRequiredViewAsType(source, R.id.input_ll, "field 'input_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_locate, "method 'onClick'");
    viewBtnLocate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_iv, "method 'onClick'");
    viewSearchIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail, "method 'onClick'");
    viewDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LocationAc target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the activity's view fields are null, which is what onReceiveLocation checks
    // mMapView for.
    target.mMapView = null;
    target.location_rcy = null;
    target.search_edit = null;
    target.search_rl = null;
    target.input_ll = null;

    // Listeners are removed so the views no longer reference the activity through these click
    // callbacks.
    viewSearchRl.setOnClickListener(null);
    viewSearchRl = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnLocate.setOnClickListener(null);
    viewBtnLocate = null;
    viewSearchIv.setOnClickListener(null);
    viewSearchIv = null;
    viewDetail.setOnClickListener(null);
    viewDetail = null;
  }
}
