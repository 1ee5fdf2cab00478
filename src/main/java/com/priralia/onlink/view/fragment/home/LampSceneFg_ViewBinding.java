/*
 * Binds LampSceneFg's two views and routes clicks on the root view to its Onclick method, then
 * undoes both on unbind. The root is kept in sourceView so unbind can remove its listener. Clicks
 * pass through ButterKnife's DebouncingOnClickListener, which ignores repeat clicks in quick
 * succession. unbind nulls the target first, so a second call throws IllegalStateException.
 */
package com.priralia.onlink.view.fragment.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class LampSceneFg_ViewBinding implements Unbinder {
  public LampSceneFg target;
  public View sourceView;

  public LampSceneFg_ViewBinding(LampSceneFg target, View source) {
    this.target = target;

    target.lamp_scene_iv = Utils.findRequiredViewAsType(source, R.id.lamp_scene_iv, "field 'lamp_scene_iv'", ImageView.class);
    target.device_scene_rcy = Utils.findRequiredViewAsType(source, R.id.device_scene_rcy, "field 'device_scene_rcy'", RecyclerView.class);
    this.sourceView = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.Onclick(view);
      }
    });
  }

  @Override
  public void unbind() {
    LampSceneFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lamp_scene_iv = null;
    target.device_scene_rcy = null;

    // Removing the listener drops the root view's reference to the fragment through the click
    // handler.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
