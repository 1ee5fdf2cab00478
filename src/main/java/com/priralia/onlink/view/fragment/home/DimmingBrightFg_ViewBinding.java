/*
 * Attaches DimmingBrightFg to its inflated layout. The constructor finds the circular progress
 * view, seek bar and label by id, each of which must exist with the named type, and writes them
 * into the fragment's fields. unbind nulls all three and the stored target, so a second call
 * throws IllegalStateException.
 */
package com.priralia.onlink.view.fragment.home;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.priralia.onlink.widget.CircularProgressView;

public class DimmingBrightFg_ViewBinding implements Unbinder {
  public DimmingBrightFg target;

  public DimmingBrightFg_ViewBinding(DimmingBrightFg target, View source) {
    this.target = target;

    target.view = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'view'", CircularProgressView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.progress_tv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progress_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    DimmingBrightFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.seekBar = null;
    target.progress_tv = null;
  }
}
