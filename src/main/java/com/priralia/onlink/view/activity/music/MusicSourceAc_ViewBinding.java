/*
 * Connects MusicSourceAc to its layout. It stores the source list and title views into the page's
 * fields and routes the back button to OnClick through a debouncing listener. unbind clears them
 * again.
 */
package com.priralia.onlink.view.activity.music;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class MusicSourceAc_ViewBinding implements Unbinder {
  public MusicSourceAc target;

  public View viewIvBack;

  public MusicSourceAc_ViewBinding(final MusicSourceAc target, View source) {
    this.target = target;

    View view;
    target.source_rcy = Utils.findRequiredViewAsType(source, R.id.source_rcy, "field 'source_rcy'", RecyclerView.class);
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    viewIvBack = view;
    // Rapid repeated taps on back reach OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MusicSourceAc target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.source_rcy = null;
    target.center_tv = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
