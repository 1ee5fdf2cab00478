/*
 * Connects ShareAc's layout to its fields and click handler. The constructor looks up the QR
 * ImageView and its container by id and routes clicks on the back and share buttons to
 * ShareAc.OnClick. unbind reverses this once, clearing the injected fields and both listeners.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class ShareAc_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  public ShareAc target;

  public View backView;

  /**
   * Holds the share_iv button; it is not ShareAc's own shareView field.
   */
  public View shareView;

  public ShareAc_ViewBinding(final ShareAc target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.qr_iv = Utils.findRequiredViewAsType(source, R.id.qr_iv, "field 'qr_iv'", ImageView.class);
    target.qr_code_ll = Utils.findRequiredViewAsType(source, R.id.qr_code_ll, "field 'qr_code_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "method 'OnClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareAc target = this.target;
    // A second unbind throws here, because target is set to null before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qr_iv = null;
    target.qr_code_ll = null;

    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
