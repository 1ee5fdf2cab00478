// Stand-in for loper7 DateTimePicker (com.github.loper7:DateTimePicker), served only by JitPack: only the members this app calls.
package com.loper7.date_time_picker;

/** The column kinds passed to DateTimePicker.setDisplayType. */
public final class DateTimeConfig {
    public static final int YEAR = 0;
    public static final int MONTH = 1;
    public static final int DAY = 2;
    public static final int HOUR = 3;
    public static final int MIN = 4;
    public static final int SECOND = 5;

    private DateTimeConfig() {
    }
}
