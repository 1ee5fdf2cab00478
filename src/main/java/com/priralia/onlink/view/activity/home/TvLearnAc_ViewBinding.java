/*
 * Connects the views of a TvLearnAc layout to that activity's fields and routes clicks on three
 * views to its OnClick method, then undoes all of it on unbind. The constructor looks up each
 * required view in the given source view and assigns it to the target. The three clickable views
 * are also kept in this object's own fields so unbind can detach their listeners later. unbind may
 * run only once, since it clears the target reference first and throws when that reference is
 * already gone.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TvLearnAc_ViewBinding implements Unbinder {
   /**
    * Set by the constructor and cleared by unbind; a null value marks the bindings as already
    * released.
    */
   public TvLearnAc target;

   /**
    * Kept because icon_bg is both a target field and a click source, and unbind still needs the
    * view after the target's field has been set to null.
    */
   public View iconBgView;

   /**
    * back_btn is bound only for its click, so this field is the only reference this class holds to
    * it.
    */
   public View backClickView;

   public View entrySetView;

   /**
    * Every lookup uses findRequiredView or findRequiredViewAsType, so a layout lacking any of
    * these ids, or holding one with another view type, fails here with an exception naming the
    * field instead of leaving a null field.
    */
   public TvLearnAc_ViewBinding(final TvLearnAc target, View source) {
      this.target = target;

      // This local is reused for the three clickable views so each can be stored and given a
      // listener right after its lookup.
      View view;
      target.title_place = Utils.findRequiredViewAsType(source, R.id.title_place, "field 'title_place'", TextView.class);
      target.mCenterView = Utils.findRequiredView(source, R.id.center_view, "field 'mCenterView'");
      target.mBottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'mBottomView'");
      target.mLeftView = Utils.findRequiredView(source, R.id.left_view, "field 'mLeftView'");
      target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
      target.mRightView = Utils.findRequiredView(source, R.id.right_view, "field 'mRightView'");
      target.switch_tv = Utils.findRequiredViewAsType(source, R.id.switch_tv, "field 'switch_tv'", TextView.class);
      target.mute_tv = Utils.findRequiredViewAsType(source, R.id.mute_tv, "field 'mute_tv'", TextView.class);
      target.back_tv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'back_tv'", TextView.class);
      target.menu_tv = Utils.findRequiredViewAsType(source, R.id.menu_tv, "field 'menu_tv'", TextView.class);
      target.volume_add_tv = Utils.findRequiredViewAsType(source, R.id.volume_add_tv, "field 'volume_add_tv'", TextView.class);
      target.channel_add_tv = Utils.findRequiredViewAsType(source, R.id.channel_add_tv, "field 'channel_add_tv'", TextView.class);
      target.volume_reduce_tv = Utils.findRequiredViewAsType(source, R.id.volume_reduce_tv, "field 'volume_reduce_tv'", TextView.class);
      target.channel_reduce_tv = Utils.findRequiredViewAsType(source, R.id.channel_reduce_tv, "field 'channel_reduce_tv'", TextView.class);
      target.num_1_tv = Utils.findRequiredViewAsType(source, R.id.num_1_tv, "field 'num_1_tv'", TextView.class);
      target.num_2_tv = Utils.findRequiredViewAsType(source, R.id.num_2_tv, "field 'num_2_tv'", TextView.class);
      target.num_3_tv = Utils.findRequiredViewAsType(source, R.id.num_3_tv, "field 'num_3_tv'", TextView.class);
      target.num_4_tv = Utils.findRequiredViewAsType(source, R.id.num_4_tv, "field 'num_4_tv'", TextView.class);
      target.num_5_tv = Utils.findRequiredViewAsType(source, R.id.num_5_tv, "field 'num_5_tv'", TextView.class);
      target.num_6_tv = Utils.findRequiredViewAsType(source, R.id.num_6_tv, "field 'num_6_tv'", TextView.class);
      target.num_7_tv = Utils.findRequiredViewAsType(source, R.id.num_7_tv, "field 'num_7_tv'", TextView.class);
      target.num_8_tv = Utils.findRequiredViewAsType(source, R.id.num_8_tv, "field 'num_8_tv'", TextView.class);
      target.num_9_tv = Utils.findRequiredViewAsType(source, R.id.num_9_tv, "field 'num_9_tv'", TextView.class);
      target.num_0_tv = Utils.findRequiredViewAsType(source, R.id.num_0_tv, "field 'num_0_tv'", TextView.class);
      target.center_iv = Utils.findRequiredViewAsType(source, R.id.center_iv, "field 'center_iv'", ImageView.class);
      target.right_iv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'right_iv'", ImageView.class);
      target.left_iv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'left_iv'", ImageView.class);
      target.top_iv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'top_iv'", ImageView.class);
      target.bottom_iv = Utils.findRequiredViewAsType(source, R.id.bottom_iv, "field 'bottom_iv'", ImageView.class);
      // icon_bg is looked up once as a plain View and then cast for the field, so the same
      // instance gets both the field assignment and the click listener; the description names both
      // uses so a lookup failure mentions each.
      view = Utils.findRequiredView(source, R.id.icon_bg, "field 'icon_bg' and method 'OnClick'");
      target.icon_bg = Utils.castView(view, R.id.icon_bg, "field 'icon_bg'", ImageView.class);
      iconBgView = view;
      // DebouncingOnClickListener drops clicks that arrive right after another click, so quick
      // repeated taps reach OnClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.OnClick(v);
         }
      });
      target.learn_refresh = Utils.findRequiredViewAsType(source, R.id.learn_refresh, "field 'learn_refresh'", SmartRefreshLayout.class);
      view = Utils.findRequiredView(source, R.id.back_btn, "method 'OnClick'");
      backClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.OnClick(v);
         }
      });
      // Like back_btn, this view is bound only for its click and is reached again only through
      // entrySetView.
      view = Utils.findRequiredView(source, R.id.edit_btn, "method 'OnClick'");
      entrySetView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.OnClick(v);
         }
      });
   }

   @Override
   public void unbind() {
      // The target is read into a local and the field cleared before any view is released, so a
      // second call sees null and throws instead of touching released views.
      TvLearnAc target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Each field set by the constructor is nulled so the activity no longer holds these views
      // after unbinding.
      target.title_place = null;
      target.mCenterView = null;
      target.mBottomView = null;
      target.mLeftView = null;
      target.mTopView = null;
      target.mRightView = null;
      target.switch_tv = null;
      target.mute_tv = null;
      target.back_tv = null;
      target.menu_tv = null;
      target.volume_add_tv = null;
      target.channel_add_tv = null;
      target.volume_reduce_tv = null;
      target.channel_reduce_tv = null;
      target.num_1_tv = null;
      target.num_2_tv = null;
      target.num_3_tv = null;
      target.num_4_tv = null;
      target.num_5_tv = null;
      target.num_6_tv = null;
      target.num_7_tv = null;
      target.num_8_tv = null;
      target.num_9_tv = null;
      target.num_0_tv = null;
      target.center_iv = null;
      target.right_iv = null;
      target.left_iv = null;
      target.top_iv = null;
      target.bottom_iv = null;
      target.icon_bg = null;
      target.learn_refresh = null;

      // Listeners are removed from the saved views, because the target fields for back_btn and
      // edit_btn were never set and icon_bg has just been nulled.
      iconBgView.setOnClickListener(null);
      iconBgView = null;
      backClickView.setOnClickListener(null);
      backClickView = null;
      entrySetView.setOnClickListener(null);
      entrySetView = null;
   }
}
