/*
 * Draws a hue ring with a draggable mark and a centre disc, and turns touches into an angle, a
 * colour and a checked state. The mark's angle runs clockwise from the top, while the ring's sweep
 * gradient starts at the right, so hue is taken as the angle minus 90 degrees, wrapped into 0 to
 * 360. onMeasure fixes the centre and radii that onDraw and the hit tests use. onTouchEvent moves
 * the angle and invalidates, and onDraw then places the mark and reports angle changes to the
 * listener. A centre tap toggles the checked state, and a press held there for 300 ms goes to the
 * long-click listener through a Timer that posts back to the UI thread.
 */
package com.priralia.onlink.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.priralia.onlink.R;

import app.base.util.ColorUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * State lives in public fields that onDraw and onTouchEvent share. Change it through the setters,
 * which also copy values into the paints and invalidate.
 */
public class RingColorPicker extends View {

    /**
     * Mark position in degrees, clockwise from twelve o'clock. At 90 the mark is on the right
     * side, where the ring is red; hue is this value minus 90, wrapped.
     */
    public float angle = 0f;            //角度

    public float centerX;                 //圆心中心坐标
    public float centerY;                //圆心中心坐标
    /**
     * Set to half of innerRadius on each onDraw. It is the radius of the centre disc and the base
     * for the centre image size.
     */
    public float centerImageRadius;

    /**
     * Starts as 20 but is read as dp and converted in the constructor, so after construction it
     * holds pixels.
     */
    public int ringWidth = 20;           //圆环宽度
    public int measuredWidth;          //圆环区域宽度
    public int measuredHeight;        //圆环区域高度
    /**
     * outerRadius minus ringWidth; onMeasure and setColorPickerStyle set both radii.
     */
    public float innerRadius;           //内圈半径
    public float outerRadius;          //外圈半径

    public Shader sweepShader;    //渐变环形渐变器

    public boolean touchInRing=false;   //触摸位置是否在色环上

    public Paint ringPaint;             //环形画笔
    public Paint centerPaint;             //产中心圈背景画笔
    public Paint centerImagePaint;        //中心图片画笔

    public Paint markBackgroundPaint;          //标记背景画笔
    public Paint markStrokePaint;          //标记边框画笔
    public boolean markAutoColor=true;   //标记自动识别颜色

    public int tintColor =Color.BLACK;
    public boolean tintEnabled =false;

    public int centerImageAlpha =255;

    /**
     * Its hue follows the angle, while saturation and value are kept from whatever colour was set.
     */
    public int currentColor;            //当前颜色
    /**
     * Recomputed from angle on each draw, at the middle of the band. updateAngleFromTouch puts it
     * on the outer edge until the next draw.
     */
    public float markX;                  //标记X位置
    public float markY;                   //标记Y位置
    /**
     * When true, the centre disc is filled with currentColor. A tap that lifts inside the disc
     * flips it.
     */
    public boolean checked =true;          //判断取色器当前状态
    public ColorPickerStyle colorPickerStyle= ColorPickerStyle.MARK_RING_INNER;
    public OnRingColorPickerChangeListener changeListener;
    public ColorSelectListener selectColorListener;
    public Timer longPressTimer;
    public OnCheckedChangeListener checkedChangeListener;
    public View.OnLongClickListener longClickListener;
    public TimerTask longPressTask;
    /**
     * Where a centre press began; movement of more than 20 px from here cancels the long press.
     */
    public float touchDownX,touchDownY;
    /**
     * Last angle sent to onAngleChanged, so draws that leave the angle unchanged send nothing.
     * Because it starts at 0, a starting angle of 0 is never reported.
     */
    public float lastNotifiedAngle = 0f;
    /**
     * Used for the mark only while markAutoColor is false; otherwise each draw samples the ring
     * colour.
     */
    public int markBackground=0xAFFFFFFF;
    public boolean markStroke=false;
    public int markStrokeColor=Color.WHITE;
    public int spreadAlpha=128;
    public int markStrokeWidth=2;
    public Bitmap centerImageBitmap=null;
    /**
     * With two or more colours, the centre image is drawn through a diagonal gradient; otherwise
     * the single tintColor filter applies.
     */
    public int[]tintArrayColor;
    /**
     * onMeasure passes this array to the ring's SweepGradient, and sampleGradient reads the same
     * array, so the mark's automatic colour matches the ring under it.
     */
    public final int[] gradientColors=new int[] {
    Color.RED,       // 0°
            Color.YELLOW,    // 60°
            Color.GREEN,     // 120°
            Color.CYAN,      // 180°
            Color.BLUE,      // 240°
            Color.MAGENTA,   // 300°
            Color.RED        // 360° 闭合渐变
    };


    public boolean touchOnMark = false; // 标记按钮是否正在被触摸
    /**
     * setInitMarkToXY clears it after each call, once the change has been reported.
     */
    public boolean angleFromTouch = false; // true=由触摸更新，false=由 setter 更新
    public boolean longPressPending = false;  // 是否有待触发的长按
    /**
     * Holds the long-click listener's return value. Only true stops the release from toggling
     * checked.
     */
    public boolean longPressTriggered = false; //判断长按标志

