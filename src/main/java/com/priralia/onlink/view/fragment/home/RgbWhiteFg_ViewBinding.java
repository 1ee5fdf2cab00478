/*
 * Binds RgbWhiteFg's seek bar and percent label from the inflated layout by id and clears both on
 * unbind; unbinding twice throws IllegalStateException.
 */
package com.priralia.onlink.view.fragment.home;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class RgbWhiteFg_ViewBinding implements Unbinder {
  public RgbWhiteFg target;

  public RgbWhiteFg_ViewBinding(RgbWhiteFg target, View source) {
    this.target = target;

    // Throws if either view is missing or of another type.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.progress_tv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progress_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    RgbWhiteFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.progress_tv = null;
  }
}
