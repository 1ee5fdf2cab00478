/*
 * Draws a draggable curtain over a white rounded backdrop, with a track strip along the top, and
 * turns drags on a handle image into a progress value from 0 to maxProgress. onDraw builds
 * boundsRect (the view inset by half a handle) and innerRect (bounds moved in by a further half
 * handle on the left and top) the first time it runs. It then calls one of three drawing methods
 * chosen by mode: a panel growing from the left, two panels closing from both sides, or a panel
 * dropping from the top. Each drawing method places the shared handleRect from progress, and
 * onTouchEvent turns finger movement into progress using the same rectangles. setProgress and
 * drags report the new value to the ProgressListener; setProgressAnimated only redraws.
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

public class CurtainsView extends View {

    public Paint curtainPaint;
    public Paint trackPaint;
    public Paint glowPaint;
    public Paint backPaint;

    public Bitmap curtainBitmap;

    /**
     * Sized once in initPaints to a handleSize square; the draw methods only move it, so its width
     * stays handleSize, and it is also the hit area tested on ACTION_DOWN.
     */
    public RectF handleRect;
    /**
     * Set only by an ACTION_DOWN inside handleRect and cleared on ACTION_UP; MOVE events change
     * progress only while it is set.
     */
    public boolean dragging = false;
    /**
     * Last pointer position on the drag axis; each MOVE turns the distance from it into a progress
     * change and then replaces it.
     */
    public float lastX;
    public float lastY;

    /**
     * Scratch rectangle reused by every draw call for the curtain panels, so no RectF is allocated
     * per frame.
     */
    public RectF panelRect;

    public TouchListener touchListener;
    public ProgressListener progressListener;

    public Mode mode = Mode.LEFT_RIGHT;

    /**
     * Built on the first onDraw from the view size and then reused; the half-handle inset keeps a
     * handle centred on its edge inside the view.
     */
    public RectF boundsRect;
    public RectF innerRect;

    public float maxProgress = 100;
    public float progress = 0;

    public float handleSize = 120;

    /**
     * Field initialisers run before initPaints, so mode is already LEFT_RIGHT when the first
     * handle bitmap is chosen.
     */
    public CurtainsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * LEFT and LEFT_RIGHT share one handle image and UP uses another; the decoded bitmap is
     * returned and scaled into handleRect each time it is drawn.
     */
    public final Bitmap createCurtainBitmap() {
        Canvas canvas = new Canvas();
        Bitmap bitmap;
        if (mode.equals(Mode.LEFT) || mode.equals(Mode.LEFT_RIGHT)) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.mipmap_curtains_view_ab);
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.mipmap_curtains_view_ac);
        }
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, (int) handleSize, (int) handleSize), glowPaint);
        return bitmap;
    }

    public final void drawLeftCurtain(Canvas canvas) {
        // The handle centre moves linearly across innerRect: in a 1080 px wide view innerRect
        // spans 120 to 1020, so progress 50 of 100 gives 120 + 900 × 0.5 = 570.
        float p = (innerRect.width() * progress / maxProgress)
                + innerRect.left;
        handleRect.offsetTo(p, getHeight() * 0.5f);
        // offsetTo put the handle's top-left corner on the target point, so shifting back by half
        // its size centres it there.
        handleRect.offset(-handleSize * 0.5f, -handleSize * 0.5f);
        panelRect.left = boundsRect.left;
        panelRect.right = p;
        panelRect.bottom = boundsRect.bottom;
        panelRect.top = boundsRect.top;
        canvas.drawRoundRect(boundsRect, 20, 20, backPaint);
        // This plain rectangle over the panel's upper part hides its rounded top corners, so the
        // curtain meets the track with square corners while its bottom stays rounded.
        canvas.drawRect(panelRect.left, panelRect.top,
                panelRect.right, panelRect.bottom / 2f, curtainPaint);
        canvas.drawRoundRect(panelRect.left, panelRect.top,
                panelRect.right, panelRect.bottom, 20, 20, curtainPaint);
        canvas.drawBitmap(curtainBitmap, null, handleRect, null);
    }

    public final void drawSplitCurtain(Canvas canvas) {
        // Each side panel may grow to half the bounds minus three quarters of a handle, leaving
        // room for the handle between them; with bounds 60 to 1020 the range is 480 − 90 = 390, so
        // progress 100 gives p = 60 + 390 = 450.
        float p = ((boundsRect.width() * 0.5f - handleRect.width() * 0.75f)
                * progress / maxProgress)
                + boundsRect.left;
        handleRect.offsetTo(p, getHeight() * 0.5f);
        // The handle is centred vertically, with its left edge a quarter handle to the right of p.
        handleRect.offset(handleSize * 0.25f, -handleSize * 0.5f);
        panelRect.left = boundsRect.left;
        panelRect.top = boundsRect.top;
        panelRect.right = panelRect.left + p;
        panelRect.bottom = boundsRect.bottom;
        canvas.drawRoundRect(boundsRect, 20, 20, backPaint);
        canvas.drawRect(panelRect.left, panelRect.top,
                panelRect.right, panelRect.centerY(), curtainPaint);
        canvas.drawRoundRect(panelRect, 20, 20, curtainPaint);
        // The rectangle is mirrored against the right edge for the second panel, keeping the top
        // and bottom set above; with p = 450 and bounds right 1020 it spans 570 to 1020.
        panelRect.right = boundsRect.right;
        panelRect.left = panelRect.right - p;
        canvas.drawRect(panelRect.left, panelRect.top,
                panelRect.right, panelRect.centerY(), curtainPaint);
        canvas.drawRoundRect(panelRect, 20, 20, curtainPaint);
        canvas.drawBitmap(curtainBitmap, null, handleRect, null);
    }

    public final void drawUpCurtain(Canvas canvas) {
        // Vertical counterpart of drawLeftCurtain: the handle centre moves down innerRect's
        // height, and the panel hangs from the bounds' top to that point.
        float p = (innerRect.height() * progress / maxProgress)
                + innerRect.top;
        handleRect.offsetTo(getWidth() * 0.5f, p);
        handleRect.offset(-handleSize * 0.5f, -handleSize * 0.5f);
        panelRect.left = boundsRect.left;
        panelRect.right = boundsRect.right;
        panelRect.top = boundsRect.top;
        panelRect.bottom = p;
        canvas.drawRoundRect(boundsRect, 20, 20, backPaint);
        // Squares the panel's top corners across a band half a handle tall.
        canvas.drawRect(panelRect.left, panelRect.top,
                panelRect.right, panelRect.top + handleRect.width() / 2f, curtainPaint);
        canvas.drawRoundRect(panelRect, 20, 20, curtainPaint);
        canvas.drawBitmap(curtainBitmap, null, handleRect, null);
    }

    /**
     * glowPaint must be set up before createCurtainBitmap runs, because that call draws with it.
     */
    public final void initPaints() {
        glowPaint = new Paint();
        curtainPaint = new Paint();
        handleRect = new RectF();
        panelRect = new RectF();

        backPaint = new Paint();
        backPaint.setColor(Color.WHITE);
        backPaint.setStyle(Paint.Style.FILL);

        curtainPaint.setColor(Color.parseColor("#EEAB56"));
        curtainPaint.setStyle(Paint.Style.FILL);
        curtainPaint.setAntiAlias(true);
        curtainPaint.setDither(true);

        glowPaint.setColor(Color.WHITE);
        glowPaint.setShadowLayer(10f, 0, 0, Color.parseColor("#EEAB56"));
        // Uses a software layer, which the shadow layer on glowPaint relies on when it is drawn
        // under non-text content.
        setLayerType(View.LAYER_TYPE_SOFTWARE, glowPaint);
        glowPaint.setAntiAlias(true);
        glowPaint.setDither(true);

        curtainBitmap = createCurtainBitmap();
        handleRect.right = handleRect.bottom = handleSize;

        trackPaint = new Paint();
        trackPaint.setColor(Color.parseColor("#F1B262"));
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setAntiAlias(true);
        trackPaint.setDither(true);

    }

    /**
     * A zero or negative duration sets the value at once through setProgress. Otherwise the value
     * animates from the current progress, cut to an int, to p; OvershootInterpolator carries it
     * past p before it settles, and these updates are neither clamped nor sent to the
     * ProgressListener.
     */
    public void setProgressAnimated(int p, long duration) {
        if (duration <= 0) {
            setProgress(p);
        } else {
            ValueAnimator generator = ValueAnimator.ofInt((int)progress, p);
            generator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (int) animation.getAnimatedValue();
                    invalidate();
                }
            });
            generator.setInterpolator(new OvershootInterpolator());
            generator.setDuration(duration);
            generator.start();
        }

    }

    public Mode getMode() {
        return mode;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bounds need the final view size, so they are made here rather than in the
        // constructor; with a 120 px handle and a 1080 × 1080 view they are 60, 60, 1020, 1020.
        if (boundsRect == null) {
            boundsRect = new RectF(handleRect.width() * 0.5f,
                    handleRect.width() * 0.5f,
                    getWidth() - handleRect.width() * 0.5f,
                    getHeight() - handleRect.width() * 0.5f);
        }
        if (innerRect == null) {
            innerRect = new RectF();
            innerRect.left = boundsRect.left + handleRect.width() * 0.5f;
            innerRect.top = boundsRect.top + handleRect.width() * 0.5f;
            innerRect.right = boundsRect.right;
            innerRect.bottom = boundsRect.bottom;
        }
        // The track fills the band above boundsRect, and the plain rectangle over its lower half
        // squares off the track's bottom corners.
        canvas.drawRoundRect(boundsRect.left, 0,
                boundsRect.right, boundsRect.top, 20, 20, trackPaint);
        canvas.drawRect(boundsRect.left, boundsRect.top / 2, boundsRect.right, boundsRect.top, trackPaint);
        switch (mode) {
            case UP:
                drawUpCurtain(canvas);
                break;
            case LEFT:
                drawLeftCurtain(canvas);
                break;
            case LEFT_RIGHT:
                drawSplitCurtain(canvas);
                break;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions are measured from the width spec, so the view is laid out as tall as it
        // is wide.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a press on the handle starts a drag. lastX and lastY start at the handle
                // centre, not at the touch point, so the first move also takes up the gap between
                // the finger and the centre.
                if (handleRect.contains(event.getX(), event.getY())) {
                    dragging = true;
                    lastX = handleRect.centerX();
                    lastY = handleRect.centerY();
                }
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A move without a drag is consumed without a redraw and without calling the
                // TouchListener.
                if (!dragging) {
                    return true;
                }
                float delta;
                switch (mode) {
                    case LEFT:
                        delta = event.getX() - lastX;
                        lastX = event.getX();
                        // Pixels become progress in proportion to the bounds width: in 960 px wide
                        // bounds, a 96 px drag adds 10 of 100.
                        progress += maxProgress * (delta / boundsRect.width());
                        break;
                    case LEFT_RIGHT:
                        delta = event.getX() - lastX;
                        lastX = event.getX();
                        // Each split panel covers only half the width, so the same drag moves
                        // progress twice as far.
                        progress += maxProgress * (delta / (boundsRect.width() * 0.5f));
                        break;
                    case UP:
                        delta = event.getY() - lastY;
                        lastY = event.getY();
                        progress += maxProgress * (delta / boundsRect.height());
                        break;
                }
                // Clamped after every move, so drags keep progress within 0..maxProgress.
                if (progress > maxProgress) {
                    progress = maxProgress;
                }
                if (progress < 0) {
                    progress = 0;
                }
                if (progressListener != null) {
                    progressListener.onProgressChanged((int) progress);
                }
                break;
        }
        // touchListener is called only when one has been set.
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
        invalidate();
        // Returning true claims the whole gesture, so the MOVE and UP events that follow keep
        // arriving here.
        return true;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        // The handle image depends on the mode, so it is reloaded before the redraw.
        curtainBitmap = createCurtainBitmap();
        invalidate();
    }

    public void setOnTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    /**
     * Stores the value as given; only the drag path clamps it to 0..maxProgress.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        if (progressListener != null) {
            progressListener.onProgressChanged((int) this.progress);
        }
        invalidate();
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public interface TouchListener {
        void onTouch(MotionEvent event);
    }

    public interface ProgressListener {
        void onProgressChanged(int progress);
    }

    public enum Mode {
        UP, LEFT, LEFT_RIGHT
    }
}
