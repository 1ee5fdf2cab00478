/*
 * Binds the address screen's views into a ChooseAddressAc and sends clicks on the confirm text,
 * back icon, area row and location row to its OnClick. The constructor sets the target's view
 * fields and listeners; unbind() clears both, and a second call throws.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class ChooseAddressAc_ViewBinding implements Unbinder {
  public ChooseAddressAc target;

  public View backView;

  public View areaView;

  public View locationView;

  public View rightView;

  @UiThread
  public ChooseAddressAc_ViewBinding(final ChooseAddressAc target, View source) {
    this.target = target;

    View view;
    target.province_tv = Utils.findRequiredViewAsType(source, R.id.province_tv, "field 'province_tv'", TextView.class);
    // The confirm text is both a field and a click source, so it is found once, then cast and
    // stored, and also given a listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'OnClick'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The view with id address fills the field named address_edit; the description string names
    // the field so that a failed lookup reports it.
    target.address_edit = Utils.findRequiredViewAsType(source, R.id.address, "field 'address_edit'", EditText.class);
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    // The back icon is bound for clicks only; it is not stored on the target.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_ll, "method 'OnClick'");
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_ll, "method 'OnClick'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressAc target = this.target;
    // A null target means unbind() already ran, so a repeat call throws instead of dereferencing
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.province_tv = null;
    target.right_tv = null;
    target.address_edit = null;
    target.center_tv = null;

    // Each listener is removed before the reference is dropped, for all four clickable views.
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
