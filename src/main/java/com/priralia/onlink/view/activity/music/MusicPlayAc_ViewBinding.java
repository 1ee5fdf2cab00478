/*
 * Connects a MusicPlayAc to the views of its inflated layout. The constructor looks up each
 * required view by id and fills fifteen activity fields. It sends taps from twelve views to the
 * activity's single OnClick(View) method, and keeps each of those twelve views in this object's
 * own fields. unbind() then uses those fields to detach the listeners and null out the activity
 * fields, and it may run only once.
 */
package com.priralia.onlink.view.activity.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.priralia.onlink.widget.RingScaleSlideView;

public class MusicPlayAc_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind() sets it to null, and that null is how a second unbind() call is
     * detected.
     */
    public MusicPlayAc target;
    /**
     * Each of these twelve fields holds a view whose click listener the constructor set, and is
     * kept only so unbind() can remove it; the names do not always match the ids, e.g.
     * rightBtnView holds last_music and secondaryClickView holds next_music.
     */
    public View controlSetView;
    public View playStateView;
    public View playModeView;
    public View cloudMusicView;
    public View musicListView;
    public View collectionView;
    public View channelSwitchView;
    public View changeSourceView;
    public View backView;
    public View rightBtnView;
    public View secondaryClickView;
    public View tertiaryClickView;

    /**
     * view is the root searched for every id; each Utils lookup throws IllegalStateException
     * naming the description string when the id is missing, so a layout lacking any of these ids
     * fails here at bind time rather than at first use.
     */
    public MusicPlayAc_ViewBinding(final MusicPlayAc musicPlayAc, View view) {
        this.target = musicPlayAc;
        // findRequiredViewAsType also casts, so a view with this id that is not a
        // RingScaleSlideView fails here as well.
        musicPlayAc.progress_view = Utils.findRequiredViewAsType(view, R.id.progress_view, "field 'progress_view'", RingScaleSlideView.class);
        musicPlayAc.music_bg = Utils.findRequiredViewAsType(view, R.id.music_bg, "field 'music_bg'", RelativeLayout.class);
        musicPlayAc.cover = Utils.findRequiredViewAsType(view, R.id.cover, "field 'cover'", ImageView.class);
        musicPlayAc.start_tv = Utils.findRequiredViewAsType(view, R.id.start_tv, "field 'start_tv'", TextView.class);
        musicPlayAc.title_place = Utils.findRequiredViewAsType(view, R.id.title_place, "field 'title_place'", TextView.class);
        // This view is looked up once and used twice, as the control_set field and as a click
        // source, which is why the description names both the field and the method.
        View findRequiredView = Utils.findRequiredView(view, R.id.control_set, "field 'control_set' and method 'OnClick'");
        musicPlayAc.control_set = Utils.castView(findRequiredView, R.id.control_set, "field 'control_set'", ImageView.class);
        this.controlSetView = findRequiredView;
        // DebouncingOnClickListener drops a click that arrives too soon after another, so a quick
        // double tap reaches OnClick once; the listener captures musicPlayAc, which is why
        // unbind() must remove it.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Every listener passes the tapped view itself, so OnClick must branch on
                // view2.getId() to know which control fired.
                musicPlayAc.OnClick(view2);
            }
        });
        musicPlayAc.end_tv = Utils.findRequiredViewAsType(view, R.id.end_tv, "field 'end_tv'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.play_state_iv, "field 'play_state_iv' and method 'OnClick'");
        musicPlayAc.play_state_iv = Utils.castView(findRequiredView2, R.id.play_state_iv, "field 'play_state_iv'", ImageView.class);
        this.playStateView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                musicPlayAc.OnClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.play_mode, "field 'play_mode' and method 'OnClick'");
        musicPlayAc.play_mode = Utils.castView(findRequiredView3, R.id.play_mode, "field 'play_mode'", ImageView.class);
        this.playModeView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                musicPlayAc.OnClick(view2);
            }
        });
        // volume_seek is bound as a field only and gets no listener in this class.
        musicPlayAc.volume_seek = Utils.findRequiredViewAsType(view, R.id.volume_seek, "field 'volume_seek'", SeekBar.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.cloud_music, "field 'cloud_music' and method 'OnClick'");
        musicPlayAc.cloud_music = Utils.castView(findRequiredView4, R.id.cloud_music, "field 'cloud_music'", ImageView.class);
        this.cloudMusicView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                musicPlayAc.OnClick(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.music_list, "field 'music_list' and method 'OnClick'");
        musicPlayAc.music_list = Utils.castView(findRequiredView5, R.id.music_list, "field 'music_list'", ImageView.class);
        this.musicListView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                musicPlayAc.OnClick(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.collection, "field 'collection' and method 'OnClick'");
        musicPlayAc.collection = Utils.castView(findRequiredView6, R.id.collection, "field 'collection'", ImageView.class);
        this.collectionView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                musicPlayAc.OnClick(view2);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.channel_switch_iv, "field 'channel_switch_iv' and method 'OnClick'");
        musicPlayAc.channel_switch_iv = Utils.castView(findRequiredView7, R.id.channel_switch_iv, "field 'channel_switch_iv'", ImageView.class);
        this.channelSwitchView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                musicPlayAc.OnClick(view2);
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.change_source, "field 'change_source' and method 'OnClick'");
        musicPlayAc.change_source = Utils.castView(findRequiredView8, R.id.change_source, "field 'change_source'", ImageView.class);
        this.changeSourceView = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                musicPlayAc.OnClick(view2);
            }
        });
        // ivBack, last_music, next_music and volume_set have no activity field, only a click
        // route. The activity can tell them apart only through view2.getId().
        View findRequiredView9 = Utils.findRequiredView(view, R.id.ivBack, "method 'OnClick'");
        // Stored only so unbind() can clear this listener; no activity field is assigned for this
        // id.
        this.backView = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                musicPlayAc.OnClick(view2);
            }
        });
        View findRequiredView10 = Utils.findRequiredView(view, R.id.last_music, "method 'OnClick'");
        this.rightBtnView = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                musicPlayAc.OnClick(view2);
            }
        });
        View findRequiredView11 = Utils.findRequiredView(view, R.id.next_music, "method 'OnClick'");
        this.secondaryClickView = findRequiredView11;
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                musicPlayAc.OnClick(view2);
            }
        });
        View findRequiredView12 = Utils.findRequiredView(view, R.id.volume_set, "method 'OnClick'");
        this.tertiaryClickView = findRequiredView12;
        findRequiredView12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                musicPlayAc.OnClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        MusicPlayAc musicPlayAc = this.target;
        if (musicPlayAc == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After this, any activity code that still touches these fields gets null, so it must not
        // run once unbinding has happened.
        musicPlayAc.progress_view = null;
        musicPlayAc.music_bg = null;
        musicPlayAc.cover = null;
        musicPlayAc.start_tv = null;
        musicPlayAc.title_place = null;
        musicPlayAc.control_set = null;
        musicPlayAc.end_tv = null;
        musicPlayAc.play_state_iv = null;
        musicPlayAc.play_mode = null;
        musicPlayAc.volume_seek = null;
        musicPlayAc.cloud_music = null;
        musicPlayAc.music_list = null;
        musicPlayAc.collection = null;
        musicPlayAc.channel_switch_iv = null;
        musicPlayAc.change_source = null;
        // Removing the listeners drops the views' references to the listener objects that capture
        // the activity; these calls never see null because findRequiredView throws instead of
        // returning null, so every click field was set in the constructor.
        this.controlSetView.setOnClickListener(null);
        this.controlSetView = null;
        this.playStateView.setOnClickListener(null);
        this.playStateView = null;
        this.playModeView.setOnClickListener(null);
        this.playModeView = null;
        this.cloudMusicView.setOnClickListener(null);
        this.cloudMusicView = null;
        this.musicListView.setOnClickListener(null);
        this.musicListView = null;
        this.collectionView.setOnClickListener(null);
        this.collectionView = null;
        this.channelSwitchView.setOnClickListener(null);
        this.channelSwitchView = null;
        this.changeSourceView.setOnClickListener(null);
        this.changeSourceView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.rightBtnView.setOnClickListener(null);
        this.rightBtnView = null;
        this.secondaryClickView.setOnClickListener(null);
        this.secondaryClickView = null;
        this.tertiaryClickView.setOnClickListener(null);
        this.tertiaryClickView = null;
    }
}
