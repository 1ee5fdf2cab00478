/*
 * Connects PersonalCenterAc's layout: eleven view fields are filled and ten views send their
 * clicks to the single OnClick, which must tell them apart by view id. Only two of the click
 * views, username_rl and email_ll, are also fields. The other eight exist here only as listeners,
 * and they are kept in the View fields of this class so that unbind() can detach them. unbind()
 * mirrors the constructor: it nulls the eleven fields, then detaches and drops the ten listeners,
 * and it throws if the target was already cleared.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

/**
 * Binds the views of PersonalCenterAc to its fields and routes its clicks to OnClick; unbind() may
 * run only once.
 */
public class PersonalCenterAc_ViewBinding implements Unbinder {
  public PersonalCenterAc target;

  /**
   * Each of these View fields is set in the constructor and read without a null check in unbind(),
   * so it must stay set until then.
   */
  public View usernameRlView;

  public View emailLlView;

  public View headPortraitRlView;

  public View backTvView;

  public View phoneRlView;

  public View passwordRlView;

  public View loginLogRlView;

  public View loginOutRlView;

  public View thirdPartyRlView;

  public View sexLlView;

  /**
   * source must contain every id below; the first missing or mistyped one throws
   * IllegalStateException naming the field or method from the quoted description, and fields
   * assigned before it stay assigned.
   */
  public PersonalCenterAc_ViewBinding(final PersonalCenterAc target, View source) {
    this.target = target;

    View view;
    target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'title_center_tv'", TextView.class);
    target.head_portrait = Utils.findRequiredViewAsType(source, R.id.head_portrait, "field 'head_portrait'", ImageView.class);
    target.name_iv = Utils.findRequiredViewAsType(source, R.id.name_iv, "field 'name_iv'", ImageView.class);
    target.username_tv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'username_tv'", TextView.class);
    // One lookup serves both the username_rl field and its click listener; the uncast view is kept
    // in usernameRlView for unbind().
    view = Utils.findRequiredView(source, R.id.username_rl, "field 'username_rl' and method 'OnClick'");
    target.username_rl = Utils.castView(view, R.id.username_rl, "field 'username_rl'", RelativeLayout.class);
    usernameRlView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // re-enables clicks after the previous one, and that flag is shared across all debounced
    // views, so a double tap on two rows runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.email_iv = Utils.findRequiredViewAsType(source, R.id.email_iv, "field 'email_iv'", ImageView.class);
    target.email_tv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'email_tv'", TextView.class);
    // Like username_rl, email_ll is both a field and a click source, so a single lookup feeds
    // both.
    view = Utils.findRequiredView(source, R.id.email_ll, "field 'email_ll' and method 'OnClick'");
    target.email_ll = Utils.castView(view, R.id.email_ll, "field 'email_ll'", LinearLayout.class);
    emailLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.sex_tv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sex_tv'", TextView.class);
    target.password_tv = Utils.findRequiredViewAsType(source, R.id.password_tv, "field 'password_tv'", TextView.class);
    // From here on the click views have no field of their own, so findRequiredView is used without
    // a cast and the description names only the method.
    view = Utils.findRequiredView(source, R.id.head_portrait_rl, "method 'OnClick'");
    headPortraitRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'OnClick'");
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_rl, "method 'OnClick'");
    phoneRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_rl, "method 'OnClick'");
    passwordRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_log_rl, "method 'OnClick'");
    loginLogRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // login_out_rl goes through the same OnClick as every other row; the action it takes is
    // decided there by its id.
    view = Utils.findRequiredView(source, R.id.login_out_rl, "method 'OnClick'");
    loginOutRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_party_rl, "method 'OnClick'");
    thirdPartyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_ll, "method 'OnClick'");
    sexLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalCenterAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind() throw at the check above instead
    // of running this body again.
    this.target = null;

    // After this block every bound field of the activity reads null, so the activity no longer
    // reaches the views through them.
    target.title_center_tv = null;
    target.head_portrait = null;
    target.name_iv = null;
    target.username_tv = null;
    target.username_rl = null;
    target.email_iv = null;
    target.email_tv = null;
    target.email_ll = null;
    target.phone_tv = null;
    target.sex_tv = null;
    target.password_tv = null;

    // Each anonymous listener holds the activity, so it is detached from its view before this
    // class drops the view.
    usernameRlView.setOnClickListener(null);
    usernameRlView = null;
    emailLlView.setOnClickListener(null);
    emailLlView = null;
    headPortraitRlView.setOnClickListener(null);
    headPortraitRlView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
    phoneRlView.setOnClickListener(null);
    phoneRlView = null;
    passwordRlView.setOnClickListener(null);
    passwordRlView = null;
    loginLogRlView.setOnClickListener(null);
    loginLogRlView = null;
    loginOutRlView.setOnClickListener(null);
    loginOutRlView = null;
    thirdPartyRlView.setOnClickListener(null);
    thirdPartyRlView = null;
    sexLlView.setOnClickListener(null);
    sexLlView = null;
  }
}
