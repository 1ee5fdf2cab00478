/*
 * Connects ColorTemLampFg to its inflated layout: the constructor finds the required lamp view by
 * id and stores it in the fragment's field, and unbind clears it; a second unbind throws
 * IllegalStateException.
 */
package com.priralia.onlink.view.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.priralia.onlink.widget.LampColorView;

public class ColorTemLampFg_ViewBinding implements Unbinder {
  public ColorTemLampFg target;

  public ColorTemLampFg_ViewBinding(ColorTemLampFg target, View source) {
    this.target = target;

    target.lampColorView = Utils.findRequiredViewAsType(source, R.id.onlink_lampview, "field 'lampColorView'", LampColorView.class);
  }

  @Override
  public void unbind() {
    ColorTemLampFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lampColorView = null;
  }
}
