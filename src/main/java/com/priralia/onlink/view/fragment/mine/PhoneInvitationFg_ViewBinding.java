/*
 * Binds the phone-invitation fragment's layout into the fragment's fields and routes clicks on
 * seven views to the fragment's single OnClick method. The constructor runs once against the
 * inflated root view: it writes nine typed fields on the target, then registers one debounced
 * listener per clickable view and keeps that view in a field here. Calling unbind reverses all of
 * it, so the fragment can drop its view hierarchy without the binding or the listeners holding on
 * to it.
 */
package com.priralia.onlink.view.fragment.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class PhoneInvitationFg_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind clears it; a null value marks the binding as already
   * released.
   */
  public PhoneInvitationFg target;

  /**
   * Each View field below is kept only so unbind can detach its listener later; the field name
   * does not always match the ID it was read from.
   */
  public View dueDateView;

  public View countryArrowView;

  public View countryPhoneView;

  public View nameView;

  public View relationView;

  public View roleView;

  public View sendView;

  public PhoneInvitationFg_ViewBinding(final PhoneInvitationFg target, View source) {
    this.target = target;

    View view;
    // A missing ID or a view of the wrong class throws IllegalStateException here, and the quoted
    // text names the member in that message.
    target.role_iv = Utils.findRequiredViewAsType(source, R.id.role_iv, "field 'role_iv'", ImageView.class);
    target.role_tv = Utils.findRequiredViewAsType(source, R.id.role_tv, "field 'role_tv'", TextView.class);
    target.relation_iv = Utils.findRequiredViewAsType(source, R.id.relation_iv, "field 'relation_iv'", ImageView.class);
    target.relation_tv = Utils.findRequiredViewAsType(source, R.id.relation_tv, "field 'relation_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.due_date_iv = Utils.findRequiredViewAsType(source, R.id.due_date_iv, "field 'due_date_iv'", ImageView.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.permission_rcy = Utils.findRequiredViewAsType(source, R.id.permission_rcy, "field 'permission_rcy'", RecyclerView.class);
    target.phone_edit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone_edit'", EditText.class);
    // The local view is reused for each clickable view, so each one is stored in its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.view_2_2_2_2_2_2, "method 'OnClick'");
    countryArrowView = view;
    // Butter Knife's debouncing listener ignores further clicks, on this view or on any other
    // debounced view, until the main thread has finished handling the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same OnClick, so the fragment has to tell them apart by the
        // view's ID.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_2_2_2_2_2, "method 'OnClick'");
    countryPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_2_2_2_2_2_2_2_2_2, "method 'OnClick'");
    roleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_2_2_2_2_2_2_2, "method 'OnClick'");
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_2, "method 'OnClick'");
    dueDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_2_2_2_2_2_2_2_2, "method 'OnClick'");
    relationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'OnClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneInvitationFg target = this.target;
    // A second unbind fails at once instead of clearing fields on a fragment that may have been
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.role_iv = null;
    target.role_tv = null;
    target.relation_iv = null;
    target.relation_tv = null;
    target.name_tv = null;
    target.due_date_iv = null;
    target.date_tv = null;
    target.permission_rcy = null;
    target.phone_edit = null;

    // Listeners are removed before the references are dropped, so the inner classes, which capture
    // the target, no longer link the views to the fragment.
    countryArrowView.setOnClickListener(null);
    countryArrowView = null;
    countryPhoneView.setOnClickListener(null);
    countryPhoneView = null;
    roleView.setOnClickListener(null);
    roleView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    dueDateView.setOnClickListener(null);
    dueDateView = null;
    relationView.setOnClickListener(null);
    relationView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
