/*
 * Draws a slider whose thumb bitmap moves along a bordered track, horizontally in LEFT mode and
 * vertically in UP mode, and fills the part of the track before the thumb with colour. value runs
 * from 0 to maxValue. onDraw builds the track rects once from the view size and thumb width, then
 * hands off to drawHorizontal or drawVertical, which place thumbRect and the fill from value. A
 * drag that starts on the thumb changes value by the finger's movement and reports it to the
 * OnProgressListener, while setProgress and setProgressAnimated change value from code.
 */
package com.priralia.onlink.widget;

import com.priralia.onlink.R;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import app.base.util.DimenUtil;

public class SlideWindowView extends View {
    /**
     * Selects the thumb image and, for LEFT and UP, the drawing direction; in any other mode
     * onDraw draws only the border.
     */
    public enum Mode {
        UP, LEFT, LEFT_RIGHT
    }

    public Mode mode = Mode.LEFT;
    /**
     * A drag keeps value within 0..maxValue, but setProgress and the animation do not clamp it.
     */
    public float maxValue = 100, value = 0;
    public Bitmap thumbBitmap;
    public float thumbSize = 120;
    public Paint shadowPaint, fillPaint, backgroundPaint, borderPaint;
    /**
     * thumbRect starts at 0,0 with thumbSize sides and is moved on every draw; trackRect and
     * trackBounds are created once, on the first onDraw.
     */
    public RectF thumbRect, fillRect, trackBounds, trackRect;
    public OnProgressListener progressListener;
    public OnTouchListener touchListener;
    /**
     * Last finger position on the drag axis, seeded with the thumb centre on DOWN.
     */
    public float lastDownX, lastDownY;
    public boolean isPressed;

    public SlideWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        shadowPaint = new Paint();//阴影画笔
        fillPaint = new Paint();
        thumbRect = new RectF();
        fillRect = new RectF();
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#A37143"));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setShadowLayer(10, 0, 0, Color.parseColor("#A37143"));
        // Shadow layers on non-text drawing need software rendering on many Android versions,
        // hence the software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, shadowPaint);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setDither(true);
        thumbBitmap = loadThumbBitmap();
        thumbRect.right = thumbSize;
        thumbRect.bottom = thumbSize;

