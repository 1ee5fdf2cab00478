/*
 * Wires the member-detail layout into MemberDetailAc: 22 view fields are filled from source, and
 * six views (delete, relation, role, expire date, change authority and back) forward their clicks
 * to the target's Onclick. That method receives the clicked view and has to switch on its id,
 * since every listener calls the same method. The View fields of this class hold the click sources
 * only so that unbind() can detach them. unbind() mirrors the constructor, nulling the 22 fields
 * and then removing and dropping the six listeners.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the views of MemberDetailAc to its fields and routes its clicks to Onclick; unbind() may
 * run only once.
 */
public class MemberDetailAc_ViewBinding implements Unbinder {
  public MemberDetailAc target;

  /**
   * Non-null from the constructor until unbind(); unbind() dereferences it without a check, so it
   * must not be cleared elsewhere.
   */
  public View deleteTvView;

  public View relationLlView;

  public View roleLlView;

  public View expireDateLlView;

  public View changeAuthorityTvView;

  public View backIvView;

  /**
   * source must already contain every id below; the first missing or mistyped one throws
   * IllegalStateException whose message names the field from the quoted description, and any
   * fields assigned before it stay assigned.
   */
  public MemberDetailAc_ViewBinding(final MemberDetailAc target, View source) {
    this.target = target;

    View view;
    target.authority_rcy = Utils.findRequiredViewAsType(source, R.id.authority_rcy, "field 'authority_rcy'", RecyclerView.class);
    // delete_tv is both a field and a click source, so one lookup serves both: the raw view is
    // cast for the field and kept in deleteTvView for unbind().
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'delete_tv' and method 'Onclick'");
    target.delete_tv = Utils.castView(view, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    deleteTvView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the main
    // thread re-enables clicks, and that flag is shared by all debounced views, so a quick double
    // tap runs Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.control_set = Utils.findRequiredViewAsType(source, R.id.control_set, "field 'control_set'", ImageView.class);
    target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'title_center_tv'", TextView.class);
    target.detail_refresh = Utils.findRequiredViewAsType(source, R.id.detail_refresh, "field 'detail_refresh'", SmartRefreshLayout.class);
    target.head_portrait = Utils.findRequiredViewAsType(source, R.id.head_portrait, "field 'head_portrait'", ImageView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.user_name_tv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'user_name_tv'", TextView.class);
    target.role_tv = Utils.findRequiredViewAsType(source, R.id.role_tv, "field 'role_tv'", TextView.class);
    target.relation_tv = Utils.findRequiredViewAsType(source, R.id.relation_tv, "field 'relation_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relation_ll, "field 'relation_ll' and method 'Onclick'");
    target.relation_ll = Utils.castView(view, R.id.relation_ll, "field 'relation_ll'", LinearLayout.class);
    relationLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.relation_iv = Utils.findRequiredViewAsType(source, R.id.relation_iv, "field 'relation_iv'", ImageView.class);
    target.role_iv = Utils.findRequiredViewAsType(source, R.id.role_iv, "field 'role_iv'", ImageView.class);
    target.change_iv = Utils.findRequiredViewAsType(source, R.id.change_iv, "field 'change_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.role_ll, "field 'role_ll' and method 'Onclick'");
    target.role_ll = Utils.castView(view, R.id.role_ll, "field 'role_ll'", LinearLayout.class);
    roleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.family_tv = Utils.findRequiredViewAsType(source, R.id.family_tv, "field 'family_tv'", TextView.class);
    target.expire_time_tv = Utils.findRequiredViewAsType(source, R.id.expire_time_tv, "field 'expire_time_tv'", TextView.class);
    target.create_time_tv = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'create_time_tv'", TextView.class);
    target.join_time_tv = Utils.findRequiredViewAsType(source, R.id.join_time_tv, "field 'join_time_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.expire_date_ll, "field 'expire_date_ll' and method 'Onclick'");
    target.expire_date_ll = Utils.castView(view, R.id.expire_date_ll, "field 'expire_date_ll'", LinearLayout.class);
    expireDateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_authority_tv, "field 'change_authority_tv' and method 'Onclick'");
    target.change_authority_tv = Utils.castView(view, R.id.change_authority_tv, "field 'change_authority_tv'", TextView.class);
    changeAuthorityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // back_iv has no field in the activity; it exists here only as a click source, so backIvView
    // is its only reference.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'Onclick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberDetailAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means a repeated unbind() hits the throw above rather than nulling
    // views twice.
    this.target = null;

    // After this block every view field of the activity reads null, so the activity no longer
    // holds the inflated views through them.
    target.authority_rcy = null;
    target.delete_tv = null;
    target.control_set = null;
    target.title_center_tv = null;
    target.detail_refresh = null;
    target.head_portrait = null;
    target.phone_tv = null;
    target.user_name_tv = null;
    target.role_tv = null;
    target.relation_tv = null;
    target.relation_ll = null;
    target.relation_iv = null;
    target.role_iv = null;
    target.change_iv = null;
    target.role_ll = null;
    target.type_tv = null;
    target.family_tv = null;
    target.expire_time_tv = null;
    target.create_time_tv = null;
    target.join_time_tv = null;
    target.expire_date_ll = null;
    target.change_authority_tv = null;

    // The anonymous listeners hold the activity, so each one is removed from its view before the
    // reference here is dropped.
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
    relationLlView.setOnClickListener(null);
    relationLlView = null;
    roleLlView.setOnClickListener(null);
    roleLlView = null;
    expireDateLlView.setOnClickListener(null);
    expireDateLlView = null;
    changeAuthorityTvView.setOnClickListener(null);
    changeAuthorityTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
