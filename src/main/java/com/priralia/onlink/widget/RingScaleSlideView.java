/*
 * Draws the upper half of a ring as a slider: a track arc, a progress arc in the same rect, and a
 * thumb bitmap at the progress arc's end, all starting at the left and sweeping clockwise over the
 * top. Colours, size and radius come from styled attributes or dp defaults read in the
 * constructor. progress is the int that drives the drawing, while progressValue holds the value
 * returned by getProgress. When touch is enabled, a press or drag on the upper half is turned into
 * an angle and then a progress by updateProgressByTouch, and lifting the finger calls the
 * OnTouchUpListener.
 */
package com.priralia.onlink.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.priralia.onlink.R;

import app.base.util.DimenUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RingScaleSlideView extends View {

    /**
     * Both are built once, on the first onDraw, from radius, strokeWidth and padding; later
     * changes to those do not move the arcs.
     */
    public RectF trackRect, progressRect; // mTrackRect
    public Paint trackPaint, bitmapPaint, progressPaint, labelPaint;
    public int progress, maxProgress = 100, minProgress = 0;
    public int progressColor, trackColor, labelColor;
    public int labelSize;
    public float strokeWidth;
    /**
     * The ring centre lies at radius plus the left padding and both insets, on both axes.
     */
    public int radius, innerInset, outerInset;  //RADIUS,PADDING,MPADDING
    public Bitmap thumbBitmap;
    public int thumbMargin;
    /**
     * drawArc angles run clockwise on screen, so 180 starts at the left edge and a 180 degree
     * sweep covers the top half.
     */
    public int startAngle = 180;
    /**
     * How far inside the radius, in pixels, a touch still counts as on the ring.
     */
    public int touchTolerance; //DELTA
    public OnTouchUpListener touchListener;
    public DecimalFormat decimalFormat;
    public double progressValue;
    /**
     * Off by default; until setOnTouch(true), onTouchEvent returns false for every event.
     */
    public boolean touchEnabled = false; //HAS_TOUCH

    public RingScaleSlideView(Context atContext, AttributeSet asAttSet) {
        this(atContext, asAttSet, 0);
    }

    public RingScaleSlideView(Context atContext, AttributeSet asAttSet, int defStyle) {
        super(atContext, asAttSet, defStyle);
        initAttributes(atContext, asAttSet, defStyle);
        initPaints(atContext);
    }

    /**
     * Quadrant-by-quadrant form of (x + cos * r, y + sin * r) in screen coordinates where y grows
     * downward: 0 is right of the centre, 90 below, 180 left and 270 above. Angles from 270 up to
     * 360 take the last branch, so 360 also lands on the right.
     */
    public static PointF pointOnCircle(float x, float y, float radius, float deg) {
        float rad = (float) (deg * Math.PI / 180);
        if (deg < 90) {
            x = x + (float) Math.cos(rad) * radius;
            y = y + (float) Math.sin(rad) * radius;
        } else if (deg == 90) {
            y = y + radius;
        } else if (deg > 90 && deg < 180) {
            rad = (float) ((180 - deg) * Math.PI / 180);
            x = x - (float) Math.cos(rad) * radius;
            y = y + (float) Math.sin(rad) * radius;
        } else if (deg == 180) {
            x = x - radius;
        } else if (deg > 180 && deg < 270) {
            rad = (float) ((deg - 180) * Math.PI / 180);
            x = x - (float) Math.cos(rad) * radius;
            y = y - (float) Math.sin(rad) * radius;
        } else if (deg == 270) {
            y = y - radius;
        } else {
            rad = (float) ((360 - deg) * Math.PI / 180);
            x = x + (float) Math.cos(rad) * radius;
            y = y - (float) Math.sin(rad) * radius;
        }
        return new PointF(x, y);
    }

    /**
     * @param x        原点x
     * @param y        原点y
     * @param radius   旋转半径
     * @param deg      旋转角度
     * @param diff     角度偏差
     */
    public static PointF pointOnCircleOffset(float x, float y, float radius, float deg, float diff) {
        // For non-negative inputs the modulo keeps the angle in 0..360; with diff 180, progress 0
        // maps to 180 (left end), half the range to 270 (top) and the full range to 0 (right end).
        return pointOnCircle(x, y, radius, ((diff + deg) % 360));
    }

    public static Bitmap scaleBitmap(Bitmap atBitmap, int anNewWidth, int anNewHeight) {
        int lnWidth = atBitmap.getWidth();
        int lnHeight = atBitmap.getHeight();
        Matrix localMatrix = new Matrix();
        // Uses separate x and y factors, so the result takes exactly the requested size whatever
        // the source aspect ratio; filtering is on.
        localMatrix.postScale((float) anNewWidth / (float) lnWidth, (float) anNewHeight / (float) lnHeight);
        return Bitmap.createBitmap(atBitmap, 0, 0, lnWidth, lnHeight, localMatrix, true);
    }

    public final double roundToFormat(int progress) {
        // With a nonzero range the integer quotient is 1, so the result is progress + minProgress,
        // formatted with one decimal and parsed back; for example, 45 gives 45.0.
        if((maxProgress - minProgress) == 0) return 0;
        return Double.parseDouble(decimalFormat.format((maxProgress - minProgress) / (maxProgress - minProgress) * progress + minProgress));
    }


    public final void initAttributes(Context atContext, AttributeSet asAttSet, int version) {
        // Attributes are read by index from the SildeRingScaleView styleable, and each default
        // applies when that index is absent.
        TypedArray localTypedArray = atContext.getTheme().obtainStyledAttributes(asAttSet, R.styleable.SildeRingScaleView, version, 0);
        // initPaints runs after this method in the constructor and sets strokeWidth to 10, so this
        // value does not reach the drawing.
        strokeWidth = localTypedArray.getInt(6, DimenUtil.dp2px(atContext, 8f));
        progressColor = localTypedArray.getInt(5, Color.parseColor("#666666"));
        trackColor = localTypedArray.getInt(4, Color.parseColor("#b2b2b2"));
        radius = localTypedArray.getInt(3, DimenUtil.dp2px(atContext, 120f));
        labelColor = localTypedArray.getInt(7, 0xFF3399FF);
        labelSize = localTypedArray.getInt(8, 14);
        localTypedArray.recycle();
        touchTolerance = DimenUtil.dp2px(atContext, 30f);
        DimenUtil.dp2px(atContext, 10f);
        thumbMargin = DimenUtil.dp2px(atContext, 10f);
        thumbBitmap = BitmapFactory.decodeResource(atContext.getResources(), R.mipmap.mipmap_ring_scale_slide_view_94);
        // The thumb is scaled to 15 dp square; onDraw centres it on the ring using half its width
        // and height.
        thumbBitmap = scaleBitmap(thumbBitmap, DimenUtil.dp2px(atContext, 15f), DimenUtil.dp2px(atContext, 15f));
        // Locale.ROOT keeps the decimal separator a dot, so Double.parseDouble in roundToFormat
        // can read the text back.
        decimalFormat = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
        progressValue = roundToFormat(progress);
    }

    public final void initPaints(Context atContext) {
        // This is the width used by both arc paints and by the lazily built rects.
        strokeWidth = 10;
        bitmapPaint = new Paint();
        bitmapPaint.setDither(true);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setAntiAlias(true);


        trackPaint = new Paint();
        trackPaint.setColor(trackColor);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);


        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        labelPaint = new Paint();
        labelPaint.setColor(labelColor);
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        labelPaint.setTextSize(DimenUtil.sp(atContext, labelSize));

        final Rect lThumbRect = new Rect();
        String thumbText = progress + "";
    }

    public final boolean isTouchOnRing(float x, float y) {
        // Accepts points whose distance from (radius + pad, radius + pad) is above radius -
        // touchTolerance and below the expression on the right; the same pad is used for both
        // centre coordinates.
        int pad = getPaddingLeft() + innerInset + outerInset;
        int cx = radius + pad;
        double dist = Math.sqrt(Math.pow(x - cx, 2) + Math.pow(y - cx, 2));
        boolean ret = dist < getPaddingLeft() + getPaddingRight() + radius * 2 + (innerInset + outerInset) * 2 && dist > radius - touchTolerance;
        return ret;
    }

    public int getProgress() {
        return (int) progressValue;
    }

    public final void updateProgressByTouch(int x, int y) {
        int cx = x;
        int cy = y;
        int pad = getPaddingLeft() + innerInset + outerInset;
        float xd = cx - (radius + pad);
        float yd = cy - (radius + pad);
        // Measures the angle in half-turns: atan2 / PI gives -1..1, adding 2 and taking % 2 gives
        // 0..2 clockwise from the right, and subtracting startAngle / 180 = 1 puts the left end at
        // 0. A touch straight above the centre goes -0.5, 1.5, 0.5, giving half the range, while
        // points below the centre give negative values.
        double a = Math.atan2(yd, xd);
        a = a / Math.PI;
        a += 2d;
        a = a % 2d;
        a += (-startAngle / 180f); //平移一个起点
        a = a % 2d;
        int tempProgress = (int) Math.round((maxProgress - minProgress) * a);
        // A negative result comes from below the centre line and leaves progress unchanged.
        if (tempProgress >= 0) {
            progress = (int) Math.round((maxProgress - minProgress) * a);
            progressValue = roundToFormat(progress);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas aCanvas) {
        super.onDraw(aCanvas);
        int l = getPaddingLeft() + innerInset + outerInset;
        int t = getPaddingTop() + innerInset + outerInset;

        if (trackRect == null) {
            // Inset by half the stroke so the stroked arc stays within the radius * 2 square.
            trackRect = new RectF(l + strokeWidth / 2, t + strokeWidth / 2, radius * 2 - strokeWidth / 2 + l, radius * 2 - strokeWidth / 2 + t);
        }
        aCanvas.drawArc(trackRect, startAngle, 180, false, trackPaint);

        if (progressRect == null) {
            progressRect = new RectF(l + strokeWidth / 2, t + strokeWidth / 2, radius * 2 - strokeWidth / 2 + l, radius * 2 - strokeWidth / 2 + t);
        }
        // Sweeps 180 * progress / range degrees; for example, 25 of 100 gives 45.
        aCanvas.drawArc(progressRect, startAngle, (180f * progress / (maxProgress - minProgress)), false, progressPaint);

        // Places the thumb on the stroke's centre line at the progress arc's end angle, shifted by
        // 180 to match startAngle.
        PointF thumbPointF = pointOnCircleOffset(radius + l, radius + t, radius - strokeWidth / 2, (180f * progress / (maxProgress - minProgress)), 180);
        int thumbLeft = (int) thumbPointF.x - thumbBitmap.getWidth() / 2;
        int thumbTop = (int) thumbPointF.y - thumbBitmap.getHeight() / 2;
        aCanvas.drawBitmap(thumbBitmap, thumbLeft, thumbTop, bitmapPaint);
    }

    @Override
    public void onMeasure(int aWidth, int aHeight) {
        super.onMeasure(aWidth, aHeight);
        int widthMode = MeasureSpec.getMode(aWidth);
        int widthSize = MeasureSpec.getSize(aWidth);
        int heightMode = MeasureSpec.getMode(aHeight);
        int heightSize = MeasureSpec.getSize(aHeight);

        // Without an exact size, the width fits the whole ring diameter but the height only the
        // radius, since only the upper arc is drawn, plus a quarter of thumbMargin.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED)
            widthSize = radius * 2 + getPaddingLeft() + getPaddingRight() + (innerInset + outerInset) * 2;

        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED)
            heightSize = radius + getPaddingTop() + getPaddingBottom() + (thumbMargin / 4) + (innerInset + outerInset);


        setMeasuredDimension(widthSize, heightSize);

    }

    @Override
    public synchronized boolean onTouchEvent(MotionEvent aEvent) {
        int lnAction = aEvent.getAction();
        int lnEventX = (int) aEvent.getX();
        int lnEventY = (int) aEvent.getY();
        // Checked before the switch, so a disabled view never consumes DOWN and receives no
        // further events of that gesture.
        if(!touchEnabled) return false;
        switch (lnAction) {
            case MotionEvent.ACTION_DOWN:
                if (isTouchOnRing(lnEventX, lnEventY)) {
                    int deltaY = radius + getPaddingTop() + innerInset + outerInset;
                    // Only presses on the ring and at or above the centre line start a drag;
                    // otherwise the event goes to super.onTouchEvent, and if that does not consume
                    // it, no MOVE events follow.
                    if (lnEventY <= deltaY) {
                        updateProgressByTouch(lnEventX, lnEventY);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int Y = radius + getPaddingTop() + innerInset + outerInset;
                // Drags below the centre line are consumed but leave progress unchanged.
                if (lnEventY <= Y) {
                    updateProgressByTouch(lnEventX, lnEventY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                invalidate();
                touchListener.onTouchUp();
                break;

        }
        return super.onTouchEvent(aEvent);
    }

    /**
     * Changes only maxProgress; progress keeps its int value, so the drawn sweep changes with the
     * new range.
     */
    public void setMaxProgress(int progress) {
        this.maxProgress = progress;
        invalidate();
    }

    public void setOnTouch(boolean b) {
        touchEnabled = b;
    }

    public void setOnTouchListener(OnTouchUpListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setProgress(double progress) {
        if (progress <= maxProgress && progress >= minProgress) {
            this.progressValue = progress;
            // The multiply and divide by the range cancel, leaving progress - minProgress
            // truncated: 37.6 gives 37 while progressValue keeps 37.6. Values outside min..max are
            // ignored, but the view still redraws.
            this.progress = (int)(((progress - minProgress) * (maxProgress - minProgress)) / (maxProgress - minProgress));
        }
        invalidate();
    }
    public interface OnTouchUpListener {
        void onTouchUp();
    }

}
