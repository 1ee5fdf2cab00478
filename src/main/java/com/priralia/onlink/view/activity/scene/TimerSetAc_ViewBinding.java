/*
 * Binds TimerSetAc's views. The constructor looks up each required view in source and assigns
 * eleven of them to the activity's fields. Thirteen of them get a debounced click listener that
 * calls the activity's single OnClick with the clicked view. Six views get both a field and a
 * listener, five get only a field and seven get only a listener. unbind nulls the eleven fields,
 * removes all thirteen listeners, and throws if it is called a second time.
 */
package com.priralia.onlink.view.activity.scene;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class TimerSetAc_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  public TimerSetAc target;

  /**
   * Each view field below keeps a clickable view so unbind can detach its listener; several are
   * named differently from the id they hold, so check where each is assigned.
   */
  public View viewRightTv;

  public View viewTimerBg;

  public View viewTimerName;

  public View viewAddActionTv;

  public View viewAddConditionTv;

  public View viewAddConditionIv;

  public View viewBack;

  public View viewAddActionBt;

  public View viewDeleteBt;

  public View viewCancelBt;

  public View viewModeLl;

  public View viewPeriodLl;

  public View viewDateLl;

  public TimerSetAc_ViewBinding(final TimerSetAc target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView and findRequiredViewAsType throw, and the quoted text
    // names the field or method in the message.
    target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'title_center_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'OnClick'");
    // castView checks the found view against TextView and fails with the field name if the type
    // differs.
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    viewRightTv = view;
    // All thirteen listeners call the same OnClick with the clicked view, so that method receives
    // every click from this screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timer_bg, "field 'timer_bg' and method 'OnClick'");
    // timer_bg is bound as an ImageView, so the view with that id in the layout must be one.
    target.timer_bg = Utils.castView(view, R.id.timer_bg, "field 'timer_bg'", ImageView.class);
    viewTimerBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timer_name, "field 'timer_name' and method 'OnClick'");
    target.timer_name = Utils.castView(view, R.id.timer_name, "field 'timer_name'", TextView.class);
    viewTimerName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // No listener: timer_icon_iv and timer_action_rcy are only stored for the activity to use.
    target.timer_icon_iv = Utils.findRequiredViewAsType(source, R.id.timer_icon_iv, "field 'timer_icon_iv'", ImageView.class);
    target.timer_action_rcy = Utils.findRequiredViewAsType(source, R.id.timer_action_rcy, "field 'timer_action_rcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_action_tv, "field 'add_action_tv' and method 'OnClick'");
    target.add_action_tv = Utils.castView(view, R.id.add_action_tv, "field 'add_action_tv'", TextView.class);
    viewAddActionTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The time and repeat text views are stored without any click handling.
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.repeat_tv = Utils.findRequiredViewAsType(source, R.id.repeat_tv, "field 'repeat_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_condition_tv, "field 'add_condition_tv' and method 'OnClick'");
    target.add_condition_tv = Utils.castView(view, R.id.add_condition_tv, "field 'add_condition_tv'", TextView.class);
    viewAddConditionTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_condition_iv, "field 'add_condition_iv' and method 'OnClick'");
    target.add_condition_iv = Utils.castView(view, R.id.add_condition_iv, "field 'add_condition_iv'", ImageView.class);
    viewAddConditionIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // viewBack holds the view with id left_img; it has no activity field and exists only for this
    // listener and its later removal.
    view = Utils.findRequiredView(source, R.id.left_img, "method 'OnClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // viewAddActionBt holds add_action_iv, which is separate from add_action_tv above; both
    // forward to OnClick.
    view = Utils.findRequiredView(source, R.id.add_action_iv, "method 'OnClick'");
    viewAddActionBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // viewDeleteBt holds the view with id delete_tv.
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'OnClick'");
    viewDeleteBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // viewCancelBt holds the view with id choose_bg.
    view = Utils.findRequiredView(source, R.id.choose_bg, "method 'OnClick'");
    viewCancelBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // viewModeLl holds the view with id time_setting_layout.
    view = Utils.findRequiredView(source, R.id.time_setting_layout, "method 'OnClick'");
    viewModeLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // viewPeriodLl holds the view with id edit_name_iv.
    view = Utils.findRequiredView(source, R.id.edit_name_iv, "method 'OnClick'");
    viewPeriodLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // viewDateLl holds the view with id view_4a2.
    view = Utils.findRequiredView(source, R.id.view_4a2, "method 'OnClick'");
    viewDateLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local first, so the fields can still be cleared after this.target is
    // nulled; a second call finds null and throws.
    TimerSetAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the eleven injected fields, so the activity no longer refers to its views after
    // unbinding.
    target.title_center_tv = null;
    target.right_tv = null;
    target.timer_bg = null;
    target.timer_name = null;
    target.timer_icon_iv = null;
    target.timer_action_rcy = null;
    target.add_action_tv = null;
    target.time_tv = null;
    target.repeat_tv = null;
    target.add_condition_tv = null;
    target.add_condition_iv = null;

    // Detaches each of the thirteen listeners before dropping the view reference, so a late click
    // no longer reaches the activity.
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewTimerBg.setOnClickListener(null);
    viewTimerBg = null;
    viewTimerName.setOnClickListener(null);
    viewTimerName = null;
    viewAddActionTv.setOnClickListener(null);
    viewAddActionTv = null;
    viewAddConditionTv.setOnClickListener(null);
    viewAddConditionTv = null;
    viewAddConditionIv.setOnClickListener(null);
    viewAddConditionIv = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddActionBt.setOnClickListener(null);
    viewAddActionBt = null;
    viewDeleteBt.setOnClickListener(null);
    viewDeleteBt = null;
    viewCancelBt.setOnClickListener(null);
    viewCancelBt = null;
    viewModeLl.setOnClickListener(null);
    viewModeLl = null;
    viewPeriodLl.setOnClickListener(null);
    viewPeriodLl = null;
    viewDateLl.setOnClickListener(null);
    viewDateLl = null;
  }
}
