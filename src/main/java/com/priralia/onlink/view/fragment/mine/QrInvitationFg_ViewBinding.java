/*
 * Connects the QR-invitation fragment's views to its fields and sends taps on seven views to its
 * OnClick method. The constructor fills ten plain view fields on the target, then handles the send
 * view, which is both a field and a click source, and after that six click-only containers, each
 * with a debounced listener. Each clickable view is stored here so that unbind, which may run only
 * once per binding, can remove its listener and drop every reference.
 */
package com.priralia.onlink.view.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class QrInvitationFg_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; it is the only guard against unbinding
   * twice.
   */
  public QrInvitationFg target;

  /**
   * The click-source fields only keep the views for unbind, and several are named after something
   * other than the ID they hold.
   */
  public View dueDateView;

  public View countryArrowView;

  public View countryPhoneView;

  public View copyLinkView;

  public View relationView;

  public View sendView;

  public View saveQrCodeView;

  public QrInvitationFg_ViewBinding(final QrInvitationFg target, View source) {
    this.target = target;

    View view;
    target.role_iv = Utils.findRequiredViewAsType(source, R.id.role_iv, "field 'role_iv'", ImageView.class);
    target.role_tv = Utils.findRequiredViewAsType(source, R.id.role_tv, "field 'role_tv'", TextView.class);
    target.relation_iv = Utils.findRequiredViewAsType(source, R.id.relation_iv, "field 'relation_iv'", ImageView.class);
    target.relation_tv = Utils.findRequiredViewAsType(source, R.id.relation_tv, "field 'relation_tv'", TextView.class);
    target.permission_rcy = Utils.findRequiredViewAsType(source, R.id.permission_rcy, "field 'permission_rcy'", RecyclerView.class);
    target.due_date_iv = Utils.findRequiredViewAsType(source, R.id.due_date_iv, "field 'due_date_iv'", ImageView.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    // The three views from qr_code_ll to qr_code_iv are looked up like the rest: a missing ID or a
    // wrong class stops the binding with IllegalStateException.
    target.qr_code_ll = Utils.findRequiredViewAsType(source, R.id.qr_code_ll, "field 'qr_code_ll'", LinearLayout.class);
    target.operation_ll = Utils.findRequiredViewAsType(source, R.id.operation_ll, "field 'operation_ll'", LinearLayout.class);
    target.qr_code_iv = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field 'qr_code_iv'", ImageView.class);
    // send_tv is fetched once as a plain View so the same object can be both cast into the
    // fragment's field and given a click listener.
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'send_tv' and method 'OnClick'");
    // castView checks the view's class and, if it does not match, reports the ID and the field
    // description from this call.
    target.send_tv = Utils.castView(view, R.id.send_tv, "field 'send_tv'", TextView.class);
    sendView = view;
    // The debouncing listener drops further clicks on any debounced view until the current click
    // has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener calls the one OnClick method, which must work out from the view's ID which
        // control was tapped.
        target.OnClick(p0);
      }
    });
    // The remaining six lookups only register clicks, so none of these views is written into the
    // fragment.
    view = Utils.findRequiredView(source, R.id.role_ll, "method 'OnClick'");
    countryArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relation_ll, "method 'OnClick'");
    countryPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.due_date_ll, "method 'OnClick'");
    dueDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_ll, "method 'OnClick'");
    relationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regenerate_tv, "method 'OnClick'");
    copyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_ll, "method 'OnClick'");
    saveQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QrInvitationFg target = this.target;
    // Clearing this.target before touching the fields means a second call fails with this
    // exception and does no further work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.role_iv = null;
    target.role_tv = null;
    target.relation_iv = null;
    target.relation_tv = null;
    target.permission_rcy = null;
    target.due_date_iv = null;
    target.date_tv = null;
    target.qr_code_ll = null;
    target.operation_ll = null;
    target.qr_code_iv = null;
    target.send_tv = null;

    // Each listener is removed before the field is nulled; the listener captures the target, so a
    // view kept somewhere else would otherwise keep the fragment reachable.
    sendView.setOnClickListener(null);
    sendView = null;
    countryArrowView.setOnClickListener(null);
    countryArrowView = null;
    countryPhoneView.setOnClickListener(null);
    countryPhoneView = null;
    dueDateView.setOnClickListener(null);
    dueDateView = null;
    relationView.setOnClickListener(null);
    relationView = null;
    copyLinkView.setOnClickListener(null);
    copyLinkView = null;
    saveQrCodeView.setOnClickListener(null);
    saveQrCodeView = null;
  }
}
