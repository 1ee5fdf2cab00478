/*
 * Stores the title text, record list and refresh layout of a LoginLogAc view tree in its fields
 * and sends back-icon taps to its OnClick. The refresh layout is found under log_refresh but lands
 * in the field named refresh.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the views of LoginLogAc to its fields and routes its clicks to OnClick; unbind() may run
 * only once.
 */
public class LoginLogAc_ViewBinding implements Unbinder {
  public LoginLogAc target;

  public View backIvView;

  public LoginLogAc_ViewBinding(final LoginLogAc target, View source) {
    this.target = target;

    View view;
    target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'title_center_tv'", TextView.class);
    target.log_rcy = Utils.findRequiredViewAsType(source, R.id.log_rcy, "field 'log_rcy'", RecyclerView.class);
    // The quoted description uses the field name, so an error about a missing log_refresh names
    // 'refresh'.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.log_refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginLogAc target = this.target;
    // target is nulled right after this check, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_tv = null;
    target.log_rcy = null;
    target.refresh = null;

    // Clearing the listener drops its captured reference to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
