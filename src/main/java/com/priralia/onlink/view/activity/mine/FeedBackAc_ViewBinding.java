/*
 * Binds FeedBackAc's views in the manner of ButterKnife. The constructor looks up six views by id
 * and stores them in the activity's fields. The back and submit buttons send clicks to OnClick
 * through debouncing listeners. unbind clears the fields and the listeners, and throws if it is
 * called a second time.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class FeedBackAc_ViewBinding implements Unbinder {
  public FeedBackAc target;

  public View backView;

  public View submitView;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from the layout or its
   * view has the wrong type. The activity therefore never gets a null field from this constructor.
   */
  public FeedBackAc_ViewBinding(final FeedBackAc target, View source) {
    this.target = target;

    View view;
    target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'title_center_tv'", TextView.class);
    target.problem_edt = Utils.findRequiredViewAsType(source, R.id.problem_edt, "field 'problem_edt'", EditText.class);
    target.length_tv = Utils.findRequiredViewAsType(source, R.id.length_tv, "field 'length_tv'", TextView.class);
    target.upload_img_rcy = Utils.findRequiredViewAsType(source, R.id.upload_img_rcy, "field 'upload_img_rcy'", RecyclerView.class);
    target.name_edit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'name_edit'", EditText.class);
    target.phone_edit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'OnClick'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on submit sends
    // OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'OnClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackAc target = this.target;
    // target doubles as the "bound" flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_tv = null;
    target.problem_edt = null;
    target.length_tv = null;
    target.upload_img_rcy = null;
    target.name_edit = null;
    target.phone_edit = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
