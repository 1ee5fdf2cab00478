/*
 * Binds MusicCloudAc to its layout: the constructor finds the title, grid and refresh views in the
 * source view and stores them in the activity's fields, then gives each of the six buttons a
 * debounced click listener that forwards to OnClick. unbind undoes this once, clearing the fields
 * and listeners; a second call throws IllegalStateException.
 */
package com.priralia.onlink.view.activity.music;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MusicCloudAc_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public MusicCloudAc target;

  /**
   * The button views are kept only so unbind can remove their click listeners.
   */
  public View viewBack;

  public View viewAlbum;

  public View viewDirectory;

  public View viewArtist;

  public View viewList;

  public View viewSearch;

  public MusicCloudAc_ViewBinding(final MusicCloudAc target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing or is the wrong type; the quoted text
    // names the field or method in that error.
    target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
    target.song_list_rcy = Utils.findRequiredViewAsType(source, R.id.song_list_rcy, "field 'song_list_rcy'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'OnClick'");
    viewBack = view;
    // DebouncingOnClickListener drops clicks that come too soon after another, so a quick double
    // tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.album_btn, "method 'OnClick'");
    viewAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.artist_btn, "method 'OnClick'");
    viewArtist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_btn, "method 'OnClick'");
    viewList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.directory_btn, "method 'OnClick'");
    viewDirectory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'OnClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MusicCloudAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.center_tv = null;
    target.song_list_rcy = null;
    target.refresh = null;

    // Each listener is removed before its reference is dropped, so the buttons no longer hold the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAlbum.setOnClickListener(null);
    viewAlbum = null;
    viewArtist.setOnClickListener(null);
    viewArtist = null;
    viewList.setOnClickListener(null);
    viewList = null;
    viewDirectory.setOnClickListener(null);
    viewDirectory = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
