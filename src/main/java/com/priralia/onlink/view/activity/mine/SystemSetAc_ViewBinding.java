/*
 * Connects SystemSetAc's layout to its fields and click handler. The constructor injects the
 * title, language and version text views and the vibration switch by id, then routes clicks on the
 * back and update buttons to SystemSetAc.OnClick. unbind clears those four fields and both
 * listeners, and it may run only once.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class SystemSetAc_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  public SystemSetAc target;

  public View backView;

  /**
   * The update button, kept so that unbind can remove its listener.
   */
  public View updateView;

  public SystemSetAc_ViewBinding(final SystemSetAc target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, so a layout
    // missing any of these views fails when binding.
    target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'title_center_tv'", TextView.class);
    target.language_tv = Utils.findRequiredViewAsType(source, R.id.language_tv, "field 'language_tv'", TextView.class);
    target.version_tv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'version_tv'", TextView.class);
    target.shock_switch = Utils.findRequiredViewAsType(source, R.id.shock_switch, "field 'shock_switch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_bt, "method 'OnClick'");
    updateView = view;
    // Debounced like the back button, so rapid repeat clicks start only one version check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SystemSetAc target = this.target;
    // target is cleared first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_tv = null;
    target.language_tv = null;
    target.version_tv = null;
    target.shock_switch = null;

    // Listeners are removed before the view references are dropped.
    backView.setOnClickListener(null);
    backView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
