/*
 * Four display fields of an UnlockAc are filled from the layout rooted at source, and thirteen
 * views get debounced click listeners: the back arrow, the digit keys 0 to 9, a delete key and an
 * advance key. All thirteen forward to the target's single Onclick, which must tell the keys apart
 * by view id. None of the key views is stored in the activity; the fields here are their only
 * references, kept so unbind can detach each listener before dropping it. A second unbind throws.
 */
package com.priralia.onlink.view.activity.sensor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.priralia.onlink.R;
import com.priralia.onlink.widget.edittext.VerificationCodeView;

/**
 * Binds the annotated views and click handlers of
 * UnlockAc; unbind removes the listeners again.
 */
public class UnlockAc_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which turns a repeated unbind into an exception.
   */
  public UnlockAc target;

  /**
   * Back arrow; method-only binding, so no activity field points at it.
   */
  public View backIvView;
  /**
   * Digit keys, one field per key, held only to clear their listeners in unbind.
   */
  public View number1View;
  public View number2View;
  public View number3View;
  public View number4View;
  public View number5View;
  public View number6View;
  public View number7View;
  public View number8View;
  public View number9View;
  public View number0View;
  /**
   * Delete and advance keys go to the same Onclick as the digits.
   */
  public View numberDeleteView;
  public View numberAdvanceView;

  public UnlockAc_ViewBinding(final UnlockAc target, View source) {
    this.target = target;

    View view;
    // Typed lookup; throws, naming the field, if the layout lacks edit_view or it is not a
    // VerificationCodeView.
    target.edit_view = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'edit_view'", VerificationCodeView.class);
    target.open_tips = Utils.findRequiredViewAsType(source, R.id.open_tips, "field 'open_tips'", TextView.class);
    // Bound as a field only; no listener is attached to control_set here.
    target.control_set = Utils.findRequiredViewAsType(source, R.id.control_set, "field 'control_set'", ImageView.class);
    target.title_place = Utils.findRequiredViewAsType(source, R.id.title_place, "field 'title_place'", TextView.class);
    // The descriptions say Onclick with a lower-case c, matching the method called in the
    // listeners below.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'Onclick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Every key repeats the same three steps: find the view, remember it for unbind, attach a
    // listener.
    view = Utils.findRequiredView(source, R.id.number_1, "method 'Onclick'");
    number1View = view;
    // Debouncing keeps a fast double tap from reaching Onclick twice for one key.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_2, "method 'Onclick'");
    number2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_3, "method 'Onclick'");
    number3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_4, "method 'Onclick'");
    number4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_5, "method 'Onclick'");
    number5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_6, "method 'Onclick'");
    number6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_7, "method 'Onclick'");
    number7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_8, "method 'Onclick'");
    number8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_9, "method 'Onclick'");
    number9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Zero is bound after nine; each key is independent, so the order has no effect.
    view = Utils.findRequiredView(source, R.id.number_0, "method 'Onclick'");
    number0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Delete key, bound by method only like the digits.
    view = Utils.findRequiredView(source, R.id.number_delete, "method 'Onclick'");
    numberDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Advance key, the last view with a listener.
    view = Utils.findRequiredView(source, R.id.number_advance, "method 'Onclick'");
    numberAdvanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnlockAc target = this.target;
    // Guard against a second call once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these four fields live in the activity; the keypad views are released below.
    target.edit_view = null;
    target.open_tips = null;
    target.control_set = null;
    target.title_place = null;

    // The listener is removed before the reference is dropped; nulling the field first would lose
    // the view and leave its listener attached.
    backIvView.setOnClickListener(null);
    backIvView = null;
    number1View.setOnClickListener(null);
    number1View = null;
    number2View.setOnClickListener(null);
    number2View = null;
    number3View.setOnClickListener(null);
    number3View = null;
    number4View.setOnClickListener(null);
    number4View = null;
    number5View.setOnClickListener(null);
    number5View = null;
    number6View.setOnClickListener(null);
    number6View = null;
    number7View.setOnClickListener(null);
    number7View = null;
    number8View.setOnClickListener(null);
    number8View = null;
    number9View.setOnClickListener(null);
    number9View = null;
    number0View.setOnClickListener(null);
    number0View = null;
    numberDeleteView.setOnClickListener(null);
    numberDeleteView = null;
    numberAdvanceView.setOnClickListener(null);
    numberAdvanceView = null;
  }
}
