/*
 * Connects ExamineMemberAc's view fields and click handler to the views under a given root view.
 * The constructor looks up each required view by id and assigns it to the activity. It routes
 * back_iv, approve_tv and rejection_tv to Onclick through debouncing listeners and keeps those
 * three views so unbind can detach them. unbind nulls every field and listener and works only
 * once.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class ExamineMemberAc_ViewBinding implements Unbinder {
  public ExamineMemberAc target;

  public View backView;

  public View approveView;

  public View rejectionView;

  /**
   * The description strings name the target field or method in the error raised when a required id
   * is absent or its view has the wrong type.
   */
  public ExamineMemberAc_ViewBinding(final ExamineMemberAc target, View source) {
    this.target = target;

    View view;
    target.head_portrait = Utils.findRequiredViewAsType(source, R.id.head_portrait, "field 'head_portrait'", ImageView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.relation_tv = Utils.findRequiredViewAsType(source, R.id.relation_tv, "field 'relation_tv'", TextView.class);
    target.role_tv = Utils.findRequiredViewAsType(source, R.id.role_tv, "field 'role_tv'", TextView.class);
    target.authority_tv = Utils.findRequiredViewAsType(source, R.id.authority_tv, "field 'authority_tv'", TextView.class);
    target.authority_rcy = Utils.findRequiredViewAsType(source, R.id.authority_rcy, "field 'authority_rcy'", RecyclerView.class);
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    target.agree_ll = Utils.findRequiredViewAsType(source, R.id.agree_ll, "field 'agree_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'Onclick'");
    backView = view;
    // DebouncingOnClickListener drops a click that closely follows another, so a double tap does
    // not send the approve or reject request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.approve_tv, "method 'Onclick'");
    approveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rejection_tv, "method 'Onclick'");
    rejectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExamineMemberAc target = this.target;
    // target is cleared before anything else, so a second unbind throws here instead of nulling
    // fields and listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_portrait = null;
    target.phone_tv = null;
    target.relation_tv = null;
    target.role_tv = null;
    target.authority_tv = null;
    target.authority_rcy = null;
    target.center_tv = null;
    target.agree_ll = null;

    backView.setOnClickListener(null);
    backView = null;
    approveView.setOnClickListener(null);
    approveView = null;
    rejectionView.setOnClickListener(null);
    rejectionView = null;
  }
}
