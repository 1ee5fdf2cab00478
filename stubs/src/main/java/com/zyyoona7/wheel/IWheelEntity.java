// Stand-in for the zyyoona7 WheelView/PickerView library (com.github.zyyoona7), served only by JitPack: only the members this app calls.
package com.zyyoona7.wheel;

/** An item that supplies its own text for a wheel. */
public interface IWheelEntity {
    String getWheelText();
}
