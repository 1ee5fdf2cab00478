/*
 * Looks up each of RgbLightFg's five bound views by id in the inflated layout and assigns it to
 * the fragment's matching public field; findRequiredViewAsType fails if an id is absent or the
 * view is of the wrong type. unbind clears those fields and the held fragment.
 */
package com.priralia.onlink.view.fragment.home;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.priralia.onlink.widget.RingColorPicker;

public class RgbLightFg_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second call is detected.
   */
  public RgbLightFg target;

  public RgbLightFg_ViewBinding(RgbLightFg target, View source) {
    this.target = target;

    target.color_view = Utils.findRequiredViewAsType(source, R.id.color_view, "field 'color_view'", RingColorPicker.class);
    target.sun_seek_bar = Utils.findRequiredViewAsType(source, R.id.sun_seek_bar, "field 'sun_seek_bar'", SeekBar.class);
    target.sun_progress_tv = Utils.findRequiredViewAsType(source, R.id.sun_progress_tv, "field 'sun_progress_tv'", TextView.class);
    target.bright_seek_bar = Utils.findRequiredViewAsType(source, R.id.bright_seek_bar, "field 'bright_seek_bar'", SeekBar.class);
    target.bright_progress_tv = Utils.findRequiredViewAsType(source, R.id.bright_progress_tv, "field 'bright_progress_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    RgbLightFg target = this.target;
    // Unbinding twice throws rather than silently nulling fields of a fragment that may have been
    // rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.color_view = null;
    target.sun_seek_bar = null;
    target.sun_progress_tv = null;
    target.bright_seek_bar = null;
    target.bright_progress_tv = null;
  }
}
