package com.priralia.onlink.view.activity.sensor;

import com.priralia.onlink.R;

/**
 * Screen for an emergency button: the alarm state, battery readings, record list and settings entry of
 * CombustGasAc, shown in its own layout.
 */
public class UrgentBtnAc extends CombustGasAc {

    /**
     * Only the layout differs; all behaviour is inherited from CombustGasAc.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_urgent_btn;
    }
}
