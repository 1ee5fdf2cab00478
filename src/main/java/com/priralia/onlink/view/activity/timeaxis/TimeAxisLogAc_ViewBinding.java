/*
 * Binds views from an inflated layout into fields of a TimeAxisLogAc and routes clicks on six of
 * those views to the activity's single OnClick method. The constructor looks up each required view
 * by id, casting it when it fills a typed field. It keeps each clickable view in a numbered field
 * so that unbind can later detach its listener. unbind reverses everything: it nulls the
 * activity's fields and removes the listeners, and it may run only once.
 */
package com.priralia.onlink.view.activity.timeaxis;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.priralia.onlink.widget.DrawerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TimeAxisLogAc_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value here is how a repeated unbind
   * is detected.
   */
  public TimeAxisLogAc target;

  /**
   * Each numbered field holds one view that received a click listener, kept only so unbind can
   * remove that listener.
   */
  public View view2131296512;

  public View view2131296572;

  public View view2131296415;

  public View view2131296467;

  public View view2131296601;

  public View view2131296769;

  public TimeAxisLogAc_ViewBinding(final TimeAxisLogAc target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.date_rcy = Utils.findRequiredViewAsType(source, R.id.date_rcy, "field 'date_rcy'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh_2_2_2_2_2, "field 'refresh'", SmartRefreshLayout.class);
    target.title_place = Utils.findRequiredViewAsType(source, R.id.title_place, "field 'title_place'", TextView.class);
    // control_set both fills a field and takes clicks, so it is fetched once untyped, then cast
    // for the field, and the raw reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.control_set, "field 'control_set' and method 'OnClick'");
    target.control_set = Utils.castView(view, R.id.control_set, "field 'control_set'", ImageView.class);
    view2131296572 = view;
    // Every listener here forwards to the same OnClick, which must tell the views apart by their
    // id; DebouncingOnClickListener filters rapid repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.filter_drawer = Utils.findRequiredViewAsType(source, R.id.filter_drawer, "field 'filter_drawer'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.date_tv, "field 'date_tv' and method 'OnClick'");
    target.date_tv = Utils.castView(view, R.id.date_tv, "field 'date_tv'", TextView.class);
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.filter_rcy = Utils.findRequiredViewAsType(source, R.id.filter_rcy, "field 'filter_rcy'", RecyclerView.class);
    // back, dialog_cancel_tv, view and view_2_2 have no field in the activity, so the saved
    // reference is the only handle to them.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_cancel_tv, "method 'OnClick'");
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view, "method 'OnClick'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_2_2, "method 'OnClick'");
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the rest of the method can
    // still clear its views.
    TimeAxisLogAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_rcy = null;
    target.refresh = null;
    target.title_place = null;
    target.control_set = null;
    target.filter_drawer = null;
    target.date_tv = null;
    target.filter_rcy = null;

    // Removing the listeners stops these views from holding the anonymous classes that capture the
    // activity.
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
  }
}