        borderPaint = new Paint();
        borderPaint.setColor(Color.parseColor("#C4915F"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        // The border stroke is 25 dp, and since a stroke is centred on the outline, half of it
        // falls outside trackRect.
        int width = DimenUtil.dp2px(getContext(), 25f);
        borderPaint.setStrokeWidth(width);

    }

    public final Bitmap loadThumbBitmap() {
        Bitmap bitmap;
        Canvas canvas = new Canvas();
        // setMode calls this again, so the image follows the current mode; every mode except LEFT
        // uses the second image.
        if (mode.equals(Mode.LEFT)) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.mipmap_slide_window_view_b3);
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.mipmap_slide_window_view_b4);
        }
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, (int) thumbSize, (int) thumbSize), shadowPaint);
        return bitmap;
    }

    public void setProgressAnimated(int value, long duration) {
        // A zero or negative duration sets the value at once through setProgress, which also
        // notifies the listener.
        if(duration <= 0){
            setProgress(value);
            return;
        };
        // Animates from the current value truncated to int. The overshoot interpolator carries
        // value past the target before settling, those intermediate values are not clamped, and
        // progressListener is not called during the animation.
        ValueAnimator va = ValueAnimator.ofInt((int) this.value, value);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator va) {
                //获取动画当前的值
                int currentValue = (Integer) va.getAnimatedValue();
                SlideWindowView.this.value = currentValue;
                invalidate();
            }
        });
        va.setInterpolator(new OvershootInterpolator());
        va.setDuration(duration);
        va.start();
    }


    public final void drawHorizontal(Canvas canvas) {
        // Maps value across trackBounds: a width of 600 with a 120 px thumb gives trackRect
        // 60..540 and trackBounds 120..540, so value 50 of 100 puts the thumb centre at 120 + 420
        // * 0.5 = 330.
        float trackCenterX = trackBounds.width() * value / maxValue + trackBounds.left;
        // offsetTo puts the rect's top-left on the target point, and the second offset moves it
        // back by half a thumb so the thumb is centred there.
        thumbRect.offsetTo(trackCenterX, getHeight() * 0.5f);
        thumbRect.offset(-thumbSize * 0.5f, -thumbSize * 0.5f);
        //滑动的进度
        fillRect.left = trackRect.left;
        fillRect.right = trackCenterX;
        fillRect.bottom = trackRect.bottom;
        fillRect.top = trackRect.top;
        //画背景
        canvas.drawRoundRect(trackRect, 20, 20, backgroundPaint);
        //画进度
        canvas.drawRect(fillRect.left, fillRect.top, fillRect.right, fillRect.bottom / 2, fillPaint);
        canvas.drawRect(fillRect.left, fillRect.top, fillRect.right, fillRect.bottom, fillPaint);
        //画滑块
        canvas.drawBitmap(thumbBitmap, null, thumbRect, null);
    }

    public final void drawVertical(Canvas canvas) {
        // Same mapping along the height, so value 0 is at the top and the fill grows downward.
        float trackCenterY = trackBounds.height() * value / maxValue + trackBounds.top;
        thumbRect.offsetTo(getWidth() * 0.5f, trackCenterY);
        thumbRect.offset(-thumbSize * 0.5f, -thumbSize * 0.5f);
        //滑动的进度
        fillRect.left = trackRect.left;
        fillRect.right = trackRect.right;
        fillRect.top = trackRect.top;
        fillRect.bottom = trackCenterY;
        //画背景
        canvas.drawRect(trackRect, backgroundPaint);
        //画进度
        canvas.drawRect(fillRect.left, fillRect.top, fillRect.right, fillRect.top + thumbRect.width() / 2, fillPaint);
        canvas.drawRect(fillRect, fillPaint);
        //画滑块
        canvas.drawBitmap(thumbBitmap, null, thumbRect, null);
    }

    public Mode getMode() {
        return mode;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (trackRect == null) {
            // The track is inset by half the thumb width on every side so the thumb stays inside
            // the view; the width is used for both axes because the thumb is square.
            trackRect = new RectF(thumbRect.width() * 0.5f,
                    thumbRect.width() * 0.5f,
                    getWidth() - thumbRect.width() * 0.5f,
                    getHeight() - thumbRect.width() * 0.5f);
        }
        if (trackBounds == null) {
            trackBounds = new RectF();
            // The thumb-centre bounds start half a thumb further in at the left and top, while
            // their right and bottom match the track's.
            trackBounds.left = trackRect.left + thumbRect.width() * 0.5f;
            trackBounds.top = trackRect.top + thumbRect.width() * 0.5f;
            trackBounds.right = trackRect.right;
            trackBounds.bottom = trackRect.bottom;
        }
        int radius = DimenUtil.dp2px(getContext(), 5f);
        canvas.drawRoundRect(trackRect,radius,radius,borderPaint);
        switch (mode) {
            case LEFT:
                drawHorizontal(canvas);
                break;
            case UP:
                drawVertical(canvas);
                break;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both axes are measured with the width spec, so the view gets the same constraints
        // horizontally and vertically.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts only when DOWN lands inside the thumb.
                if (thumbRect.contains(event.getX(), event.getY())) {
                    isPressed = true;
                    // Seeding with the thumb centre rather than the finger position makes the
                    // first MOVE shift value by the finger's distance from that centre, pulling
                    // the thumb under the finger.
                    lastDownX = thumbRect.centerX();
                    lastDownY = thumbRect.centerY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A move without a press on the thumb returns here, before the touch listener and
                // the redraw.
                if (!isPressed) {
                    return true;
                }
                switch (mode) {
                    case LEFT:
                        float movedX = event.getX() - lastDownX;
                        lastDownX = event.getX();
                        // Pixel movement is scaled by the full track width: 48 px across a 480 px
                        // track adds 10 when maxValue is 100.
                        value += maxValue * (movedX / trackRect.width());
                        break;
                    case UP:
                        float movedY = event.getY() - lastDownY;
                        lastDownY = event.getY();
                        value += maxValue * (movedY / trackRect.height());
                        break;
                }
                // Clamped to 0..maxValue before reporting, so listeners get an int in that range,
                // truncated from value.
                if (value > maxValue) {
                    value = maxValue;
                }
                if (value < 0) {
                    value = 0;
                }
                if (progressListener != null) {
                    progressListener.onProgress((int)value);
                }
                break;
            case MotionEvent.ACTION_UP:
                isPressed = false;
                break;
        }
        // Runs on every event, including ignored moves; skipped while no touch listener is set.
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
        invalidate();
        return true;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        thumbBitmap = loadThumbBitmap();
        invalidate();
    }

    public void setOnTouchListener(OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setProgressListener(OnProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setProgress(int value) {
        // No clamping here, unlike a drag; the listener receives the value as given.
        this.value = value;
        if (progressListener != null) {
            progressListener.onProgress((int) this.value);
        }
        invalidate();
    }

    public interface OnProgressListener {
        void onProgress(int value);
    }

    public interface OnTouchListener {
        void onTouch(MotionEvent event);
    }



}
