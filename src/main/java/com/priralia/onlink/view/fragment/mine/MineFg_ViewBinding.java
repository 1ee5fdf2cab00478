/*
 * Connects a MineFg to its inflated layout: the constructor writes three display views into the
 * fragment's fields, then finds eight row views and gives each a listener that calls the
 * fragment's OnClick with the tapped view. The row views are kept in this object so unbind() can
 * detach those listeners later. unbind() clears the fragment fields and the listeners, after which
 * this object cannot be reused.
 */
package com.priralia.onlink.view.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

/**
 * Binds the views of MineFg to its fields and routes its clicks to OnClick; unbind() may run only once.
 */
public class MineFg_ViewBinding implements Unbinder {
  public MineFg target;

  /**
   * Each row view is held only so unbind() can remove its listener; the fragment gets no field for
   * it.
   */
  public View personalRlView;

  public View homeRlView;

  public View newsRlView;

  public View monitorRlView;

  public View feedbackRlView;

  public View helpRlView;

  public View shareRlView;

  public View settingRlView;

  /**
   * Any required id absent from source makes its lookup throw, so the layout must contain all
   * eleven ids.
   */
  public MineFg_ViewBinding(final MineFg target, View source) {
    this.target = target;

    View view;
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    // The description string only feeds the error message raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.personal_rl, "method 'OnClick'");
    personalRlView = view;
    // DebouncingOnClickListener drops extra taps arriving before the next frame, so a quick double
    // tap on a row reaches OnClick once. All eight rows call the same method, which tells them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_rl, "method 'OnClick'");
    homeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_rl, "method 'OnClick'");
    newsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.monitor_rl, "method 'OnClick'");
    monitorRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_rl, "method 'OnClick'");
    feedbackRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_rl, "method 'OnClick'");
    helpRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_rl, "method 'OnClick'");
    shareRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl, "method 'OnClick'");
    settingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFg target = this.target;
    // Reading and nulling target first makes a second unbind() throw here rather than clear the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_iv = null;
    target.name_tv = null;
    target.phone_tv = null;

    // Removing each listener releases the anonymous class that captured the fragment, so a row
    // view that outlives the binding no longer calls into it.
    personalRlView.setOnClickListener(null);
    personalRlView = null;
    homeRlView.setOnClickListener(null);
    homeRlView = null;
    newsRlView.setOnClickListener(null);
    newsRlView = null;
    monitorRlView.setOnClickListener(null);
    monitorRlView = null;
    feedbackRlView.setOnClickListener(null);
    feedbackRlView = null;
    helpRlView.setOnClickListener(null);
    helpRlView = null;
    shareRlView.setOnClickListener(null);
    shareRlView = null;
    settingRlView.setOnClickListener(null);
    settingRlView = null;
  }
}
