/*
 * Connects AddAutoAc to its layout by looking up each view by id and storing the ones the activity
 * reads in its public fields. Clicks on fourteen views go to the activity's single OnClick. Each
 * clickable view is also kept in a holder field here, so unbind can detach its listener and drop
 * the reference. unbind clears target first, so it works once per binding.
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

public class AddAutoAc_ViewBinding implements Unbinder {

    /**
     * Holds a view that is both an activity field and a click source; this holder and the activity
     * field point at the same view.
     */
    public View titleRightView;
    
    public View sceneNameView;
    
    public View smartBgView;
    
    public View addConditionView;
    
    public View addActionView;
    
    public View chooseTypeView;
    
    /**
     * The holders from here down keep views that only take clicks and have no field in the
     * activity. Their names do not follow the ids they hold (for example, repeatView holds
     * rl_effective_time), so look them up by id in the constructor.
     */
    public View backView;
    public View repeatView;
    public View addEndConditionView;
    public View addEndActionView;
    public View monthRepeatView;
    public View exeTimeView;
    public View removeView;
    public View saveView;
    
    /**
     * Only unbind reads this field; the listeners call the constructor's target parameter
     * directly.
     */
    public AddAutoAc target;

    public AddAutoAc_ViewBinding(AddAutoAc target, View source) {
        this.target = target;
        
        // A missing id or a view of the wrong class makes these lookups throw, so the layout must
        // contain every id used here.
        target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'title_center_tv'", TextView.class);
        
        // A view that is both a field and a click target is found once with findRequiredView and
        // then cast with castView, so the field and the listener share the same instance.
        View viewA = Utils.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'OnClick'");
        target.title_right_tv = Utils.castView(viewA, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
        titleRightView = viewA;
        // Every listener forwards the clicked view to target.OnClick, so that one method has to
        // tell the sources apart by the view it receives. DebouncingOnClickListener drops rapid
        // repeated taps.
        viewA.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
        View viewB = Utils.findRequiredView(source, R.id.scene_name, "field 'scene_name' and method 'OnClick'");
        target.scene_name = Utils.castView(viewB, R.id.scene_name, "field 'scene_name'", TextView.class);
        sceneNameView = viewB;
        viewB.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
        View viewC = Utils.findRequiredView(source, R.id.smart_bg_iv, "field 'smart_bg_iv' and method 'OnClick'");
        target.smart_bg_iv = Utils.castView(viewC, R.id.smart_bg_iv, "field 'smart_bg_iv'", ImageView.class);
        smartBgView = viewC;
        viewC.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
        // Views the activity only reads or fills, such as the condition and action lists, get no
        // listener.
        target.smart_icon_iv = Utils.findRequiredViewAsType(source, R.id.smart_icon_iv, "field 'smart_icon_iv'", ImageView.class);
        target.smart_condition_rcy = Utils.findRequiredViewAsType(source, R.id.smart_condition_rcy, "field 'smart_condition_rcy'", RecyclerView.class);
        
        View viewD = Utils.findRequiredView(source, R.id.add_condition_tv, "field 'add_condition_tv' and method 'OnClick'");
        target.add_condition_tv = Utils.castView(viewD, R.id.add_condition_tv, "field 'add_condition_tv'", TextView.class);
        addConditionView = viewD;
        viewD.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
        target.smart_action_rcy = Utils.findRequiredViewAsType(source, R.id.smart_action_rcy, "field 'smart_action_rcy'", RecyclerView.class);
        
        View viewE = Utils.findRequiredView(source, R.id.add_action_tv, "field 'add_action_tv' and method 'OnClick'");
        target.add_action_tv = Utils.castView(viewE, R.id.add_action_tv, "field 'add_action_tv'", TextView.class);
        addActionView = viewE;
        viewE.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
        View viewF = Utils.findRequiredView(source, R.id.choose_type, "field 'choose_type' and method 'OnClick'");
        target.choose_type = Utils.castView(viewF, R.id.choose_type, "field 'choose_type'", TextView.class);
        chooseTypeView = viewF;
        viewF.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
        target.repeat_tv = Utils.findRequiredViewAsType(source, R.id.repeat_tv, "field 'repeat_tv'", TextView.class);
        
        // title_back_ll has no activity field; only backView keeps it, so its listener can be
        // removed.
        View viewG = Utils.findRequiredView(source, R.id.title_back_ll, "method 'OnClick'");
        backView = viewG ;
        viewG.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
        // rl_effective_time, add_condition_ll, add_action_ll, choose_type_rl, set_icon_ll,
        // bg_change_tv and scene_name_ll all follow this click-only pattern: a holder, no activity
        // field.
        View viewH = Utils.findRequiredView(source, R.id.rl_effective_time, "method 'OnClick'");
        repeatView = viewH ;
        viewH.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
        View viewI = Utils.findRequiredView(source, R.id.add_condition_ll, "method 'OnClick'");
        addEndConditionView = viewI ;
        viewI.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
        View viewJ = Utils.findRequiredView(source, R.id.add_action_ll, "method 'OnClick'");
        addEndActionView = viewJ ;
        viewJ.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
        View viewK = Utils.findRequiredView(source, R.id.choose_type_rl, "method 'OnClick'");
        monthRepeatView = viewK ;
        viewK.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
        View viewL = Utils.findRequiredView(source, R.id.set_icon_ll, "method 'OnClick'");
        exeTimeView = viewL ;
        viewL.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
        View viewM = Utils.findRequiredView(source, R.id.bg_change_tv, "method 'OnClick'");
        removeView = viewM ;
        viewM.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
        View viewN = Utils.findRequiredView(source, R.id.scene_name_ll, "method 'OnClick'");
        saveView = viewN ;
        viewN.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
    }


    @Override
    public void unbind() {
        AddAutoAc target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before the fields means a repeat call fails at the null check above
        // rather than running halfway.
        this.target = null;
        // Nulling the activity's fields drops its view references; any activity code that reads
        // them after unbind gets null.
        target.title_center_tv = null;
        target.title_right_tv = null;
        target.scene_name = null;
        target.smart_bg_iv = null;
        target.smart_icon_iv = null;
        target.smart_condition_rcy = null;
        target.add_condition_tv = null;
        target.smart_action_rcy = null;
        target.add_action_tv = null;
        target.choose_type = null;
        target.time_tv = null;
        target.repeat_tv = null;
        

        // Listeners come off through the holder views, not the activity fields, because those
        // fields were nulled just above and click-only views never had one.
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        
        sceneNameView.setOnClickListener(null);
        sceneNameView = null;
        
        smartBgView.setOnClickListener(null);
        smartBgView = null;
        
        addConditionView.setOnClickListener(null);
        addConditionView = null;
        
        addActionView.setOnClickListener(null);
        addActionView = null;
        
        chooseTypeView.setOnClickListener(null);
        chooseTypeView = null;
        
        backView.setOnClickListener(null);
        backView = null;
        
        repeatView.setOnClickListener(null);
        repeatView = null;
        
        addEndConditionView.setOnClickListener(null);
        addEndConditionView = null;
        
        addEndActionView.setOnClickListener(null);
        addEndActionView = null;
        
        monthRepeatView.setOnClickListener(null);
        monthRepeatView = null;
        
        exeTimeView.setOnClickListener(null);
        exeTimeView = null;
        
        removeView.setOnClickListener(null);
        removeView = null;
        
        saveView.setOnClickListener(null);
        saveView = null;
        
    }
}
