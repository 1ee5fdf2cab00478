/*
 * Connects the layout's views to AddMusicAc. It assigns right_tv, center_tv, music_rcy and
 * search_btn, and routes clicks on right_tv, search_btn and back_iv to OnClick through debouncing
 * listeners. unbind undoes both steps and can run once only, since it throws once the target is
 * cleared.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class AddMusicAc_ViewBinding implements Unbinder {
    public AddMusicAc target;

    /**
     * Views that carry click listeners, kept so unbind can detach them.
     */
    public View rightTvView;
    public View backIvView;
    public View searchBtnView;

    public AddMusicAc_ViewBinding(final AddMusicAc target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click listener; findRequiredView throws if the
        // id is not in the layout.
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'OnClick'");
        target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
        rightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
        target.music_rcy = Utils.findRequiredViewAsType(source, R.id.music_rcy, "field 'music_rcy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.search_btn, "field 'search_btn' and method 'OnClick'");
        target.search_btn = Utils.castView(view, R.id.search_btn, "field 'search_btn'", TextView.class);
        searchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // back_iv gets only a click listener; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnClick'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddMusicAc target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.right_tv = null;
        target.center_tv = null;
        target.music_rcy = null;
        target.search_btn = null;

        // Removing the listeners drops their references to the activity along with the view
        // references.
        rightTvView.setOnClickListener(null);
        rightTvView = null;
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
