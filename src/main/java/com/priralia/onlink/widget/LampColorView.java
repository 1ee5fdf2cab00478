/*
 * Draws a ring covering 270 degrees, with a gap at the bottom, plus a white ring-shaped knob, and
 * turns drags on it into a value from 0 to 100. On touch down and move, calculateAngle converts
 * the touch point to a clockwise angle from straight up, stores it in angle and redraws, and
 * onDraw places the knob at that angle. On release the angle is mapped to progressValue and handed
 * to the listener, while setProgress runs the inverse mapping to place the knob from code. The
 * view is kept square, so one half-width serves as the center on both axes.
 */
package com.priralia.onlink.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class LampColorView extends View {
    // 渐变颜色组
    public int[] gradientColors = { Color.parseColor("#6BA2AA") , Color.parseColor("#F8D599"),  Color.WHITE, Color
            .parseColor("#6BA2AA")};
    public Paint gradientPaint;
    public Paint indicatorPaint;
    public Path ringPath;

    /**
     * Knob position in degrees clockwise from straight up: 0 is the top, 90 the right, 180 the
     * bottom and 270 the left. Touch handling keeps it out of the range 135 to 225 except at those
     * two ends.
     */
    public float angle;
    public float   touchX  = 0;
    public float   touchY  = 0;
    public int progressValue;
    public ProgressListener progressListener;

    public LampColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * k1 is zero for any nonzero centerX, so tan reduces to atan(|dy/dx|) in half-turns, and each
     * quadrant offsets that to a clockwise angle from up, with screen y growing downward. Example:
     * a touch 50 px right of and 50 px above the center gives atan(1)/PI = 0.25, so 90 - 45 = 45.
     * The result is truncated to an int.
     */
    public int calculateAngle(float centerX, float centerY, float touchX, float touchY) {
        double k1 = (double) (centerY - centerY) / (centerX * 2 - centerX);
        double k2 = (double) (touchY - centerY) / (touchX - centerX);
        double tan = Math.atan(Math.abs(k1 - k2) / (k1 * k2 + 1)) / Math.PI;
        double angleHude = 0;
        if (touchX > centerX && touchY < centerY) { //第一象限
            angleHude = 90 - 180 * tan;
        } else if (touchX > centerX && touchY > centerY) { //第二象限
            angleHude = 90 + 180 * tan;
        } else if (touchX < centerX && touchY > centerY) { //第三象限
            angleHude = 270 - 180 * tan;
        } else if (touchX < centerX && touchY < centerY) { //第四象限
            angleHude = 270 + 180 * tan;
        } else if (touchX == centerX && touchY < centerY) { //y轴正方向
            angleHude = 0;
        } else if (touchX == centerX && touchY > centerY) { //y轴负方向
            angleHude = 180;
        }
        return (int) angleHude;
    }

    public final void initPaints() {
        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setStrokeWidth(30);
        // Center (0,0) matches the view center only because onDraw translates the canvas before
        // drawing with this paint.
        gradientPaint.setShader(new SweepGradient(0, 0, gradientColors, null));
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setColor(Color.WHITE);
        indicatorPaint.setStrokeWidth(10);
        ringPath = new Path();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Stops every ancestor from intercepting the gesture, so drags around the ring keep
        // reaching onTouchEvent.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = getWidth() / 2;
        // Leaves 50 px between the ring's centerline and the view edge, equal to the radius of the
        // dots that build the ring.
        int radius = centerX - 50;
        //将画布移动到 视图宽高各一半的位置，方便绘制图形或操作位置坐标
        canvas.translate(centerX, centerX);
        //圆环区域
        ringPath.reset();
        int tempR = radius; //圆环所在圆的半径
        // i runs from -315 to -46, which is 270 one-degree steps. With x = r*sin(i), y = r*cos(i)
        // and y pointing down, -315 lands bottom-right, -180 straight up and -46 bottom-left. The
        // band therefore skips the bottom quarter, which matches the 135 to 225 gap in angle.
        for (int i = -360 + 45; i < 0 - 45; i++) {
            float dotX = (float) (tempR * Math.sin(i * Math.PI / 180)); //圆心X坐标
            float dotY = (float) (tempR * Math.cos(i * Math.PI / 180)); //圆心Y坐标
            // 沿圆弧每隔一度添加一个小圆，组成圆环
            ringPath.addCircle(dotX, dotY, 50, Path.Direction.CW);
        }
        ringPath.close();
        canvas.drawPath(ringPath, gradientPaint);
        // cos(|180 - angle|) equals -cos(angle), so the knob sits at (r*sin, -r*cos). Angle 0 puts
        // it at the top and 90 at the right, the same convention calculateAngle produces.
        canvas.drawCircle((float) (radius * Math.sin(angle * Math.PI / 180)),
                (float) (radius * Math.cos(Math.abs(180 - angle) * Math.PI / 180)), 40, indicatorPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec makes the view square. onDraw relies on this
        // when it uses the half-width as the vertical center too.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                int angleT = calculateAngle(getWidth() * 0.5f, getHeight() * 0.5f, touchX, touchY);
                // An angle inside the gap snaps to a ring end chosen by where the knob was before.
                // From the left half (180 or more) it stops at 225, otherwise at 135.
                if (angleT <= 225 && angleT >= 135) {
                    if (angle >= 180) {
                        angle = 225;
                    } else {
                        angle = 135;
                    }
                } else {
                    angle = angleT;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Maps the ring, going clockwise from 225 to 135, onto 0 to 100. On the left arc,
                // 270 gives (135 - 90) * 100 / 270 = 16. On the right arc, 0 gives 50 and 135
                // gives (0.5 + 0.5) * 100 = 100. Casts truncate.
                if (angle < 360 && angle >= 225) {
                    progressValue = (int) ((135 - (360 - angle)) * 100 / 270.0f);
                } else {
                    progressValue = (int) ((angle / 270.0f + 0.5f) * 100);
                }
                // The listener is optional; it is notified on release when set.
                if (progressListener != null) {
                    progressListener.onProgressChanged(progressValue);
                }
                invalidate();
                return true;
        }
        //更新界面
        invalidate();
        // Any other action, such as cancel, changes nothing but still claims the event.
        return true;
    }

    public interface ProgressListener {
        void onProgressChanged(int progress);
    }


    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Inverse of the release mapping. Below 50 it counts on from 225 (0 gives 225, 40 gives 333);
     * from 50 up it counts from 0 at the top (50 gives 0, 100 gives 135). It moves only the knob
     * and leaves progressValue and the listener untouched.
     */
    public void setProgress(int progress) {
        if (progress < 50) {
            //装换角度
            angle = 1.0f * progress * 270 / 100 + 225;
        } else {
            //装换角度
            angle = 1.0f * (progress - 50) * 270 / 100;
        }

        invalidate();
    }
}
