/*
 * Fills NewsCenterAc's title, right button, tab strip and pager fields from the layout, and routes
 * clicks on right_tv and back_iv through debouncing listeners to OnClick. unbind() nulls those
 * four fields and detaches both listeners, throwing if the target was already cleared.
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
 * Binds the views of NewsCenterAc to its fields and routes its clicks to OnClick; unbind() may run
 * only once.
 */
public class NewsCenterAc_ViewBinding implements Unbinder {
  public NewsCenterAc target;

  public View rightTvView;

  public View backIvView;

  public NewsCenterAc_ViewBinding(final NewsCenterAc target, View source) {
    this.target = target;

    View view;
    target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'title_center_tv'", TextView.class);
    // right_tv is both a field and a click source, so one lookup serves both and the raw view is
    // kept in rightTvView for unbind().
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'OnClick'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The typed lookup checks the layout view against the app's own TabLayout class and throws if
    // the layout holds another type under news_tab.
    target.news_tab = Utils.findRequiredViewAsType(source, R.id.news_tab, "field 'news_tab'", TabLayout.class);
    target.news_vp = Utils.findRequiredViewAsType(source, R.id.news_vp, "field 'news_vp'", ViewPager.class);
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
    NewsCenterAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_tv = null;
    target.right_tv = null;
    target.news_tab = null;
    target.news_vp = null;

    // The listeners capture the constructor's target, so they are removed explicitly; otherwise a
    // click after unbind() would still reach the activity.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
