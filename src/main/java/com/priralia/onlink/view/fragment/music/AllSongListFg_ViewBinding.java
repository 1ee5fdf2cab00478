/*
 * Looks up the refresh layout, list and count text of AllSongListFg in its inflated layout and
 * stores them in the fragment's fields; unbind sets them back to null.
 */
package com.priralia.onlink.view.fragment.music;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllSongListFg_ViewBinding implements Unbinder {
  public AllSongListFg target;

  public AllSongListFg_ViewBinding(AllSongListFg target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.all_refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.all_list_rcy = Utils.findRequiredViewAsType(source, R.id.all_list_rcy, "field 'all_list_rcy'", RecyclerView.class);
    target.song_num = Utils.findRequiredViewAsType(source, R.id.song_num, "field 'song_num'", TextView.class);
  }

  @Override
  public void unbind() {
    AllSongListFg target = this.target;
    // A second unbind throws, as the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.all_list_rcy = null;
    target.song_num = null;
  }
}
