/*
 * Connects SmartSetAc to its layout. The constructor first stores six display views on the
 * activity. Then, for each of fifteen tappable views, it finds the view, stores it on the activity
 * where the activity has a field for it, and keeps it in this binding. It attaches a debounced
 * listener to each, and every listener forwards the tapped view to the same OnClick. unbind nulls
 * the twelve activity fields, detaches all fifteen listeners, and may run only once.
 */
package com.priralia.onlink.view.activity.scene;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.priralia.onlink.R;

/**
 * Binds SmartSetAc's views and routes its taps to OnClick; unbind() releases them once.
 */
public class SmartSetAc_ViewBinding implements Unbinder {
    public SmartSetAc target;

    /**
     * Each of the fifteen View fields holds a tapped view only so unbind can detach its listener;
     * six of them are the same objects the activity also keeps as typed fields.
     */
    public View smartNameView;

    public View goBackIvView;

    public View chooseTypeView;

    public View chooseTypeIvView;

    public View addConditionIvView;

    public View addConditionTvView;

    public View addActionTvView;

    public View addActionIvView;

    public View changeBgView;

    public View editNameIvView;

    public View setIconLlView;

    public View effectiveTimeLlView;

    public View titleRightTvView;

    public View deleteTvView;

    public View smartBgIvView;

    public SmartSetAc_ViewBinding(final SmartSetAc target, View source) {
        this.target = target;

        View view;
        // These six views are stored on the activity but get no listener, so unbind only nulls
        // them.
        target.smart_icon_iv = Utils.findRequiredViewAsType(source, R.id.smart_icon_iv, "field 'smart_icon_iv'", ImageView.class);
        target.smart_condition_rcy = Utils.findRequiredViewAsType(source, R.id.smart_condition_rcy, "field 'smart_condition_rcy'", RecyclerView.class);
        target.smart_action_rcy = Utils.findRequiredViewAsType(source, R.id.smart_action_rcy, "field 'smart_action_rcy'", RecyclerView.class);
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
        target.repeat_tv = Utils.findRequiredViewAsType(source, R.id.repeat_tv, "field 'repeat_tv'", TextView.class);
        target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'title_center_tv'", TextView.class);
        // smart_name is both displayed and tapped: one lookup is cast to TextView for the activity
        // field and kept as a plain View for the listener.
        view = Utils.findRequiredView(source, R.id.smart_name, "field 'smart_name' and method 'OnClick'");
        target.smart_name = Utils.castView(view, R.id.smart_name, "field 'smart_name'", TextView.class);
        smartNameView = view;
        // DebouncingOnClickListener runs doClick only while its shared enabled flag is set, then
        // clears the flag and posts a re-enable to the main thread, so a second tap on any such
        // view before that post runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // goBackIv, like choose_type_iv, the two add icons, change_bg, edit_name_iv, set_icon_ll,
        // effective_time_ll and delete_tv, is only a tap target, so the activity gets no field for
        // it.
        view = Utils.findRequiredView(source, R.id.goBackIv, "method 'OnClick'");
        goBackIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // choose_type and choose_type_iv both forward to OnClick; only the text view is also
        // stored on the activity.
        view = Utils.findRequiredView(source, R.id.choose_type, "field 'choose_type' and method 'OnClick'");
        target.choose_type = Utils.castView(view, R.id.choose_type, "field 'choose_type'", TextView.class);
        chooseTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_type_iv, "method 'OnClick'");
        chooseTypeIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_condition_iv, "method 'OnClick'");
        addConditionIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Each lookup throws on its own, so the order of these blocks only decides which missing
        // id is reported first.
        view = Utils.findRequiredView(source, R.id.add_condition_tv, "field 'add_condition_tv' and method 'OnClick'");
        target.add_condition_tv = Utils.castView(view, R.id.add_condition_tv, "field 'add_condition_tv'", TextView.class);
        addConditionTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The action pair is bound text first and icon second, the reverse of the condition pair
        // above; OnClick receives whichever view was tapped.
        view = Utils.findRequiredView(source, R.id.add_action_tv, "field 'add_action_tv' and method 'OnClick'");
        target.add_action_tv = Utils.castView(view, R.id.add_action_tv, "field 'add_action_tv'", TextView.class);
        addActionTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_action_iv, "method 'OnClick'");
        addActionIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_bg, "method 'OnClick'");
        changeBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_name_iv, "method 'OnClick'");
        editNameIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_icon_ll, "method 'OnClick'");
        setIconLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.effective_time_ll, "method 'OnClick'");
        effectiveTimeLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // title_right_tv is stored and tapped; like title_center_tv it is a TextView, but only
        // this one gets a listener.
        view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'OnClick'");
        target.title_right_tv = Utils.castView(view, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
        titleRightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_tv, "method 'OnClick'");
        deleteTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // smart_bg_iv is cast to ImageView, unlike the other tapped fields, which are TextViews; a
        // layout that gives it another type makes castView throw here.
        view = Utils.findRequiredView(source, R.id.smart_bg_iv, "field 'smart_bg_iv' and method 'OnClick'");
        target.smart_bg_iv = Utils.castView(view, R.id.smart_bg_iv, "field 'smart_bg_iv'", ImageView.class);
        smartBgIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SmartSetAc target = this.target;
        // Nulling target first means a second unbind throws here rather than dereferencing the
        // view fields already cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled in a different order from the lookups; each assignment
        // is independent, so the order has no effect.
        target.smart_bg_iv = null;
        target.smart_icon_iv = null;
        target.smart_name = null;
        target.smart_condition_rcy = null;
        target.smart_action_rcy = null;
        target.add_action_tv = null;
        target.add_condition_tv = null;
        target.choose_type = null;
        target.time_tv = null;
        target.repeat_tv = null;
        target.title_center_tv = null;
        target.title_right_tv = null;

        // Each listener closes over the constructor's target, so removing it is what stops taps
        // reaching OnClick after unbind; nulling the field then drops the binding's own reference
        // to the view.
        smartNameView.setOnClickListener(null);
        smartNameView = null;
        goBackIvView.setOnClickListener(null);
        goBackIvView = null;
        chooseTypeView.setOnClickListener(null);
        chooseTypeView = null;
        chooseTypeIvView.setOnClickListener(null);
        chooseTypeIvView = null;
        addConditionIvView.setOnClickListener(null);
        addConditionIvView = null;
        addConditionTvView.setOnClickListener(null);
        addConditionTvView = null;
        addActionTvView.setOnClickListener(null);
        addActionTvView = null;
        addActionIvView.setOnClickListener(null);
        addActionIvView = null;
        changeBgView.setOnClickListener(null);
        changeBgView = null;
        editNameIvView.setOnClickListener(null);
        editNameIvView = null;
        setIconLlView.setOnClickListener(null);
        setIconLlView = null;
        effectiveTimeLlView.setOnClickListener(null);
        effectiveTimeLlView = null;
        titleRightTvView.setOnClickListener(null);
        titleRightTvView = null;
        deleteTvView.setOnClickListener(null);
        deleteTvView = null;
        smartBgIvView.setOnClickListener(null);
        smartBgIvView = null;
    }
}
