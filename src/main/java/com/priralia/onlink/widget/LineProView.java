/*
 * Draws a horizontal progress bar: a rounded track, a fill sized to progress / maxProgress and
 * clipped to the track's outline, an optional inset outline, and an optional percentage label that
 * rides at the fill's end. The constructor reads style from the BaseProgressView attributes and
 * then configures the paints. onSizeChanged records the view size and resolves the bar thickness
 * and the side inset that onDraw uses. setProgress animates the fill with an overshoot, while the
 * label jumps straight to the final value through updateText. The paths are reset and refilled on
 * every draw, and updateRadii rebuilds the corner radii each time.
 */
package com.priralia.onlink.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.priralia.onlink.R;

import java.text.DecimalFormat;

public class LineProView extends View {
    /**
     * Eight values, an x and a y radius per corner, in Path.addRoundRect order: top-left,
     * top-right, bottom-right, bottom-left.
     */
    public float[] outerRadii;

    public int strokeColor;
    public Paint strokePaint;
    public int strokeWidth;
    public Path strokePath;
    public boolean strokeShow;

    /**
     * Fill corners: the left corners follow the track, while the right corners use progressRadius
     * so the fill's leading end has its own rounding.
     */
    public float[] innerRadii;

    public Path trackPath;      // 进度条背景路径
    public Path progressPath;   // 当前进度图路径
    public Path boundsPath;     // 进度条边界路径
    public ValueAnimator countAnim; // the running progress animation, cancelled by the next setProgress

    public float leftTopRadius;    // 左上角的半径
    public float rightTopRadius;   // 右上角的半径
    public float rightBottomRadius; // 右下角的半径
    public float leftBottomRadius;  // 左下角的半径
    public float progressRadius;  // 进度右端的半径
    public int progressColor;          // 进度条颜色
    public int progressColorBackground;          // 进度条背景颜色

    public int progressSize;
    public Paint progressBgPaint;
    public Paint progressPaint;
    public Paint textPaint;
    public Paint lightPaint;
    /**
     * Denominator for both the fill width and the label percentage.
     */
    public double maxProgress;
    public double progress;

    /**
     * Track corner radius when uniformRadius is true. A value of -1 makes updateOffTextX use half
     * the bar thickness instead.
     */
    public float radius;
    public int textColor;
    public int textDecimalNum;
    public int textSize;
    /**
     * Gap kept between the label's right edge and the end of the fill; reset to 10 dp on every
     * size change.
     */
    public int offTextX;

    public double getMaxProgress() {
        return maxProgress;
    }
    public double getProgress() {
        return progress;
    }
    public float getLeftBottomRadius() {
        return leftBottomRadius;
    }
    public float getLeftTopRadius() {
        return leftTopRadius;
    }
    public Paint getLightPaint() {
        return lightPaint;
    }

    public int getOffTextX() {
        return offTextX;
    }
    public Paint getProgressBgPaint() {
        return progressBgPaint;
    }
    public int getProgressColor() {
        return progressColor;
    }
    public int getProgressColorBackground() {
        return progressColorBackground;
    }
    public Paint getProgressPaint() {
        return progressPaint;
    }
    public float getProgressRadius() {
        return progressRadius;
    }
    public int getProgressSize() {
        return progressSize;
    }
    public float getRadius() {
        return radius;
    }
    public float getRightBottomRadius() {
        return rightBottomRadius;
    }
    public float getRightTopRadius() {
        return rightTopRadius;
    }
    public int getStrokeColor() {
        return strokeColor;
    }
    public Paint getStrokePaint() {
        return strokePaint;
    }
    public int getStrokeWidth() {
        return strokeWidth;
    }

    public String getText() {
        return text;
    }
    public int getTextColor() {
        return textColor;
    }
    public int getTextDecimalNum() {
        return textDecimalNum;
    }
    public Paint getTextPaint() {
        return textPaint;
    }
    public int getTextSize() {
        return textSize;
    }


    public boolean textShow;

    public String text = "";
    public int viewH;
    public int viewW;
    /**
     * Half of the view height left over by the bar thickness. It also serves as the left and right
     * inset. Example: height 40 with a 20 px bar gives 10.
     */
    public int verticalOffset;
    /**
     * When true, every track corner uses radius; when false, the four per-corner fields apply.
     */
    public boolean uniformRadius = true;

