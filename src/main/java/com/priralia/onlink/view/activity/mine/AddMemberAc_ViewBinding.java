/*
 * Looks up the title text, tab strip and pager of an AddMemberAc view tree, stores them in that
 * activity's fields and sends back-icon taps to its OnClick. unbind() undoes this, and the target
 * field doubles as the flag that says binding is still live.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.priralia.onlink.widget.tablayout.TabLayout;

/**
 * Binds the views of AddMemberAc to its fields and routes its clicks to OnClick; unbind() may run
 * only once.
 */
public class AddMemberAc_ViewBinding implements Unbinder {
  public AddMemberAc target;

  public View backIvView;

  public AddMemberAc_ViewBinding(final AddMemberAc target, View source) {
    this.target = target;

    View view;
    target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'title_center_tv'", TextView.class);
    target.member_tab = Utils.findRequiredViewAsType(source, R.id.member_tab, "field 'member_tab'", TabLayout.class);
    target.member_vp = Utils.findRequiredViewAsType(source, R.id.member_vp, "field 'member_vp'", ViewPager.class);
    // A missing back_iv makes this lookup throw, and the quoted text names what needed it; the
    // view is kept for unbind().
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMemberAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_tv = null;
    target.member_tab = null;
    target.member_vp = null;

    // Removing the listener also drops its captured reference to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
