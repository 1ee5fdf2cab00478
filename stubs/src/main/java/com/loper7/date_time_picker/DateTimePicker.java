// Stand-in for loper7 DateTimePicker (com.github.loper7:DateTimePicker), served only by JitPack: only the members this app calls.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Date and time wheels: one android.widget.NumberPicker per column kind given to
 * setDisplayType ({@link DateTimeConfig}: 0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second).
 * The value starts at now and always stays within [min, max] (default 1900-01-01 to 2099-12-31).
 * Every change of the value, and registering a listener, calls the listener with the value in ms.
 */
public class DateTimePicker extends LinearLayout {
    private static final int[] CAL_FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private int[] displayType = {0, 1, 2, 3, 4, 5};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private ViewGroup columnParent = this;
    private final List<NumberPicker> layoutPickers = new ArrayList<>();
    private long millis;
    private long minMillis;
    private long maxMillis;
    private Function1<? super Long, Unit> listener;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        minMillis = c.getTimeInMillis();
        c.set(2099, Calendar.DECEMBER, 31, 23, 59, 59);
        maxMillis = c.getTimeInMillis();
        long now = System.currentTimeMillis();
        millis = now - now % 1000;
        buildColumns();
    }

    /** Which columns to show, in this order. */
    public void setDisplayType(int[] types) {
        displayType = types == null ? new int[]{0, 1, 2, 3, 4, 5} : types.clone();
        buildColumns();
    }

    /**
     * Uses a layout of the app's for the picker: it is inflated into this view, and the
     * NumberPickers in it (in layout order) serve as the columns; missing columns are added to
     * its root.
     */
    public void setLayout(int layoutId) {
        for (NumberPicker np : pickers) {
            detach(np);
        }
        removeAllViews();
        View root = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(root);
        layoutPickers.clear();
        collectPickers(root, layoutPickers);
        columnParent = root instanceof ViewGroup ? (ViewGroup) root : this;
        buildColumns();
    }

    public void setMinMillisecond(long min) {
        minMillis = min;
        if (maxMillis < minMillis) {
            maxMillis = minMillis;
        }
        changeTo(millis);
    }

    public void setOnDateTimeChangedListener(Function1<? super Long, Unit> listener) {
        this.listener = listener;
        if (listener != null) {
            listener.invoke(millis);
        }
    }

    /** Test hook: moves the value (clamped) as if the user picked it. */
    public void setDefaultMillisecond(long value) {
        changeTo(value);
    }

    /** Test hook: the value now shown, in ms. */
    public long getMillisecond() {
        return millis;
    }

    private void changeTo(long value) {
        long clamped = Math.max(minMillis, Math.min(maxMillis, value));
        boolean changed = clamped != millis;
        millis = clamped;
        refresh();
        if (changed && listener != null) {
            listener.invoke(millis);
        }
    }

    private void buildColumns() {
        for (int t = 0; t < 6; t++) {
            detach(pickers[t]);
            pickers[t] = null;
        }
        int next = 0;
        for (int t : displayType) {
            if (t < 0 || t > 5 || pickers[t] != null) {
                continue;
            }
            NumberPicker np;
            if (next < layoutPickers.size()) {
                np = layoutPickers.get(next++);
                np.setVisibility(VISIBLE);
            } else {
                np = new NumberPicker(getContext());
                np.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
                columnParent.addView(np, columnParent instanceof LinearLayout
                        ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                        : new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            final int type = t;
            np.setWrapSelectorWheel(false);
            np.setFormatter(type == 0 ? null : v -> String.format(Locale.ROOT, "%02d", v));
            np.setOnValueChangedListener((picker, oldVal, newVal) -> onColumnChanged(type, newVal));
            pickers[t] = np;
        }
        for (int k = next; k < layoutPickers.size(); k++) {
            layoutPickers.get(k).setVisibility(GONE);
        }
        refresh();
    }

    /** Removes a picker this view created; pickers from an app layout stay where they are. */
    private void detach(NumberPicker np) {
        if (np != null && !layoutPickers.contains(np) && np.getParent() instanceof ViewGroup) {
            ((ViewGroup) np.getParent()).removeView(np);
        }
    }

    private void onColumnChanged(int type, int shown) {
        Calendar c = calendarOf(millis);
        int day = c.get(Calendar.DAY_OF_MONTH);
        if (type <= 1) {
            // Changing year or month keeps the day when it exists, else takes the month's last day.
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(CAL_FIELDS[type], type == 1 ? shown - 1 : shown);
            c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            c.set(CAL_FIELDS[type], shown);
        }
        changeTo(c.getTimeInMillis());
    }

    /** Sets each column's range (narrowed next to min and max) and value. */
    private void refresh() {
        Calendar c = calendarOf(millis);
        Calendar min = calendarOf(minMillis);
        Calendar max = calendarOf(maxMillis);
        boolean atMin = true;
        boolean atMax = true;
        for (int t = 0; t < 6; t++) {
            int field = CAL_FIELDS[t];
            int lo;
            int hi;
            switch (t) {
                case 0:
                    lo = min.get(Calendar.YEAR);
                    hi = max.get(Calendar.YEAR);
                    break;
                case 2:
                    lo = 1;
                    hi = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                default:
                    lo = c.getActualMinimum(field);
                    hi = c.getActualMaximum(field);
                    break;
            }
            if (atMin) {
                lo = Math.max(lo, min.get(field));
            }
            if (atMax) {
                hi = Math.min(hi, max.get(field));
            }
            NumberPicker np = pickers[t];
            if (np != null) {
                int shift = t == 1 ? 1 : 0;
                // Widen first so the new range never crosses the old one on the way.
                np.setMinValue(0);
                np.setMaxValue(hi + shift);
                np.setMinValue(Math.min(lo, hi) + shift);
                np.setValue(c.get(field) + shift);
            }
            atMin = atMin && c.get(field) == min.get(field);
            atMax = atMax && c.get(field) == max.get(field);
        }
    }

    private static Calendar calendarOf(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return c;
    }

    private static void collectPickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectPickers(g.getChildAt(i), out);
            }
        }
    }
}
