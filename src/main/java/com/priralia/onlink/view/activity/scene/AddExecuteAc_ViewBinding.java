/*
 * Connects AddExecuteAc to its layout by finding each view by id and storing the ones the activity
 * uses in public fields. Clicks on eleven views are forwarded to the activity's single OnClick.
 * Clickable views are also kept in holder fields here, so unbind can remove their listeners.
 * unbind clears target first and can run only once per binding.
 */
package com.priralia.onlink.view.activity.scene;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class AddExecuteAc_ViewBinding implements Unbinder {

    public View titleRightView;
    
    public View sceneDetailBgView;
    
    public View sceneNameView;
    
    public View addActionView;
    
    /**
     * These holders keep click-only views that have no field in the activity. Their names differ
     * from the ids they hold (for example, delayView holds view_104), so trace them through the
     * constructor.
     */
    public View backView;
    public View addExecuteView;
    public View monthRepeatView;
    public View delayView;
    public View removeView;
    public View exeTimeView;
    public View delayActionView;
    
    /**
     * The listeners capture the constructor's target parameter rather than this field, so unbind
     * removes them instead of relying on this field becoming null.
     */
    public AddExecuteAc target;

    public AddExecuteAc_ViewBinding(AddExecuteAc target, View source) {
        this.target = target;
        
        // The activity fields title_center_tv and title_right_tv are filled from center_tv and
        // right_tv, so the layout must use those ids and not title_ ones.
        target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'title_center_tv'", TextView.class);
        
        // Found once and cast with castView, so the activity field and the click holder refer to
        // the same view.
        View viewA = Utils.findRequiredView(source, R.id.right_tv, "field 'title_right_tv' and method 'OnClick'");
        target.title_right_tv = Utils.castView(viewA, R.id.right_tv, "field 'title_right_tv'", TextView.class);
        titleRightView = viewA;
        // DebouncingOnClickListener drops rapid repeated taps. Each listener passes the clicked
        // view to target.OnClick, which has to tell the sources apart by that view.
        viewA.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
        target.place_tv = Utils.findRequiredViewAsType(source, R.id.place_tv, "field 'place_tv'", TextView.class);
        
        View viewB = Utils.findRequiredView(source, R.id.scene_detail_bg, "field 'scene_detail_bg' and method 'OnClick'");
        target.scene_detail_bg = Utils.castView(viewB, R.id.scene_detail_bg, "field 'scene_detail_bg'", ImageView.class);
        sceneDetailBgView = viewB;
        viewB.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
        target.edit_scene_rcy = Utils.findRequiredViewAsType(source, R.id.edit_scene_rcy, "field 'edit_scene_rcy'", RecyclerView.class);
        
        View viewC = Utils.findRequiredView(source, R.id.scene_name, "field 'scene_name' and method 'OnClick'");
        target.scene_name = Utils.castView(viewC, R.id.scene_name, "field 'scene_name'", TextView.class);
        sceneNameView = viewC;
        viewC.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
        target.scene_icon_iv = Utils.findRequiredViewAsType(source, R.id.scene_icon_iv, "field 'scene_icon_iv'", ImageView.class);
        target.action_ll = Utils.findRequiredViewAsType(source, R.id.action_ll, "field 'action_ll'", LinearLayout.class);
        // time_switch must be a Switch in the layout, or the typed lookup throws; it gets no click
        // listener here.
        target.time_switch = Utils.findRequiredViewAsType(source, R.id.time_switch, "field 'time_switch'", Switch.class);
        
        View viewD = Utils.findRequiredView(source, R.id.add_action_tv, "field 'add_action_tv' and method 'OnClick'");
        target.add_action_tv = Utils.castView(viewD, R.id.add_action_tv, "field 'add_action_tv'", TextView.class);
        addActionView = viewD;
        viewD.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
        target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
        
        // back, add_device, view_46a, view_104, choose_bg, view_4a2 and edit_name_iv are
        // click-only: each is found with findRequiredView and stored only in a holder, not in the
        // activity.
        View viewE = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        backView = viewE ;
        viewE.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
        View viewF = Utils.findRequiredView(source, R.id.add_device, "method 'OnClick'");
        addExecuteView = viewF ;
        viewF.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
        View viewG = Utils.findRequiredView(source, R.id.view_46a, "method 'OnClick'");
        monthRepeatView = viewG ;
        viewG.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
        View viewH = Utils.findRequiredView(source, R.id.view_104, "method 'OnClick'");
        delayView = viewH ;
        viewH.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
        View viewI = Utils.findRequiredView(source, R.id.choose_bg, "method 'OnClick'");
        removeView = viewI ;
        viewI.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
        View viewJ = Utils.findRequiredView(source, R.id.view_4a2, "method 'OnClick'");
        exeTimeView = viewJ ;
        viewJ.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
        View viewK = Utils.findRequiredView(source, R.id.edit_name_iv, "method 'OnClick'");
        delayActionView = viewK ;
        viewK.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
    }


    @Override
    public void unbind() {
        AddExecuteAc target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling target first makes a repeat unbind fail at the null check instead of clearing
        // twice.
        this.target = null;
        target.title_center_tv = null;
        target.title_right_tv = null;
        target.place_tv = null;
        target.scene_detail_bg = null;
        target.edit_scene_rcy = null;
        target.scene_name = null;
        target.scene_icon_iv = null;
        target.action_ll = null;
        target.time_switch = null;
        target.add_action_tv = null;
        target.type_tv = null;
        

        // Listeners come off through the holders, since the activity fields were nulled above and
        // click-only views never had one.
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        
        sceneDetailBgView.setOnClickListener(null);
        sceneDetailBgView = null;
        
        sceneNameView.setOnClickListener(null);
        sceneNameView = null;
        
        addActionView.setOnClickListener(null);
        addActionView = null;
        
        backView.setOnClickListener(null);
        backView = null;
        
        addExecuteView.setOnClickListener(null);
        addExecuteView = null;
        
        monthRepeatView.setOnClickListener(null);
        monthRepeatView = null;
        
        delayView.setOnClickListener(null);
        delayView = null;
        
        removeView.setOnClickListener(null);
        removeView = null;
        
        exeTimeView.setOnClickListener(null);
        exeTimeView = null;
        
        delayActionView.setOnClickListener(null);
        delayActionView = null;
        
    }
}
