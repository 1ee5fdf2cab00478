/*
 * A drag runs from onTouchEvent through moveThumbTo, which turns the touch x into progress,
 * redraws and asks colorAt for the colour at that progress, while onDraw reads the same progress
 * to place the thumb. Sizes come from the height: the thumb is as tall as the padded height, the
 * bar half that, and the bar is inset by the thumb's radius at each end so the thumb stays inside
 * the view. colors, progress and progressMax are shared by drawing and touch handling.
 */
package com.priralia.onlink.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal colour bar with a round thumb, used as a seek bar for hue, saturation or
 * brightness. The bar is a gradient between the colours of setColors (a full hue spectrum until
 * then). Progress runs from 0 to progressMax - 1 along the bar; dragging the thumb reports the
 * colour under it and the progress.
 */
public class ColorPickerView extends View {

    /**
     * Told about a drag on the bar; the setters do not call it.
     */
    public interface ColorChangeListener {
        void onStartTrackingTouch(ColorPickerView view);

        void onStopTrackingTouch(ColorPickerView view);

        void onColorChanged(ColorPickerView view, int color, int progress);
    }

    /**
     * Red at both ends, so the gradient sweeps the whole hue circle and ends on the colour it
     * starts with.
     */
    public static final int[] HUE_COLORS = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.RED};

    private int[] colors = HUE_COLORS;
    private int progressMax = 100;
    private int progress;
    private ColorChangeListener listener;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbPaint.setColor(Color.WHITE);
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setColor(Color.LTGRAY);
        thumbStrokePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * The bar runs from start at the left to end at the right.
     */
    public void setColors(int start, int end) {
        colors = new int[]{start, end};
        invalidate();
    }

    /**
     * Values outside 0..progressMax - 1 put the thumb at the nearer end.
     */
    public void setProgress(int progress) {
        // With progressMax 100, setProgress(150) stores 99 and setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(progress, progressMax - 1));
        invalidate();
    }

    public void setProgressMax(int progressMax) {
        // A maximum below 1 becomes 1, and the progress is clamped again, so progress 80 becomes
        // 49 when the maximum drops to 50.
        this.progressMax = Math.max(1, progressMax);
        setProgress(progress);
    }

    public void setOnColorPickerChangeListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height defaults to 28 dp unless the parent sets or limits it; the width takes the
        // size the parent offers.
        int defaultHeight = (int) (28 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    private float thumbRadius() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private float barLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    /**
     * With progressMax 1 there is a single step, and this check keeps the division from being by
     * zero.
     */
    private float fraction() {
        return progressMax <= 1 ? 0f : progress / (float) (progressMax - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = thumbRadius();
        if (radius <= 0 || barRight() <= barLeft()) {
            return;
        }
        float centerY = getPaddingTop() + radius;
        float halfBar = radius / 2f;
        barRect.set(barLeft(), centerY - halfBar, barRight(), centerY + halfBar);
        // Rebuilt on each draw because the bar's ends follow the view's size and setColors can
        // swap the colours; with no positions given the stops are spread evenly.
        barPaint.setShader(new LinearGradient(barRect.left, 0, barRect.right, 0, colors, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(barRect, halfBar, halfBar, barPaint);

        float thumbX = barLeft() + fraction() * (barRight() - barLeft());
        float thumbRadius = radius - thumbStrokePaint.getStrokeWidth();
        canvas.drawCircle(thumbX, centerY, thumbRadius, thumbPaint);
        canvas.drawCircle(thumbX, centerY, thumbRadius, thumbStrokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Later moves of this gesture stay with the bar instead of being taken by a
                    // scrolling parent.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                moveThumbTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumbTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumbTo(event.getX());
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumbTo(float x) {
        float width = barRight() - barLeft();
        // The touch is clamped to the bar, so dragging past an end pins the thumb there. On a bar
        // 200 px wide, x 150 px past its left end gives 0.75, and with progressMax 100 progress
        // becomes round(74.25) = 74.
        float fraction = width <= 0 ? 0f : Math.max(0f, Math.min(1f, (x - barLeft()) / width));
        progress = Math.round(fraction * (progressMax - 1));
        invalidate();
        if (listener != null) {
            // The colour is taken at the rounded progress, not the raw touch, so it matches the
            // drawn thumb and the reported progress.
            listener.onColorChanged(this, colorAt(fraction()), progress);
        }
    }

    /**
     * The gradient's colour at fraction (0 at the left end, 1 at the right end).
     */
    private int colorAt(float fraction) {
        if (colors.length == 1) {
            return colors[0];
        }
        // With HUE_COLORS, fraction 0.5 gives position 3.0, index 3 and t 0, so cyan; fraction 1
        // gives position 6, index capped at 5 and t 1, so the last red. The cap keeps index + 1
        // inside the array.
        float position = fraction * (colors.length - 1);
        int index = Math.min((int) position, colors.length - 2);
        float t = position - index;
        int from = colors[index];
        int to = colors[index + 1];
        return Color.argb(
                Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t),
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }
}
