/*
 * Butter Knife binding for NewFamilyAc. The constructor finds the two TextViews in the source view
 * by id and stores them in the activity's fields, and it fails if either one is absent or of the
 * wrong type. unbind clears both fields and throws IllegalStateException on a second call.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class NewFamilyAc_ViewBinding implements Unbinder {
  public NewFamilyAc target;

  public NewFamilyAc_ViewBinding(NewFamilyAc target, View source) {
    this.target = target;

    target.new_family = Utils.findRequiredViewAsType(source, R.id.new_family, "field 'new_family'", TextView.class);
    target.change_account = Utils.findRequiredViewAsType(source, R.id.change_account, "field 'change_account'", TextView.class);
  }

  @Override
  public void unbind() {
    NewFamilyAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.new_family = null;
    target.change_account = null;
  }
}
