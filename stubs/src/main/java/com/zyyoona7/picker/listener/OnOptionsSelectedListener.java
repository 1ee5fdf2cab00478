// Stand-in for the zyyoona7 WheelView/PickerView library (com.github.zyyoona7), served only by JitPack: only the members this app calls.
package com.zyyoona7.picker.listener;

/** Told the selected position and item of each column; unused columns give -1 and null. */
public interface OnOptionsSelectedListener<T> {
    void onOptionsSelected(int opt1Pos, T opt1Data, int opt2Pos, T opt2Data, int opt3Pos, T opt3Data);
}
