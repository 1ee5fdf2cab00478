/*
 * Connects a MusicPlayListAc to its layout: it fills the title and grid fields, sends taps on back
 * to OnClick, and undoes both in unbind(), which may run only once.
 */
package com.priralia.onlink.view.activity.music;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class MusicPlayListAc_ViewBinding implements Unbinder {
    public MusicPlayListAc target;
    public View backView;

    /**
     * A missing center_tv, play_list_rcy or back id throws here, when binding, rather than later
     * when the view is first used.
     */
    public MusicPlayListAc_ViewBinding(final MusicPlayListAc musicPlayListAc, View view) {
        this.target = musicPlayListAc;
        musicPlayListAc.center_tv = Utils.findRequiredViewAsType(view, R.id.center_tv, "field 'center_tv'", TextView.class);
        musicPlayListAc.play_list_rcy = Utils.findRequiredViewAsType(view, R.id.play_list_rcy, "field 'play_list_rcy'", RecyclerView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.back, "method 'OnClick'");
        this.backView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                musicPlayListAc.OnClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        MusicPlayListAc musicPlayListAc = this.target;
        if (musicPlayListAc == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated unbind() hits the check above and throws.
        this.target = null;
        musicPlayListAc.center_tv = null;
        musicPlayListAc.play_list_rcy = null;
        // Removing the listener drops the back view's reference to the listener that captures the
        // activity.
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