    public LineProView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Paints and paths are created first so that initPaints can configure them from the values
     * readAttributes has just read.
     */
    public LineProView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressBgPaint = new Paint();
        progressPaint = new Paint();
        textPaint = new Paint();
        lightPaint = new Paint();
        strokePaint = new Paint();
        boundsPath = new Path();
        strokePath = new Path();

        trackPath = new Path();
        progressPath = new Path();

        readAttributes(context, attrs);
        initPaints();
    }


    public void updateOffTextX() {
        offTextX = dpToPx(10);
        // Applies only when the radius attribute was set to -1. Integer halving means a 25 px bar
        // gets radius 12.
        if (uniformRadius && radius == -1f) {
            radius = progressSize / 2;
        }
    }

    @SuppressLint("CustomViewStyleable")
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseProgressView);
        maxProgress = a.getInteger(R.styleable.BaseProgressView_max, 100);
        progress = a.getInteger(R.styleable.BaseProgressView_progress, 0);
        // 0 means the bar fills the view height; onSizeChanged resolves this.
        progressSize = a.getDimensionPixelOffset(R.styleable.BaseProgressView_progress_size, 0);
        progressColorBackground = a.getColor(R.styleable.BaseProgressView_progress_color_background, Color.GRAY);
        progressColor = a.getColor(R.styleable.BaseProgressView_progress_color, Color.YELLOW);
        textSize = a.getDimensionPixelSize(R.styleable.BaseProgressView_text_size, spToPx(10));
        textColor = a.getColor(R.styleable.BaseProgressView_text_color, Color.WHITE);
        textShow = a.getBoolean(R.styleable.BaseProgressView_text_show, false);
        textDecimalNum = a.getInt(R.styleable.BaseProgressView_text_decimal_num, 0);
        strokeColor = a.getColor(R.styleable.BaseProgressView_stroke_color, Color.WHITE);
        strokeWidth = a.getDimensionPixelOffset(R.styleable.BaseProgressView_stroke_width, dpToPx(1));
        strokeShow = a.getBoolean(R.styleable.BaseProgressView_stroke_show, false);

        // The defaults of 20 are raw pixels, since getDimension returns its default unchanged when
        // the attribute is absent.
        radius = a.getDimension(R.styleable.BaseProgressView_radius, 20);
        progressRadius = a.getDimension(R.styleable.BaseProgressView_progress_radius, 20);
        // The TypedArray must not be read after recycle, so every read comes first.
        a.recycle();
        updateText();
    }

    public final void initPaints() {
        progressBgPaint.setAntiAlias(true);
        progressBgPaint.setColor(progressColorBackground);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * With no decimals the value is truncated, so 45.9 gives "45". Otherwise the pattern is "0.0"
     * plus one more "0" per extra decimal: 2 gives "0.00", and 45.678 formats as 45.68. The
     * decimal separator follows the default locale.
     */
    public String formatProgress(double progress) {
        String str;
        if (textDecimalNum == 0) {
            str = (int) progress + "";
        } else {
            str = "";
            for (int i = 0; i < textDecimalNum; i++) {
                if (i == 0) {
                    str = "0.0";
                } else {
                    str = str + "0";
                }
            }
            DecimalFormat decimalFormat = new DecimalFormat(str);
            str = decimalFormat.format(progress);
        }
        return str;
    }

    /**
     * Rebuilt on every draw, so a changed radius or uniformRadius shows on the next frame without
     * any extra call.
     */
    public void updateRadii() {
        if (uniformRadius) {
            outerRadii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
            innerRadii = new float[]{radius, radius, progressRadius, progressRadius, progressRadius, progressRadius, radius, radius};
        } else {
            outerRadii = new float[]{
                    leftTopRadius, leftTopRadius, // 左上角的半径
                    rightTopRadius, rightTopRadius,   // 右上角的半径
                    rightBottomRadius, rightBottomRadius, // 右下角的半径
                    leftBottomRadius, leftBottomRadius  // 左下角的半径
            };

            innerRadii = new float[]{
                    leftTopRadius, leftTopRadius, // 左上角的半径
                    progressRadius, progressRadius,   // 右上角的半径
                    progressRadius, progressRadius, // 右下角的半径
                    leftBottomRadius, leftBottomRadius  // 左下角的半径
            };
        }
    }

    public void updateText() {
        // Percentage of maxProgress: progress 30 of 60 gives "50%" with no decimals.
        // postInvalidate lets this run off the UI thread.
        text = formatProgress((progress / maxProgress) * 100) + "%";
        postInvalidate();
    }

    public int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }
    /**
     * Truncates: 10 dp at density 2.625 is 26.25, which becomes 26.
     */
    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public int getTextBaseline(Paint paint) {
        // Uses the measured height, so the label is centered on the whole view height rather than
        // on the bar.
        return computeTextBaseline(paint, getMeasuredHeight());
    }

    public void drawProgressText(Canvas canvas, double measuredWidth) {
        if (textShow) {
            // The label starts 10 dp in from the bar's left edge. Once the fill can hold the
            // label, that start gap and offTextX, it moves to end offTextX before the fill's end.
            // Example with 10 dp = 20 px and no inset: fill 200 and label 40 give 40 + 20 + 20 =
            // 80 < 200, so x = 200 - 40 - 20 = 140.
            int localXT = dpToPx(10) + verticalOffset;
            if (getTextRect(text).width() + localXT + offTextX < measuredWidth) {
                localXT = (int) measuredWidth - getTextRect(text).width() - offTextX;
            }
            canvas.drawText(text, localXT, getTextBaseline(textPaint), textPaint);
        }
    }

    /**
     * a is the full font height and b the baseline's offset from the middle of that box. Example:
     * height 40, top -20, bottom 5 gives a = 25, b = 12 - 5 = 7 and baseline 65 / 2 - 7 = 25. The
     * glyph box then spans 5 to 30, close to the vertical middle.
     */
    public int computeTextBaseline(Paint paint, int height) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        int a = fontMetricsInt.bottom - fontMetricsInt.top;
        int b = a / 2 - fontMetricsInt.bottom;
        return (height + a) / 2 - b;
    }

    public Rect getTextRect(String text) {
        Rect targetRect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), targetRect);
        return targetRect;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        trackPath.reset();
        progressPath.reset();
        boundsPath.reset();
        strokePath.reset();
        // Fill width in pixels, scaled over the view width minus one inset. Progress 50 of 100 in
        // a 300 px view with inset 10 gives 145.
        double measuredWidth = (progress / maxProgress) * (viewW - verticalOffset);
        int localY = (viewH - progressSize) / 2;

        RectF trackBgRect = new RectF(verticalOffset, localY, viewW - verticalOffset, localY + progressSize);

        RectF trackRect = new RectF(verticalOffset, localY, (int) measuredWidth, localY + progressSize);

        // Inset by half the stroke width so the outline, which straddles its path, stays within
        // the track's bounds.
        RectF strokeRect = new RectF(verticalOffset + strokeWidth / 2, localY + strokeWidth / 2, viewW - verticalOffset - strokeWidth / 2, localY + progressSize - strokeWidth / 2);

        updateRadii();

        trackPath.addRoundRect(trackBgRect, outerRadii, Path.Direction.CW);
        progressPath.addRoundRect(trackRect, innerRadii, Path.Direction.CW);
        boundsPath.addRoundRect(trackBgRect, outerRadii, Path.Direction.CW);
        strokePath.addRoundRect(strokeRect, outerRadii, Path.Direction.CW);
        // Clipping the fill to the track keeps its corners inside the track's rounding. It also
        // hides any fill beyond the track while the animation overshoots.
        progressPath.op(trackPath, Path.Op.INTERSECT);



        // Drawn back to front: track, then fill, then outline and label on top.
        canvas.drawPath(trackPath, progressBgPaint);
        canvas.drawPath(progressPath, progressPaint);
        if (strokeShow) {
            canvas.drawPath(strokePath, strokePaint);

        }
        drawProgressText(canvas, measuredWidth);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        viewW = w;
        viewH = h;
        // A thickness of 0 means the full height. Once resolved, the value stays fixed on later
        // size changes.
        if (this.progressSize == 0) {
            this.progressSize = viewH;
        }
        verticalOffset = (viewH - this.progressSize) / 2;
        // Must come after the thickness is resolved, because the -1 radius case halves it.
        updateOffTextX();
    }

    /**
     * Runs through post, so viewW, viewH and progressSize are read when the runnable executes
     * rather than at call time. Null positions spread the colors evenly. Horizontal spans the
     * whole view width, vertical only the bar's height band, and CLAMP repeats the end colors
     * beyond the gradient.
     */
    public void applyGradient(final boolean isHorizontal, final int... colors) {
        post(new Runnable() {
            @Override

            public void run() {
                int[] initialColors = new int[colors.length];
                for (int i = 0; i < colors.length; i++) {
                    initialColors[i] = colors[i];
                }
                int locationY = (viewH - progressSize) / 2;
                LinearGradient lg;
                if (isHorizontal) {
                    lg = new LinearGradient(0, 0, viewW, 0, initialColors, null, Shader.TileMode.CLAMP);
                } else {
                    lg = new LinearGradient(0, locationY, 0, locationY + progressSize, initialColors, null, Shader.TileMode.CLAMP);
                }
                // While set, the shader takes the place of progressColor on the fill.
                progressPaint.setShader(lg);
            }
        });
    }

    public void setLeftBottomRadius(float leftBottomRadius) {
        this.leftBottomRadius = leftBottomRadius;
    }

    public void setLeftTopRadius(float leftTopRadius) {
        this.leftTopRadius = leftTopRadius;
    }

    public void setLightPaint(Paint paint) {
        lightPaint = paint;
    }

    public void setMaxProgress(double maxProgress) {
        this.maxProgress = maxProgress;
        updateText();
    }

    public void setOffTextX(int offTextX) {
        this.offTextX = offTextX;
    }

    public void setOutGradient(int... colors) {
        applyGradient(true, colors);
    }

    public void setProgress(double str) {
        // Zero and negative targets are ignored, leaving the current progress and any running
        // animation as they are.
        if (str <= 0)
            return;
        // Cancelling first keeps an earlier animation from writing progress after the new one
        // starts.
        if (countAnim != null) countAnim.cancel();
        // Animates between whole numbers, so fractions are dropped, and after the last frame
        // progress holds (int) str rather than str.
        countAnim = ValueAnimator.ofInt((int) progress, (int) str);
        countAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取当前动画的进度值，整型
                int currentNum = (Integer) animation.getAnimatedValue();
                progress = currentNum;
                invalidate();
            }
        });
        // The overshoot carries the fill past its target before it settles back.
        countAnim.setInterpolator(new OvershootInterpolator());
        countAnim.setDuration((long) 2000);
        countAnim.start();
        // Set at once so the label shows the final percentage immediately; the next animation
        // frame then replaces progress with its own value.
        this.progress = str;
        updateText();
    }

    public void setProgressBgPaint(Paint paint) {
        progressBgPaint = paint;
    }

    public void setProgressColor(int color) {
        progressColor = color;
    }

    public void setProgressColorBackground(int i) {
        progressColorBackground = i;
    }

    public void setProgressPaint(Paint paint) {
        progressPaint = paint;
    }

    public void setProgressRadius(float f) {
        progressRadius = f;
    }

    public void setProgressSize(int i) {
        this.progressSize = i;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /**
     * Chooses between uniform and per-corner radii for updateRadii, despite sharing its name with
     * the float overload.
     */
    public void setRadius(boolean z) {
        this.uniformRadius = z;
    }

    public void setRightBottomRadius(float rightBottomRadius) {
        this.rightBottomRadius = rightBottomRadius;
    }

    public void setRightTopRadius(float rightTopRadius) {
        this.rightTopRadius = rightTopRadius;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        strokePaint.setColor(strokeColor);
    }

    public void setStrokePaint(Paint paint) {
        strokePaint = paint;
    }

    public void setStrokeShow(boolean z) {
        this.strokeShow = z;
    }

    /**
     * Also sets the outline's inset in onDraw, not only the paint's width.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        strokePaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Overwritten by the next updateText, which setProgress and setMaxProgress both call.
     */
    public void setText(String str) {
        this.text = str;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
    }

    public void setTextDecimalNum(int textDecimalNum) {
        this.textDecimalNum = textDecimalNum;
    }

    public void setTextPaint(Paint paint) {
        textPaint = paint;
    }

    public void setTextShow(boolean textShow) {
        this.textShow = textShow;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
    }
}
