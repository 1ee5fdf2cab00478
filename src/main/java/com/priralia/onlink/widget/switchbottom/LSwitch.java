/*
 * Holds one checked flag, set only through setChecked and read by onDraw to pick the track colour
 * and the end the thumb sits at. Drawing follows straight from the view's size and padding, with
 * no animation between the two states.
 */
package com.priralia.onlink.widget.switchbottom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track with a round thumb, green and to the right when on. A click
 * only calls the click listener; the lists flip it there.
 */
public class LSwitch extends View {
    private boolean checked;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public LSwitch(Context context) {
        this(context, null);
    }

    public LSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbPaint.setColor(Color.WHITE);
        // The view takes taps even before a click listener is set.
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 44 by 24 dp unless the parent sets or limits the size.
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        float radius = track.height() / 2f;
        if (radius <= 0) {
            return;
        }
        trackPaint.setColor(checked ? Color.parseColor("#4CD964") : Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(track, radius, radius, trackPaint);
        // The thumb sits a sixth of the radius inside the track: at 24 px high the radius is 12
        // and the thumb's 10, its centre one radius in from the chosen end, so it touches neither
        // edge.
        float inset = radius / 6f;
        float thumbX = checked ? track.right - radius : track.left + radius;
        canvas.drawCircle(thumbX, track.centerY(), radius - inset, thumbPaint);
    }
}
