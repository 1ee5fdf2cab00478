/*
 * Connects MusicConfigAc's two view fields to its layout and routes both the back arrow and the
 * confirm button to the same OnClick, which tells them apart by view id. Each listener suppresses
 * rapid repeat taps. unbind clears the fields and both listeners, and throws IllegalStateException
 * if called twice.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class MusicConfigAc_ViewBinding implements Unbinder {
    public MusicConfigAc target;

    public View backView;
    public View confirmView;

    public MusicConfigAc_ViewBinding(final MusicConfigAc target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the layout has no view with that id. The quoted text names the
        // field or method in that error.
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.music_config_rcy = Utils.findRequiredViewAsType(source, R.id.music_config_rcy, "field 'music_config_rcy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "method 'OnClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MusicConfigAc target = this.target;
        // target is cleared before the views, so a second call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv = null;
        target.music_config_rcy = null;

        backView.setOnClickListener(null);
        backView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
