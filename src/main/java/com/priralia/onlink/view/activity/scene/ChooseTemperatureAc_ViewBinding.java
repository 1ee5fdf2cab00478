/*
 * Connects a ChooseTemperatureAc to its layout. The title and the option picker are found as
 * required views. The confirm text is stored in right_tv and also made clickable, and taps on it
 * and on the back view both go to OnClick. unbind() nulls the activity's three view fields,
 * detaches both listeners, and throws if it is called twice.
 */
package com.priralia.onlink.view.activity.scene;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.priralia.onlink.R;
import com.zyyoona7.picker.OptionsPickerView;

/**
 * Binds ChooseTemperatureAc's views and routes its taps to OnClick; unbind() releases them once.
 */
public class ChooseTemperatureAc_ViewBinding implements Unbinder {
    public ChooseTemperatureAc target;

    public View backViewView;

    public View rightTvView;

    public ChooseTemperatureAc_ViewBinding(final ChooseTemperatureAc target, View source) {
        this.target = target;

        View view;
        target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
        // The raw OptionsPickerView class is passed, so the field's String type argument is not
        // checked at this point.
        target.condition_picker = Utils.findRequiredViewAsType(source, R.id.condition_picker, "field 'condition_picker'", OptionsPickerView.class);
        view = Utils.findRequiredView(source, R.id.back_view, "method 'OnClick'");
        backViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The view is looked up once and used both for the right_tv field and for the listener.
        // center_tv, by contrast, gets no listener.
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'OnClick'");
        target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
        rightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseTemperatureAc target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind() fail at the guard above instead of
        // clearing views a second time.
        this.target = null;

        target.center_tv = null;
        target.right_tv = null;
        target.condition_picker = null;

        // Both listeners are removed before their holders are dropped, so neither view keeps
        // calling OnClick on an activity that has been released.
        backViewView.setOnClickListener(null);
        backViewView = null;
        rightTvView.setOnClickListener(null);
        rightTvView = null;
    }
}
