/*
 * Fills LikeSongListFg's refresh layout, song list and song count fields from the inflated view,
 * each lookup throwing if its id is absent; unbind() nulls the same three fields.
 */
package com.priralia.onlink.view.fragment.music;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the views of LikeSongListFg to its fields and routes its clicks to OnClick; unbind() may
 * run only once.
 */
public class LikeSongListFg_ViewBinding implements Unbinder {
  public LikeSongListFg target;

  public LikeSongListFg_ViewBinding(final LikeSongListFg target, View source) {
    this.target = target;

    // The field refresh is matched to the layout id like_refresh, not to an id of the same name.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.like_refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.like_list_rcy = Utils.findRequiredViewAsType(source, R.id.like_list_rcy, "field 'like_list_rcy'", RecyclerView.class);
    target.song_num = Utils.findRequiredViewAsType(source, R.id.song_num, "field 'song_num'", TextView.class);
  }

  @Override
  public void unbind() {
    LikeSongListFg target = this.target;
    // A second call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.like_list_rcy = null;
    target.song_num = null;
  }
}