    public RingColorPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * Truncates to int: 20 dp at density 1.5 gives 30, and 2.5 dp at density 1.5 gives 3.75, which
     * becomes 3.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * Places the mark at the middle of the band, at radius outerRadius minus half of ringWidth,
     * with sine for x and minus cosine for y. That is the clockwise-from-top convention: angle 90
     * gives (centerX + r, centerY). It runs from onDraw, so angle notifications are raised at draw
     * time, at most once per new value, and say whether the change came from a touch.
     */
    private void setInitMarkToXY(float angle) {
        markX = (float) (centerX + (outerRadius - ringWidth / 2) * Math.sin(angle * Math.PI / 180));
        markY = (float) (centerY - (outerRadius - ringWidth / 2) * Math.cos(angle * Math.PI / 180));

        if (changeListener != null && lastNotifiedAngle != angle) {
            changeListener.onAngleChanged(this, this.angle, angleFromTouch);
            lastNotifiedAngle = angle;
        }
        angleFromTouch = false;
    }
    /**
     * A BitmapDrawable yields its own bitmap. Any other drawable fails the cast, which is caught
     * and printed, and is then rendered into a new bitmap of its intrinsic size. ARGB_8888 is used
     * unless the drawable reports itself opaque; in that case RGB_565 drops the alpha channel.
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        BitmapDrawable bitmapDrawable = null;
        try {
            bitmapDrawable = (BitmapDrawable) drawable;
        }catch (Exception e){
            e.printStackTrace();
        }
        if (bitmapDrawable != null) {
            return bitmapDrawable.getBitmap();
        }

        // 获取 drawable 的宽高
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        // 创建 Bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE
                        ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);

        // 将 drawable 绘制到 Bitmap 上
        Canvas canvas = new Canvas(bitmap);
        // A drawable's default bounds are empty, so they must be set before draw or nothing lands
        // in the bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
    /**
     * Converts a drawable resource into a bitmap through drawableToBitmap, so vectors and other
     * non-bitmap drawables are rendered at their intrinsic size.
     */
    public final Bitmap loadBitmapResource(int folderIconId){
        Drawable d = ContextCompat.getDrawable(getContext(), folderIconId);
        d= DrawableCompat.wrap(d);
        d=d.mutate();
        Bitmap bitmap=drawableToBitmap(d);
        return bitmap;
    }
    /**
     * Once a touch lands on the band or the mark, a scrolling parent is stopped from intercepting.
     * A drag around the ring then does not turn into a scroll and an ACTION_CANCEL. Touches
     * elsewhere, including the centre disc, leave interception to the parent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (isOnRingBand(x, y) || isOnMark(x, y)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }
    /**
     * Tints a mutable ARGB_8888 copy, so the passed bitmap is left untouched, and an immutable or
     * 565 source still works.
     */
    public Bitmap copyWithGradient(Bitmap original, int[] colors) {
        Bitmap newBitmap = original.copy(Bitmap.Config.ARGB_8888, true);
        applyGradientToBitmap(newBitmap, colors);
        return newBitmap;
    }
    /**
     * Paints a diagonal gradient from the top-left corner to the bottom-right one, with the
     * colours evenly spaced because positions are null. SRC_IN keeps each pixel's alpha and
     * replaces its colour, so the image keeps its shape and only its colours change. The bitmap
     * must be mutable, since a Canvas draws into it.
     */
    public final Bitmap applyGradientToBitmap(Bitmap bitmap, int[] colors) {
        if (colors == null || colors.length == 0) {
            // 如果没有传颜色，默认橙色
            colors = new int[]{Color.parseColor("#ff9900"), Color.parseColor("#ff9900")};
        }

        // 如果只有一个颜色，转为单色渐变
        if (colors.length == 1) {
            // LinearGradient needs at least two colours, so a single colour is repeated to make a
            // flat tint.
            colors = new int[]{colors[0], colors[0]};
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        Shader shader = new LinearGradient(
                0, 0, width, height,
                colors,
                null,
                Shader.TileMode.CLAMP);
        paint.setShader(shader);

        // 使用 SRC_IN 模式，只保留 Bitmap 的非透明部分
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawRect(0, 0, width, height, paint);

        return bitmap; // 返回修改后的原位图
    }
    /**
     * Linear blend of one channel, with t from 0 to 1. With a = 255, b = 0 and t = 0.25 it gives
     * 255 + round(-63.75) = 191.
     */
    public final int interpolateChannel(int a, int b, float t) {
        return a + Math.round(t * (b - a));
    }
    /**
     * Returns the ring colour under a mark angle. It shifts the angle to the sweep's start on the
     * right, then blends the two neighbouring entries linearly. Seven colours give six 60-degree
     * steps: angle 180 gives a = 90 and pos = 1.5, halfway from yellow to green. For angles from 0
     * to 360, a stays in [0, 360), so i is at most colors.length - 2 and i + 1 stays in bounds.
     */
    public final int sampleGradient(int[] colors, float angleDegrees) {
        float a = angleDegrees - 90f;
        if (a < 0) a += 360f;
        float pos = a * (colors.length - 1) / 360f;
        int i = (int) pos;
        float frac = pos - i;
        int c0 = colors[i];
        int c1 = colors[i + 1];
        int alpha = interpolateChannel(Color.alpha(c0), Color.alpha(c1), frac);
        int red = interpolateChannel(Color.red(c0), Color.red(c1), frac);
        int green = interpolateChannel(Color.green(c0), Color.green(c1), frac);
        int blue = interpolateChannel(Color.blue(c0), Color.blue(c1), frac);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Uses half of innerRadius, the same radius as the drawn centre disc. The toggle and
     * long-press area therefore matches what is painted, not the whole hole inside the ring.
     */
    public final boolean isInsideInnerCircle(float x, float y) {
        float dx = x - centerX;
        float dy = y - centerY;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        return distance <= innerRadius / 2f;
    }
    /**
     * The hit radius equals the drawn mark radius for each style: half of ringWidth, or the full
     * ringWidth for MARK_RING_OUTER. ringWidth / 2 is integer division.
     */
    public final boolean isOnMark(float x, float y) {
        float dx = x - markX, dy = y - markY;
        float d = (float) Math.sqrt(dx*dx + dy*dy);
        boolean inCircle = (colorPickerStyle == ColorPickerStyle.MARK_RING_INNER
                || colorPickerStyle == ColorPickerStyle.MARK_RING_DOWN_OUTER)
                ? (d <= ringWidth / 2)  // 内环或下压外环样式
                : (d <= ringWidth);    // 外环样式
        return inCircle;
    }
    /**
     * Both edges count as on the band. A touch past the outer edge, such as on the protruding part
     * of an outer-style mark, is caught only by isOnMark.
     */
    public final boolean isOnRingBand(float x, float y) {
        float dx = x - centerX;
        float dy = y - centerY;
        float d = (float) Math.sqrt(dx*dx + dy*dy);
        // 色带区：大于等于内圆、小于等于外圆
        return d >= innerRadius && d <= outerRadius;
    }

    //通过触摸修改标记的角度
    public final void updateAngleFromTouch(float x, float y) {
        // 重新计算标记位置
        markX = (float) (centerX + outerRadius * Math.cos(Math.atan2(x - centerX, centerY - y) - Math.PI / 2));
        markY = (float) (centerY + outerRadius * Math.sin(Math.atan2(x - centerX, centerY - y) - Math.PI / 2));
        float newAngle = (float) (360 + Math.toDegrees(Math.atan2(x - centerX, centerY - y))) % 360;
        if (newAngle < 0) newAngle += 2 * Math.PI;
        // 只做四舍五入
        angle = Math.round(newAngle);
        invalidate();
    }
    /**
     * Draws in order: the ring; the mark, as a solid disc or, in DOWN_OUTER while held, as the
     * spread; its stroke; the centre disc when checked; and the centre image on top. It relies on
     * centerX, centerY and the radii set by onMeasure, and allocates paths and gradients on every
     * frame.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制环形
        Path path = new Path();
        RectF outerRect = new RectF(centerX - outerRadius, centerY - outerRadius,
                centerX + outerRadius, centerY + outerRadius);
        RectF innerRect = new RectF(centerX - innerRadius, centerY - innerRadius,
                centerX + innerRadius, centerY + innerRadius);
        path.addArc(outerRect, 0, 360);
        // The inner circle is traced backwards, so under the path's default winding fill the inner
        // disc is not painted and only the band takes the sweep shader.
        path.arcTo(innerRect, 359, -360);
        path.close();
        canvas.drawPath(path, ringPaint);
        // 绘制标记
        setInitMarkToXY(angle);
        // Integer division, so ringWidth 25 gives 12. The outer style's mark is as wide as two
        // bands, which is why onMeasure reserves half a ringWidth on each side.
        float baseSize = (colorPickerStyle == ColorPickerStyle.MARK_RING_INNER
                || colorPickerStyle == ColorPickerStyle.MARK_RING_DOWN_OUTER)
                ? ringWidth / 2 : ringWidth;
        // 自动取色时设置标记背景色
        if (markAutoColor) {
            int dynamicBackgroundColor = sampleGradient(gradientColors, angle);
            markBackgroundPaint.setColor(dynamicBackgroundColor);
        }
        // While the mark is held in DOWN_OUTER style, a radial gradient of radius ringWidth
        // replaces the normal disc. It fades from the mark colour to that colour passed through
        // ColorUtils.withAlpha with 30.
        if (colorPickerStyle == ColorPickerStyle.MARK_RING_DOWN_OUTER && touchOnMark) {
            Paint spreadPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            spreadPaint.setStyle(Paint.Style.FILL);
            int color = markAutoColor ?
                    sampleGradient(gradientColors, angle) : markBackground;
            RadialGradient gradient = new RadialGradient(
                    markX, markY, ringWidth,
                    new int[]{ color, ColorUtils.withAlpha(color, 30) },
                    null,
                    Shader.TileMode.CLAMP
            );
            spreadPaint.setShader(gradient);
            canvas.drawCircle(markX, markY, ringWidth, spreadPaint);
        } else {
            canvas.drawCircle(markX, markY, baseSize, markBackgroundPaint);
        }
        // 画标记边框
        if (markStroke || colorPickerStyle != ColorPickerStyle.MARK_RING_OUTER) {
            float strokeRadius = baseSize - markStrokeWidth / 2;
            canvas.drawCircle(markX, markY, strokeRadius, markStrokePaint);
        }
        // 中心颜色圆
        centerImageRadius = innerRadius / 2f;
        //绘制中心圆形
        if(checked) {
            RadialGradient shader = new RadialGradient(
                    centerX, centerY,
                    innerRadius,
                    new int[] { currentColor, Color.WHITE },
                    null,
                    Shader.TileMode.CLAMP
            );
            centerPaint.setShader(shader);
            centerPaint.setStyle(Paint.Style.FILL);
            centerPaint.setShader(null);
            centerPaint.setColor(currentColor);
            canvas.drawCircle(centerX, centerY, centerImageRadius, centerPaint);
        }
        // 中心内容
        centerPaint.setStyle(Paint.Style.STROKE);
        centerPaint.setColor(Color.WHITE);
        centerPaint.setStrokeWidth(0);
        if (centerImageBitmap != null) {
            // The image fills a square whose side equals centerImageRadius: centerImageRadius 28
            // gives halfSize 14 and a 28 px square.
            int halfSize = (int) (centerImageRadius / 2f);
            // This gradient path is taken with two or more tint colours, and centerImagePaint's
            // filter and alpha are not used on it.
            if (tintArrayColor != null && tintArrayColor.length > 1) {
                centerImageBitmap=copyWithGradient(centerImageBitmap, tintArrayColor);
                Rect dst = new Rect(
                        (int) (centerX - halfSize), (int) (centerY - halfSize),
                        (int) (centerX + halfSize), (int) (centerY + halfSize)
                );
                canvas.drawBitmap(centerImageBitmap, null, dst, null);
            } else {
                Rect dst = new Rect(
                        (int) (centerX - halfSize), (int) (centerY - halfSize),
                        (int) (centerX + halfSize), (int) (centerY + halfSize)
                );
                // centerImagePaint, carrying the tint filter and centerImageAlpha, applies only
                // when tintEnabled; otherwise the image is drawn as it is.
                canvas.drawBitmap(centerImageBitmap, null, dst,
                        tintEnabled ? centerImagePaint : null);
            }
        }
    }
    //在测量视图时调用
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        // 计算基础 padding（系统 padding + 4px 保护边距）
        int paddingLeft, paddingRight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // 支持 RTL
            paddingLeft = (getPaddingStart() == 0) ? getPaddingLeft() : getPaddingStart();
            paddingLeft += 4;
            paddingRight = (getPaddingEnd() == 0) ? getPaddingRight() : getPaddingEnd();
        } else {
            paddingLeft = getPaddingLeft() + 4;
            paddingRight = getPaddingRight();
        }
        paddingRight += 4;
        int paddingTop = getPaddingTop() + 4;
        int paddingBottom = getPaddingBottom() + 4;
        // 如果 style 是 OUTER 或 DOWN_OUTER，则外圈标记会伸出，预留四周空间
        if (colorPickerStyle == ColorPickerStyle.MARK_RING_OUTER ||
                colorPickerStyle == ColorPickerStyle.MARK_RING_DOWN_OUTER) {
            paddingLeft += ringWidth / 2;
            paddingRight += ringWidth / 2;
            paddingTop += ringWidth / 2;
            paddingBottom += ringWidth / 2;
        }
        // 根据最小尺寸计算圆环直径
        int diameter;
        if (measuredWidth - paddingLeft - paddingRight >
                measuredHeight - paddingTop - paddingBottom) {
            diameter = measuredHeight - paddingTop - paddingBottom;
        } else {
            diameter = measuredWidth - paddingLeft - paddingRight;
        }
        // 计算圆心（居中）
        centerX = paddingLeft + (measuredWidth  - paddingLeft - paddingRight) / 2;
        centerY = paddingTop  + (measuredHeight - paddingTop  - paddingBottom) / 2;
        // 外径、内径
        outerRadius = diameter / 2;
        innerRadius = outerRadius - ringWidth;
        // 更新 shader
        sweepShader = new SweepGradient(centerX, centerY, gradientColors, null);
        ringPaint.setShader(sweepShader);
    }
    //在发生触摸事件时调用
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // 1) 初始在环上？在标记里？
                if (isOnRingBand(x, y)) {
                    if (changeListener != null) changeListener.onTouchStart(this); // 通知外部：开始拖动
                    touchInRing = true;
                    // A press on the band but off the mark jumps the mark to the finger. In the
                    // inner and outer styles touchOnMark stays false, so dragging starts only once
                    // a MOVE lands on the mark. In DOWN_OUTER it is set at once, which shows the
                    // spread and lets the drag begin.
                    if (!isOnMark(x, y)) {
                        angleFromTouch = true;
                        if (colorPickerStyle == ColorPickerStyle.MARK_RING_DOWN_OUTER) {
                            touchOnMark = true;
                        }
                        updateAngleFromTouch(x, y); // 点到哪，标记跟到哪
                    } else {
                        touchOnMark = true;
                        if (colorPickerStyle == ColorPickerStyle.MARK_RING_DOWN_OUTER) invalidate();
                    }
                    }else{
                    // A press off the band but on the mark happens with the outer styles, where
                    // the mark reaches past the outer edge. The drag then runs through the else
                    // branch of ACTION_MOVE.
                    touchInRing = false;
                    if (isOnMark(x, y)) {
                    touchOnMark = true; // 初始就抓住了标记
                    if (colorPickerStyle == ColorPickerStyle.MARK_RING_DOWN_OUTER) invalidate();
                    }
                }
                //  判断是否在圆内部区域触发长按
                if (isInsideInnerCircle(x, y)) {
                    // A timer left from an earlier press that got no release stops first.
                    if (longPressTimer != null) longPressTimer.cancel();
                    longPressTimer = new Timer();
                    longPressTask = new TimerTask() {
                        @Override
                        public void run() {
                            // The timer's thread hands the long press to the UI thread, where the
                            // touch handling reads the flags; a press let go meanwhile fires nothing.
                            post(() -> {
                                if (!longPressPending) return;
                                longPressPending = false;
                                // 调用外部回调并记录它的返回值
                                if (longClickListener != null) {
                                    longPressTriggered = longClickListener.onLongClick(
                                            RingColorPicker.this
                                    );
                                }
                            });
                        }
                    };
                    longPressPending = true;
                    // 延迟 300ms 后运行 longPressTask
                    longPressTimer.schedule(longPressTask, 300, 86400000);
                    // Recorded only for centre presses, because only those arm the movement check
                    // below.
                    touchDownX = x;
                    touchDownY = y;
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // 已经在圆内按住：始终跟随手指角度（标记始终贴合手指）
                if (touchInRing) {
                    if (touchOnMark) {
                        angleFromTouch = true;
                        updateAngleFromTouch(x, y);
                        // 根据当前角度和 HSV 的饱和度、亮度更新 currentColor
                        float[] hsv = new float[3];
                        Color.colorToHSV(currentColor, hsv);
                        float adjusted =angle-90;
                        if (adjusted < 0) adjusted += 360f;
                        int newRgb = ColorUtils.hsvToColor(255, adjusted, hsv[1], hsv[2]);
                        currentColor = newRgb;
                    } else if (isOnMark(x, y)) {
                        touchOnMark = true;
                        // 仅在下压外环模式下需要重绘以显示扩散效果
                        if (colorPickerStyle == ColorPickerStyle.MARK_RING_DOWN_OUTER) {
                            invalidate();
                        }
                    }
                } else {
                    // ACTION_DOWN角色不在圆环上，但位于标记上。
                    if (touchOnMark) {
                        angleFromTouch = true;
                        updateAngleFromTouch(x, y);
                    }
                }
                // Moving more than 20 px along either axis from the centre press cancels the long
                // press. Cancelling the Timer also ends its thread, and the next centre press
                // creates a new one.
                if (longPressPending) {
                    // 如果移动超过阈值，取消长按任务
                    float dx = Math.abs(touchDownX - x);
                    float dy = Math.abs(touchDownY - y);
                    if (dx > 20 || dy > 20) {
                        longPressPending = false;
                        if (longPressTask != null) {
                            longPressTask.cancel();
                        }
                        if (longPressTimer != null) {
                            longPressTimer.cancel();
                        }
                        return true;
                    }
                    return true;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
            if (touchInRing || touchOnMark) {
                if (changeListener != null) {
                    changeListener.onTouchEnd(this);
                }
            }
            // 松手时不再重新计算角度，用最后一次 MOVE 事件更新的当前 angle 做颜色映射。
            float[] hsv = new float[3];
            Color.colorToHSV(currentColor, hsv);
            float a = angle - 90f;
            if (a < 0) a += 360f;
            int newRgb = ColorUtils.hsvToColor(255, a, hsv[1], hsv[2]);
            currentColor = newRgb;

            // Only the lift point is tested, so a press that starts on the ring and ends in the
            // centre also toggles. A long press whose listener returned false still toggles on
            // release.
            if (isInsideInnerCircle(x,y) && !longPressTriggered) {
            setCheckedInternal(!checked, true);
            }
            invalidate();
            //通知外部：颜色已选
            if (touchInRing && selectColorListener != null) {
            selectColorListener.onColorSelected(currentColor);
            }
            // 清理长按任务
            if (longPressTask != null) longPressTask.cancel();
            if (longPressTimer != null) longPressTimer.cancel();
            // 重置标志
            touchInRing = touchOnMark = longPressPending = longPressTriggered= false;
            break;
            }

            case MotionEvent.ACTION_CANCEL: {
                // A press taken away (by a scrolling parent) neither selects nor toggles; its long
                // press timer stops as on release.
                if (longPressTask != null) longPressTask.cancel();
                if (longPressTimer != null) longPressTimer.cancel();
                touchInRing = touchOnMark = longPressPending = longPressTriggered = false;
                break;
            }
        }
        return true;
    }
    /**
     * Notifies the listener on every call, even when c equals the current state. The caller is
     * left to invalidate.
     */
    public final void setCheckedInternal(boolean c, boolean fromUser) {
        checked = c;
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, checked, fromUser);
        }
    }
    /**
     * Ignores the listener, so no click listener is ever attached; taps in the centre are reported
     * through OnCheckedChangeListener.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {

    }

    /**
     * Copies markBackground, markStrokeColor, markStrokeWidth, centerImageAlpha and the tint into
     * paints. It must run before any setter or draw touches a paint; ringPaint gets its shader
     * later, in onMeasure.
     */
    public final void initPaints() {
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.FILL);
        // 创建标记画笔
        markBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markBackgroundPaint.setColor(markBackground);
        markBackgroundPaint.setAntiAlias(true);
        markBackgroundPaint.setStrokeWidth(10);
        markStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markStrokePaint.setColor(markStrokeColor);
        markStrokePaint.setStyle(Paint.Style.STROKE);
        markStrokePaint.setStrokeWidth(markStrokeWidth);
        //产中心圈背景画笔
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setAntiAlias(true);
        centerPaint.setStrokeWidth(5);
        //中心图片画笔
        centerImagePaint = new Paint();
        centerImagePaint.setStyle(Paint.Style.STROKE);
        centerImagePaint.setAlpha(centerImageAlpha);
        if (tintEnabled) {
            centerImagePaint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
        }
    }

    /**
     * The int given to each constant is not stored. The constructor maps the style attribute
     * values 0, 1 and 2 to these constants itself.
     */
    public enum ColorPickerStyle {
        MARK_RING_INNER(0), MARK_RING_OUTER(1), MARK_RING_DOWN_OUTER(2);

        ColorPickerStyle(int value) {
        }
    }
    /**
     * onTouchStart fires only for presses that start on the band. onTouchEnd fires on any release
     * after a press on the band or the mark, but not on a cancel. onAngleChanged fires from onDraw
     * whenever the drawn angle differs from the last one reported.
     */
    public interface OnRingColorPickerChangeListener {
        void onTouchStart(RingColorPicker picker);
        void onAngleChanged(RingColorPicker picker, float angle, boolean fromTouch);
        void onTouchEnd(RingColorPicker picker);
    }
    /**
     * Called on release after a press that began on the band, with the colour after its hue
     * update.
     */
    public interface ColorSelectListener{
        void onColorSelected(int color);
    }
    /**
     * fromUser is true for centre taps and false for setChecked.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(RingColorPicker picker,boolean isChecked, boolean fromUser);
    }
    /**
     * Reads attributes by index into R.styleable.RingColorPicker, so each index must match the
     * attribute order there. Width attributes fall back to the dp defaults converted to pixels. A
     * colour attribute sets both currentColor and the angle; without one, the colour comes from
     * the angle at full saturation and value.
     */
    public RingColorPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RingColorPicker);
        angle = array.getFloat(0, angle);
        markBackground = array.getColor(7, markBackground);
        markStrokeColor = array.getColor(8, markStrokeColor);
        markStroke = array.getBoolean(6, markStroke);
        ringWidth = array.getDimensionPixelOffset(10, dpToPx(context, ringWidth));
        markAutoColor = array.getBoolean(5, markAutoColor);
        spreadAlpha = array.getInt(11, spreadAlpha);
        markStrokeWidth = array.getDimensionPixelOffset(9, dpToPx(context, markStrokeWidth));
        int resourceId = array.getResourceId(12, 0);
        // loadBitmapResource is tried first, so vector and other drawables load too;
        // decodeResource is the fallback when it gives null.
        if (resourceId != 0 && (centerImageBitmap = loadBitmapResource(resourceId)) == null) {
            centerImageBitmap = BitmapFactory.decodeResource(getResources(), resourceId);
        }
        centerImageAlpha = array.getInt(1, centerImageAlpha);
        // The tint is enabled only when the tint attribute holds a resource reference. The colour
        // itself is then read from the same index, and initPaints sets it on the centre image.
        tintEnabled = array.getResourceId(13, 0) != 0;
        if (tintEnabled) {
            tintColor = array.getColor(13, tintColor);
        }
        checked = array.getBoolean(2, checked);
        String colorString = array.getString(4);
        if (colorString != null) {
            float[] hsv = new float[3];
            currentColor = Color.parseColor(colorString);
            Color.colorToHSV(currentColor, hsv);
            // Hue becomes a mark angle by adding 90 and wrapping: hue 120 gives 210, and hue 300
            // gives 390 and then 30.
            angle = hsv[0] + 90;
            if (angle > 360) {angle = angle - 360;}
        } else {
            // The default angle 0 gives a = -90, wrapped to hue 270.
            float a = angle - 90f;
            currentColor = ColorUtils.hsvToColor(255, a < 0 ? a + 360f : a, 1f, 1f);
        }
        // Values other than 0, 1 and 2 keep the MARK_RING_INNER default.
        int style = array.getInteger(3, 0);
        if (style == 0) {
            colorPickerStyle = ColorPickerStyle.MARK_RING_INNER;
        } else if (style == 1) {
            colorPickerStyle = ColorPickerStyle.MARK_RING_OUTER;
        } else if (style == 2) {
            colorPickerStyle = ColorPickerStyle.MARK_RING_DOWN_OUTER;
        }
        // Runs after all attributes are read, so the new paints pick them up.
        initPaints();
        array.recycle();
    }
    //修改标记角度，角度从0到360，可以不设置
    public void setAngle(float angle){
        this.angle = angle;
        angleFromTouch = false;
        invalidate();
    }
    public float getAngle(){return angle;}
    public float getCenterImageAlpha(){
        return centerImageAlpha;
    }
    public Bitmap getCenterImageBitmap() {
        return centerImageBitmap;
    }
    public ColorPickerStyle getColorPickerStyle(){
        return colorPickerStyle;
    }
    public int getCurrentColor(){return currentColor;}
    public int getMarkBackground(){return markBackground;}
    public int getMarkStrokeColor(){return markStrokeColor;}
    public int getMarkStrokeWidth(){return markStrokeWidth;}
    public int getRingWidth(){return ringWidth;}
    public int getSpreadAlpha(){return spreadAlpha;}
    public int[] getTintArrayColor(){return tintArrayColor;}
    public int getTintColor(){return tintColor;}
    /**
     * 是否自动设置标记颜色*/
    public void setMarkAutoColor(boolean markAutoColor) {
        this.markAutoColor = markAutoColor;
        invalidate();
    }
    /**
     * 改变标记背景颜色
     * */
    public void setMarkBackground(int color) {
        // While markAutoColor is on, onDraw replaces this paint colour with the sampled ring
        // colour, so this value shows only with automatic colour off.
        this.markBackground = color;
        markBackgroundPaint.setColor(color);
        invalidate();
    }
    public void setMarkBackground(Color color){
        // Color.toArgb needs API 26; on older versions this call does nothing.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
        setMarkBackground(color.toArgb());
    }
    public void setMarkBackground(String colors){
    // A string that cannot be parsed is ignored, and the colour stays as it was.
    try{setMarkBackground(Color.parseColor(colors));
    }catch (Exception e){e.getMessage();}
    }
    /***
     * 是否设置标记边框*/
    public void setMarkStroke(boolean markStroke) {
        this.markStroke = markStroke;
        invalidate();
    }
    /***
     * 改变标记边框颜色*/
    public void setMarkStrokeColor(int color) {
        this.markStrokeColor= color;
        markStrokePaint.setColor(color);
        invalidate();
    }
    public void setMarkStrokeColor(Color color){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
        setMarkStrokeColor(color.toArgb());
    }
    public void setMarkStrokeColor(String colors){
        try{setMarkStrokeColor(Color.parseColor(colors));
        }catch (Exception e){e.getMessage();}
    }
    /***
     * 改变标记边框大小*/
    public void setMarkStrokeWidth(int width){
        // Takes dp and stores pixels; the getter returns pixels.
        markStrokeWidth=dpToPx(getContext(),width);
        markStrokePaint.setStrokeWidth(markStrokeWidth);
        invalidate();
    }
    /**
     * 改变圆环宽度*/
    public void setRingWidth(int width) {
        // Takes dp. It only invalidates, so innerRadius and outerRadius keep their old values
        // until the next onMeasure or setColorPickerStyle. The mark placement and hit tests use
        // the new width at once.
        ringWidth = dpToPx(getContext(), width);
        invalidate();
    }
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }
    /**
     * The listener is kept here instead of being passed to View. The 300 ms centre timer calls it,
     * and its return value decides whether the release still toggles.
     */
    @Override
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
    }
    public void setOnRingColorPickerChangeListener(OnRingColorPickerChangeListener listener) {
        changeListener = listener;
    }
    public void setSelectColorListener(ColorSelectListener listener) {
        selectColorListener = listener;
    }
    /**
     * 中心图片，可选设置，默认无*/
    public void setCenterImageBitmap(Bitmap bitmap) {
        centerImageBitmap = bitmap;
        invalidate();
    }
    public void setCenterImageURI(Uri uri){
        try {
            // On IOException the stack trace is printed and the current image stays.
            Bitmap bitmap =MediaStore.Images.Media.getBitmap(getContext().getContentResolver(),uri);
            setCenterImageBitmap(bitmap);
        } catch (IOException e){
            e.printStackTrace();
            e.getMessage();
        }
    }
    public void setCenterImageResource(int resId) {
        // A resource that decodeResource cannot decode gives null, which clears the image.
        setCenterImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setCenterImageDrawable(Drawable drawable){
        setCenterImageBitmap(drawableToBitmap(drawable));;
    }

    public void setImageIcon(Icon icon){
        // Icon.loadDrawable needs API 23; below that nothing happens.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            setCenterImageBitmap(drawableToBitmap(icon.loadDrawable(getContext())));
        }
    }
    /**
     * 设置染色是否启用
     * */
    public void setTintColor(int color){
        // Setting a colour also enables tinting. SRC_IN keeps the image's alpha and paints every
        // visible pixel in this colour.
        tintColor =color;
        centerImagePaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        tintEnabled=true;
        invalidate();
    }
    public void setTintColor(Color color){
        // A null Color turns tinting off. The filter stays on the paint but goes unused, because
        // onDraw checks tintEnabled. Below API 26 nothing happens.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            if (color != null) setTintColor(color.toArgb());
            else{tintEnabled = false;invalidate();
            }}
    }
    public void setTintColor(String colors) {
        // A string that cannot be parsed turns tinting off rather than keeping the old tint.
        try{setTintColor(Color.parseColor(colors));
        }catch(Exception e){e.getMessage();tintEnabled = false;invalidate();}
    }
    /**
     * 扩散效果透明度，范围0到255，默认128
     * */
    public void setSpreadAlpha(int alpha) {
        // Values outside the range are clamped, not rejected: -5 becomes 0 and 300 becomes 255.
        this.spreadAlpha = alpha;
        if (spreadAlpha < 0) {spreadAlpha = 0;
        } else if (spreadAlpha > 255) {spreadAlpha = 255;}
        invalidate();
    }
    /**
     * Maps 0 to 1 onto 0 to 255 with truncation, so 0.5 gives 127.
     */
    public void setSpreadAlpha(float alphaFloat) {
        if (alphaFloat < 0f) {
            alphaFloat = 0f;
        } else if (alphaFloat > 1f) {
            alphaFloat = 1f;
        }
        setSpreadAlpha((int) (alphaFloat * 255));
    }
    /**
     * 设置中心图片的透明度，默认255（完全可视）
     * */
    public void setCenterImageAlpha(int alpha) {
        // Applied through centerImagePaint, which onDraw uses only while tintEnabled.
        centerImageAlpha = alpha;
        centerImagePaint.setAlpha(alpha);
        invalidate();
    }
    public void setTintArrayColor(int[] tintArrayColor) {
        // Two or more colours switch onDraw to the gradient path; null or a single colour keeps
        // the plain or tinted drawing.
        this.tintArrayColor=tintArrayColor;
        invalidate();
    }
    public void setChecked(boolean checked) {
        // Reports fromUser as false to the listener.
        setCheckedInternal(checked, false);
        invalidate();
    }
    /***
     * 修改标记样式*/
    public void setColorPickerStyle(ColorPickerStyle colorPickerStyle) {
        this.colorPickerStyle=colorPickerStyle;
        // 计算基础 padding（系统 padding + 4px 保护边距）
        int paddingLeft, paddingRight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            paddingLeft = (getPaddingStart() == 0) ? getPaddingLeft() : getPaddingStart();
            paddingLeft += 4;
            paddingRight = (getPaddingEnd() == 0) ? getPaddingRight() : getPaddingEnd();
        } else {
            paddingLeft = getPaddingLeft() + 4;
            paddingRight = getPaddingRight();
        }
        paddingRight += 4;
        int paddingTop = getPaddingTop() + 4;
        int paddingBottom = getPaddingBottom() + 4;
        // 如果 style 是 OUTER 或 DOWN_OUTER，则外圈标记会伸出，预留四周空间
        if (colorPickerStyle == ColorPickerStyle.MARK_RING_OUTER ||
                colorPickerStyle == ColorPickerStyle.MARK_RING_DOWN_OUTER) {
            paddingLeft += ringWidth / 2;
            paddingRight += ringWidth / 2;
            paddingTop += ringWidth / 2;
            paddingBottom += ringWidth / 2;
        }
        // 根据最小尺寸计算圆环直径
        int diameter;
        if (measuredWidth - paddingLeft - paddingRight >
                measuredHeight - paddingTop - paddingBottom) {
            diameter = measuredHeight - paddingTop - paddingBottom;
        } else {
            diameter = measuredWidth - paddingLeft - paddingRight;
        }
        // 计算圆心（居中）
        centerX = paddingLeft + (measuredWidth  - paddingLeft - paddingRight) / 2;
        centerY = paddingTop  + (measuredHeight - paddingTop  - paddingBottom) / 2;
        // 外径、内径
        outerRadius = diameter / 2;
        innerRadius = outerRadius - ringWidth;
        // 更新 shader
        sweepShader = new SweepGradient(centerX, centerY, gradientColors, null);
        ringPaint.setShader(sweepShader);
        invalidate();
    }
    /***
     * 修改颜色值*/
    public void setCurrentColor(Color color){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            setCurrentColor(color.toArgb());
        }
    }
    /**
     * Takes hue, saturation and value as Color.HSVToColor expects: hue from 0 to 360, and the
     * other two from 0 to 1.
     */
    public void setCurrentColor(float[]colors){
        int color = Color.HSVToColor(colors);
        setCurrentColor(color);
    }
    public void setCurrentColor(String colors){
        try {
            setCurrentColor(Color.parseColor(colors));
        } catch (Exception e){
            e.getMessage();
        }
    }
    /**
     * Keeps the colour as given, saturation and value included, and moves the mark to its hue:
     * blue, at hue 240, gives angle 330. A grey has hue 0 and lands at angle 90, on red.
     */
    public void setCurrentColor(int color) {
        currentColor=color;
        float[] hsv = new float[3];
        Color.colorToHSV(currentColor, hsv);
        // 色相角度，0~360，0度是红色，120度是绿色，240度是蓝色
        angle = hsv[0]+90;
        if(angle>360){angle=angle-360;}
        angleFromTouch = false;
        invalidate();
    }
    /**
     * Takes a hue rather than a mark angle, adds 90 and wraps values from 270 to 360: 0 gives 90,
     * 300 gives 30 and 360 gives 90. Java picks this overload for int arguments and
     * setAngle(float) for float ones, so setAngle(90) puts the mark at the bottom but
     * setAngle(90f) puts it on the right.
     */
    public void setAngle(int degree){
        if (degree >= 270 && degree <= 360){
        angle = degree + 90 - 360;
        } else {
            angle=degree+90;
        }
        angleFromTouch = false;
        invalidate();
    }
}
