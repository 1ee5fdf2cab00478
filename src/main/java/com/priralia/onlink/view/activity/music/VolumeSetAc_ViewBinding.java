/*
 * Wires the views of VolumeSetAc's layout into its public fields and routes the back_rl click to
 * its OnClick, then undoes both in unbind. The constructor must run against the inflated layout
 * before the activity touches those fields.
 */
package com.priralia.onlink.view.activity.music;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class VolumeSetAc_ViewBinding implements Unbinder {

    public View backView;
    
    public VolumeSetAc target;

    /**
     * Each findRequiredViewAsType throws if the id is missing from source or the view has another
     * type, so the layout and these ids must stay in step.
     */
    public VolumeSetAc_ViewBinding(VolumeSetAc target, View source) {
        this.target = target;
        
        target.volume_seek = Utils.findRequiredViewAsType(source, R.id.volume_seek, "field 'volume_seek'", SeekBar.class);
        target.treble_seek = Utils.findRequiredViewAsType(source, R.id.treble_seek, "field 'treble_seek'", SeekBar.class);
        target.bass_seek = Utils.findRequiredViewAsType(source, R.id.bass_seek, "field 'bass_seek'", SeekBar.class);
        target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
        target.volume_ll = Utils.findRequiredViewAsType(source, R.id.volume_ll, "field 'volume_ll'", LinearLayout.class);
        target.bass_ll = Utils.findRequiredViewAsType(source, R.id.bass_ll, "field 'bass_ll'", LinearLayout.class);
        target.treble_ll = Utils.findRequiredViewAsType(source, R.id.treble_ll, "field 'treble_ll'", LinearLayout.class);
        
        // The back view is kept in backView only so unbind can remove its listener.
        View viewA = Utils.findRequiredView(source, R.id.back_rl, "method 'OnClick'");
        backView = viewA ;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap calls OnClick
        // once.
        viewA.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.OnClick(p0);
          }
        });
        
    }


    @Override
    public void unbind() {
        VolumeSetAc target = this.target;
        // Because target is cleared first, a second unbind throws here instead of nulling the
        // fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.volume_seek = null;
        target.treble_seek = null;
        target.bass_seek = null;
        target.center_tv = null;
        target.volume_ll = null;
        target.bass_ll = null;
        target.treble_ll = null;
        

        backView.setOnClickListener(null);
        backView = null;
        
    }
}
