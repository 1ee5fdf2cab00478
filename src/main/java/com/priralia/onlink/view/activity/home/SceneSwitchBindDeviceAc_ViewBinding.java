/*
 * Connects the activity's annotated view fields and click handler to views in its inflated layout,
 * and later undoes the connection. The constructor looks up each required view by id and fills
 * five fields, and sends clicks on back, right_tv and position_picker to target.OnClick through
 * debouncing listeners. It keeps those three views so that unbind can detach their listeners.
 * unbind works once: it clears target first, then nulls the fields and listeners, and a second
 * call throws IllegalStateException.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SceneSwitchBindDeviceAc_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
     */
    public SceneSwitchBindDeviceAc target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    public View backView;
    public View rightTvView;
    public View positionPickerView;

    public SceneSwitchBindDeviceAc_ViewBinding(final SceneSwitchBindDeviceAc target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type; the description string names
        // the field in that error.
        target.bind_rcy = Utils.findRequiredViewAsType(source, R.id.bind_rcy, "field 'bind_rcy'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.position_name = Utils.findRequiredViewAsType(source, R.id.position_name, "field 'position_name'", TextView.class);
        target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);

        // right_tv is both a field and a click source, so it is found once as a View and then
        // cast.
        View view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'OnClick'");
        target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
        rightTvView = view;
        // Debouncing drops rapid repeated clicks before they reach OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // back and position_picker bind only the click method, so no activity field is assigned
        // for them.
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.position_picker, "method 'OnClick'");
        positionPickerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SceneSwitchBindDeviceAc target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before anything else, so a repeated call fails the null check above.
        this.target = null;

        target.bind_rcy = null;
        target.refresh = null;
        target.position_name = null;
        target.center_tv = null;
        target.right_tv = null;

        rightTvView.setOnClickListener(null);
        rightTvView = null;
        backView.setOnClickListener(null);
        backView = null;
        positionPickerView.setOnClickListener(null);
        positionPickerView = null;
    }
}
