// Stand-in for the zyyoona7 WheelView/PickerView library (com.github.zyyoona7), served only by JitPack: only the members this app calls.
package com.zyyoona7.picker;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.zyyoona7.picker.listener.OnOptionsSelectedListener;
import com.zyyoona7.wheel.IWheelEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three option columns side by side, each an android.widget.NumberPicker showing the items'
 * text (IWheelEntity.getWheelText(), else toString()). Columns are independent (setData) or linked
 * (setLinkageData: column 2 shows the list that belongs to column 1's item). Whenever a selection
 * changes, by the user or by setOptNSelectedPosition, the listener gets all three columns.
 */
public class OptionsPickerView<T> extends LinearLayout {
    private final NumberPicker[] columns = new NumberPicker[3];
    private final List<List<T>> data = new ArrayList<>();
    private List<List<T>> linkage2;
    private List<List<List<T>>> linkage3;
    private final int[] positions = new int[3];
    private OnOptionsSelectedListener<T> listener;
    private boolean resetSelectedPosition;
    private int visibleItems = 5;
    private int selectedRectColor;
    private int normalItemTextColor;
    private boolean drawSelectedRect;
    private Paint.Cap dividerCap = Paint.Cap.ROUND;
    private float textSizePx;
    private float lineSpacingPx;

    public OptionsPickerView(Context context) {
        this(context, null);
    }

    public OptionsPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionsPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            data.add(null);
            NumberPicker np = new NumberPicker(context);
            np.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            np.setWrapSelectorWheel(false);
            np.setVisibility(GONE);
            final int column = i;
            np.setOnValueChangedListener((picker, oldVal, newVal) -> select(column, newVal));
            columns[i] = np;
            addView(np, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    // ---- data ----

    public void setData(List<T> opt1) {
        setData(opt1, null, null);
    }

    public void setData(List<T> opt1, List<T> opt2) {
        setData(opt1, opt2, null);
    }

    /** Independent columns; a null list hides its column. */
    public void setData(List<T> opt1, List<T> opt2, List<T> opt3) {
        linkage2 = null;
        linkage3 = null;
        data.set(0, opt1);
        data.set(1, opt2);
        data.set(2, opt3);
        afterDataChanged();
    }

    /** Column 2 shows opt2.get(column 1's position). */
    public void setLinkageData(List<T> opt1, List<List<T>> opt2) {
        setLinkageData(opt1, opt2, null);
    }

    /** Column 3 shows opt3.get(column 1's position).get(column 2's position). */
    public void setLinkageData(List<T> opt1, List<List<T>> opt2, List<List<List<T>>> opt3) {
        linkage2 = opt2;
        linkage3 = opt3;
        data.set(0, opt1);
        afterDataChanged();
    }

    private void afterDataChanged() {
        for (int i = 0; i < 3; i++) {
            if (resetSelectedPosition) {
                positions[i] = 0;
            }
            refreshColumn(i);
        }
    }

    /** Re-reads column i's list (following the linkage) and clamps its position. */
    private void refreshColumn(int i) {
        if (i == 1 && linkage2 != null) {
            data.set(1, pick(linkage2, positions[0]));
        } else if (i == 2 && linkage3 != null) {
            List<List<T>> byFirst = pick(linkage3, positions[0]);
            data.set(2, byFirst == null ? null : pick(byFirst, positions[1]));
        } else if (i == 2 && linkage2 != null) {
            data.set(2, null);
        }
        List<T> list = data.get(i);
        NumberPicker np = columns[i];
        if (list == null || list.isEmpty()) {
            positions[i] = list == null ? -1 : 0;
            np.setDisplayedValues(null);
            np.setMinValue(0);
            np.setMaxValue(0);
            np.setDisplayedValues(new String[]{""});
            np.setVisibility(list == null ? GONE : VISIBLE);
            return;
        }
        positions[i] = Math.max(0, Math.min(positions[i], list.size() - 1));
        String[] texts = new String[list.size()];
        for (int k = 0; k < texts.length; k++) {
            texts[k] = textOf(list.get(k));
        }
        np.setDisplayedValues(null);
        np.setMinValue(0);
        np.setMaxValue(texts.length - 1);
        np.setDisplayedValues(texts);
        np.setValue(positions[i]);
        np.setVisibility(VISIBLE);
    }

    private static <E> E pick(List<E> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    private static String textOf(Object item) {
        if (item instanceof IWheelEntity) {
            return ((IWheelEntity) item).getWheelText();
        }
        return String.valueOf(item);
    }

    // ---- selection ----

    private void select(int column, int position) {
        List<T> list = data.get(column);
        if (list == null || list.isEmpty()) {
            return;
        }
        int p = Math.max(0, Math.min(position, list.size() - 1));
        if (p == positions[column]) {
            return;
        }
        positions[column] = p;
        columns[column].setValue(p);
        for (int i = column + 1; i < 3; i++) {
            if (linkage2 != null) {
                positions[i] = 0;
            }
            refreshColumn(i);
        }
        if (listener != null) {
            listener.onOptionsSelected(getOpt1SelectedPosition(), getOpt1SelectedData(),
                    getOpt2SelectedPosition(), getOpt2SelectedData(),
                    getOpt3SelectedPosition(), getOpt3SelectedData());
        }
    }

    public void setOpt1SelectedPosition(int position) {
        select(0, position);
    }

    public void setOpt2SelectedPosition(int position) {
        select(1, position);
    }

    public void setOpt3SelectedPosition(int position) {
        select(2, position);
    }

    /** -1 when the column has no data. */
    public int getOpt1SelectedPosition() {
        return positionOf(0);
    }

    public int getOpt2SelectedPosition() {
        return positionOf(1);
    }

    public int getOpt3SelectedPosition() {
        return positionOf(2);
    }

    /** null when the column has no data. */
    public T getOpt1SelectedData() {
        return dataOf(0);
    }

    public T getOpt2SelectedData() {
        return dataOf(1);
    }

    public T getOpt3SelectedData() {
        return dataOf(2);
    }

    private int positionOf(int column) {
        List<T> list = data.get(column);
        return list == null || list.isEmpty() ? -1 : positions[column];
    }

    private T dataOf(int column) {
        return pick(data.get(column), positionOf(column));
    }

    public void setOnOptionsSelectedListener(OnOptionsSelectedListener<T> listener) {
        this.listener = listener;
    }

    /** true: every data change puts all columns back to their first item. */
    public void setResetSelectedPosition(boolean reset) {
        resetSelectedPosition = reset;
    }

    // ---- looks (kept; NumberPicker draws its own wheel) ----

    public void setVisibleItems(int count) {
        visibleItems = count;
    }

    public void setSelectedRectColor(int color) {
        selectedRectColor = color;
    }

    public void setDrawSelectedRect(boolean draw) {
        drawSelectedRect = draw;
    }

    public void setDividerCap(Paint.Cap cap) {
        dividerCap = cap;
    }

    public void setNormalItemTextColor(int color) {
        normalItemTextColor = color;
        // NumberPicker.setTextColor and setTextSize exist only from API 29, so on older devices
        // this stub only stores the colour and size. The library's own wheels apply them on every
        // version.
        if (Build.VERSION.SDK_INT >= 29) {
            for (NumberPicker np : columns) {
                np.setTextColor(color);
            }
        }
    }

    /** @param isSp true: size is in sp, else in px */
    public void setTextSize(float size, boolean isSp) {
        textSizePx = isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) : size;
        if (Build.VERSION.SDK_INT >= 29) {
            for (NumberPicker np : columns) {
                np.setTextSize(textSizePx);
            }
        }
    }

    /** @param isDp true: spacing is in dp, else in px */
    public void setLineSpacing(float spacing, boolean isDp) {
        lineSpacingPx = isDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, getResources().getDisplayMetrics()) : spacing;
    }

    /** The column's NumberPicker (0, 1 or 2), for tests that drive it like a user. */
    public NumberPicker getColumnView(int column) {
        return columns[column];
    }
}
