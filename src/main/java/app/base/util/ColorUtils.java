package app.base.util;

import android.graphics.Color;

/**
 * Colour helpers for the lamp pickers.
 */
public class ColorUtils {

    /**
     * hue in degrees (0-360), saturation and value from 0 to 1.
     */
    public static int hsvToColor(int alpha, float hue, float saturation, float value) {
        return Color.HSVToColor(alpha, new float[]{hue, saturation, value});
    }

    /**
     * The same colour with its alpha replaced (0-255).
     */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
