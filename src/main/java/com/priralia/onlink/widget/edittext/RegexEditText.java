package com.priralia.onlink.widget.edittext;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * A text field that refuses any edit after which its text would no longer match its pattern. The
 * pattern allows digits only, as the field holds phone numbers.
 */
public class RegexEditText extends AppCompatEditText {
    /**
     * Also matches the empty string, so clearing the field is allowed.
     */
    public static final Pattern DIGITS = Pattern.compile("[0-9]*");

    public RegexEditText(Context context) {
        super(context);
        addPatternFilter();
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addPatternFilter();
    }

    public RegexEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addPatternFilter();
    }

    /**
     * Added after the layout's own filters (such as maxLength), which stay in force.
     */
    private void addPatternFilter() {
        // Copies the current filters and adds one slot at the end for the pattern filter.
        InputFilter[] filters = Arrays.copyOf(getFilters(), getFilters().length + 1);
        filters[filters.length - 1] = (source, start, end, dest, dstart, dend) -> {
            // The text as it would read after the edit: the part before it, the new text, then the
            // part after it.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            // null keeps the edit as typed; "" drops all of it, so pasting "12a" inserts nothing.
            return DIGITS.matcher(result).matches() ? null : "";
        };
        setFilters(filters);
    }
}
