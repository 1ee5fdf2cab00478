/*
 * Connects MusicSongListAc to its layout. The constructor looks up each required view by id,
 * stores it into the page's public fields, and routes the back and play-all buttons to the page's
 * OnClick through debouncing listeners. unbind clears those fields and listeners again.
 */
package com.priralia.onlink.view.activity.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MusicSongListAc_ViewBinding implements Unbinder {
  public MusicSongListAc target;

  public View viewIvBack;

  public View viewPlayAllSong;

  /**
   * Each lookup fails at once if the layout lacks the id or the view has a different type. The
   * description string names the field or method that needed it.
   */
  public MusicSongListAc_ViewBinding(final MusicSongListAc target, View source) {
    this.target = target;

    View view;
    target.song_list_rcy = Utils.findRequiredViewAsType(source, R.id.song_list_rcy, "field 'song_list_rcy'", RecyclerView.class);
    target.song_list_bg = Utils.findRequiredViewAsType(source, R.id.song_list_bg, "field 'song_list_bg'", ImageView.class);
    target.song_list_num = Utils.findRequiredViewAsType(source, R.id.song_list_num, "field 'song_list_num'", TextView.class);
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    target.control_set = Utils.findRequiredViewAsType(source, R.id.control_set, "field 'control_set'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    viewIvBack = view;
    // DebouncingOnClickListener ignores a second click arriving right after the first, so a double
    // tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_all_song, "method 'OnClick'");
    viewPlayAllSong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MusicSongListAc target = this.target;
    // unbind may run only once. A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.song_list_rcy = null;
    target.song_list_bg = null;
    target.song_list_num = null;
    target.center_tv = null;
    target.control_set = null;
    target.refresh = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewPlayAllSong.setOnClickListener(null);
    viewPlayAllSong = null;
  }
}
