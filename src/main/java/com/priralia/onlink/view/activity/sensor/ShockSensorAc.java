package com.priralia.onlink.view.activity.sensor;

import com.priralia.onlink.R;

/**
 * Screen for a vibration sensor: the alarm state, battery readings, record list and settings entry of
 * CombustGasAc, shown in its own layout.
 */
public class ShockSensorAc extends CombustGasAc {

    @Override
    public int getLayoutId() {
        // Only the layout differs from CombustGasAc; all behaviour is inherited.
        return R.layout.activity_shock_sensor;
    }
}
