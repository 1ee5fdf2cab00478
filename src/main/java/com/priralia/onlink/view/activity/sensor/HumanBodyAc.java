package com.priralia.onlink.view.activity.sensor;

import com.priralia.onlink.R;

/**
 * Screen for a body infrared (motion) sensor: the alarm state, battery readings, record list and settings entry of
 * CombustGasAc, shown in its own layout.
 */
public class HumanBodyAc extends CombustGasAc {

    @Override
    public int getLayoutId() {
        // Only the layout differs from CombustGasAc; all behaviour is inherited.
        return R.layout.activity_human_body;
    }
}
