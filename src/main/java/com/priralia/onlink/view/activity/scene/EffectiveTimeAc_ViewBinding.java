/*
 * Connects EffectiveTimeAc's annotated view fields and its OnClick method to the views of an
 * inflated layout. The constructor looks up each required view and casts it into the activity's
 * public fields. It routes clicks from eight views to OnClick through debouncing listeners,
 * keeping those views here so unbind can detach the listeners. unbind nulls the activity's view
 * fields and removes every listener; a second call throws IllegalStateException.
 */
package com.priralia.onlink.view.activity.scene;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class EffectiveTimeAc_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  public EffectiveTimeAc target;

  /**
   * Clickable views are held only so unbind can remove their listeners; the back, all-time and
   * repeat views have no matching activity field.
   */
  public View allDayCheckView;

  public View nightCheckView;

  public View dayCheckView;

  public View customCheckView;

  public View rightView;

  public View backView;

  public View allTimeView;

  public View repeatView;

  public EffectiveTimeAc_ViewBinding(final EffectiveTimeAc target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception naming the quoted field when the id is absent from source
    // or the view has the wrong type.
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.backupCenterTextView, "field 'center_tv'", TextView.class);
    // Views that are both a field and a click source are looked up once, then cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.backupCheckBox, "field 'all_day_check' and method 'OnClick'");
    target.all_day_check = Utils.castView(view, R.id.backupCheckBox, "field 'all_day_check'", CheckBox.class);
    allDayCheckView = view;
    // Debouncing suppresses clicks that arrive in quick succession, so a double tap reaches
    // OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkboxView, "field 'night_check' and method 'OnClick'");
    target.night_check = Utils.castView(view, R.id.checkboxView, "field 'night_check'", CheckBox.class);
    nightCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customCheckBox, "field 'day_check' and method 'OnClick'");
    target.day_check = Utils.castView(view, R.id.customCheckBox, "field 'day_check'", CheckBox.class);
    dayCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.currentTextCheckBox, "field 'custom_check' and method 'OnClick'");
    target.custom_check = Utils.castView(view, R.id.currentTextCheckBox, "field 'custom_check'", CheckBox.class);
    customCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.custom_tv = Utils.findRequiredViewAsType(source, R.id.customTextView, "field 'custom_tv'", TextView.class);
    target.repeat_tv = Utils.findRequiredViewAsType(source, R.id.repeatTextView, "field 'repeat_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backupRightTextView, "field 'right_tv' and method 'OnClick'");
    target.right_tv = Utils.castView(view, R.id.backupRightTextView, "field 'right_tv'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // These three views only feed OnClick and are not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.actionBackIcon, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allTimeView, "method 'OnClick'");
    allTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.repeatView, "method 'OnClick'");
    repeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears target before anything else, so any later unbind call hits the null check and throws.
    EffectiveTimeAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views.
    target.center_tv = null;
    target.all_day_check = null;
    target.night_check = null;
    target.day_check = null;
    target.custom_check = null;
    target.custom_tv = null;
    target.repeat_tv = null;
    target.right_tv = null;

    // Each listener is removed before the view reference is dropped, because the listeners call
    // back into the activity.
    allDayCheckView.setOnClickListener(null);
    allDayCheckView = null;
    nightCheckView.setOnClickListener(null);
    nightCheckView = null;
    dayCheckView.setOnClickListener(null);
    dayCheckView = null;
    customCheckView.setOnClickListener(null);
    customCheckView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
    allTimeView.setOnClickListener(null);
    allTimeView = null;
    repeatView.setOnClickListener(null);
    repeatView = null;
  }
}
