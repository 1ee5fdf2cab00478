/*
 * Connects SceneSwitchAc's annotated fields to views in the inflated layout and routes five
 * clickable views to its OnClick method. unbind undoes both. The constructor looks up each view by
 * id, and the lookup fails if a required view is missing. Each clicked view is kept in a field so
 * that unbind can remove its listener.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SceneSwitchAc_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind then finds null and throws.
   */
  public SceneSwitchAc target;

  /**
   * Holds the control_set view; the next four fields hold the back, bind_type_layout, save and add
   * views in that order.
   */
  public View view2131296572;

  public View view2131296415;

  public View view2131296437;

  public View view2131296435;

  public View view2131296434;

  public SceneSwitchAc_ViewBinding(final SceneSwitchAc target, View source) {
    this.target = target;

    View view;
    target.title_place = Utils.findRequiredViewAsType(source, R.id.title_place, "field 'title_place'", TextView.class);
    // control_set is both a field and a click source, so it is looked up once, then cast and
    // stored.
    view = Utils.findRequiredView(source, R.id.control_set, "field 'control_set' and method 'OnClick'");
    target.control_set = Utils.castView(view, R.id.control_set, "field 'control_set'", ImageView.class);
    view2131296572 = view;
    // Each listener is a DebouncingOnClickListener that drops a click arriving right after another
    // and passes the clicked view to OnClick, where its id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.scene_rcy = Utils.findRequiredViewAsType(source, R.id.scene_rcy, "field 'scene_rcy'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.bind_type = Utils.findRequiredViewAsType(source, R.id.bind_type, "field 'bind_type'", TextView.class);
    target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
    target.target_name = Utils.findRequiredViewAsType(source, R.id.target_name, "field 'target_name'", TextView.class);
    // back, bind_type_layout, save and add are only click sources and get no activity field.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_type_layout, "method 'OnClick'");
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'OnClick'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'OnClick'");
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SceneSwitchAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the activity from referring to views of a layout that has
    // been unbound.
    target.title_place = null;
    target.control_set = null;
    target.scene_rcy = null;
    target.refresh = null;
    target.bind_type = null;
    target.state_tv = null;
    target.target_name = null;

    // Each listener is removed before its field is cleared, so the views no longer hold listeners
    // that refer to the activity.
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
  }
}
