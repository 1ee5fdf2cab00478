/*
 * Draws a round gauge for a reading in PPM. It shows a stroked ring and sixty gray ticks around
 * the full circle, labelled 0 to 1500 every 60 degrees, with coloured ticks drawn over them from 0
 * up to the value's angle. One full turn stands for 1800 PPM, so each degree is 5 PPM.
 * onSizeChanged works out the centre and the tick baseline for each new size. onDraw then paints
 * the ring, the gray ticks, the coloured ticks and the centred text, in that order, while setText
 * and setValueWithText store new data and request a redraw.
 */
package com.priralia.onlink.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class DialView extends View {

    public Paint ringPaint;
    public Paint tickPaint;
    public Paint zonePaint;
    public Paint valuePaint;
    public Paint unitPaint;
    public int value = 0;
    public String text = "";

    /**
     * Set on the canvas in onDraw, so every draw uses anti-aliasing and bitmap filtering.
     */
    public DrawFilter drawFilter = new PaintFlagsDrawFilter(0,
            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * Sizes are converted from dp to pixels when the view is built; field initialisers can call
     * getResources because they run after the View constructor.
     */
    public int ringWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            15, getResources().getDisplayMetrics());
    /**
     * The ring's radius is cut by a full stroke width, and since the stroke is centred on the
     * radius, its outer edge ends half a stroke inside the view.
     */
    public int ringInset = ringWidth;

    public int majorTickWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            2, getResources().getDisplayMetrics());
    public int minorTickWidth = majorTickWidth / 2;

    public int topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            26, getResources().getDisplayMetrics());
    public int majorTickLength = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            10, getResources().getDisplayMetrics());
    public int minorTickLength = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            5, getResources().getDisplayMetrics());

    public int centerX;
    public int centerY;

    /**
     * baseY is each tick's outer end before rotation, tickX its x, and tickEndY its inner end,
     * rewritten for every tick.
     */
    public int baseY;
    public int tickX;
    public int tickEndY;


    public DialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void drawRing(Canvas canvas) {
        // The radius comes from half the width only, so the ring fits when the view is at least as
        // tall as it is wide.
        canvas.drawCircle(centerX, centerY, centerX - ringInset, ringPaint);

    }

    public final void drawZoneTicks(Canvas canvas) {
        // value × 360 / 1800 is the value's angle in whole degrees; 450 PPM gives 90, so coloured
        // ticks are drawn at 0, 6, …, 90, sixteen lines in all.
        for (int i = 0; i <= value * 360 / 1800; i++) {
            // Colour bands: below 300 the ticks are green, from 300 to 899 they are amber, and any
            // other value, negative ones included, turns both ticks and ring red.
            if (value >= 0 && value < 300) {
                ringPaint.setColor(Color.parseColor("#988CDB"));
                zonePaint.setColor(Color.GREEN);
            } else if (value >= 300 && value < 900) {
                ringPaint.setColor(Color.parseColor("#988CDB"));
                zonePaint.setColor(Color.parseColor("#FFBB05"));
            } else {
                zonePaint.setColor(Color.RED);
                ringPaint.setColor(Color.RED);
            }
            // Ticks at multiples of 30 degrees are long and thick and the rest short and thin;
            // only every sixth degree is drawn, giving 60 positions.
            if (i % 30 == 0) {
                tickEndY = baseY + majorTickLength;
                zonePaint.setStrokeWidth(majorTickWidth);
            } else {
                tickEndY = baseY + minorTickLength;
                zonePaint.setStrokeWidth(minorTickWidth);
            }
            if (i % 6 == 0) {
                canvas.save();
                // Rotating the canvas about the centre lets every tick be drawn as the same
                // vertical line at tickX.
                canvas.rotate(i, centerX, centerY);
                canvas.drawLine(tickX, baseY, tickX, tickEndY, zonePaint);
                canvas.restore();
            }

        }
    }

    public final void drawTicks(Canvas canvas) {
        // The loop includes 360, which redraws the 0 degree tick on itself; the label check leaves
        // 360 out so 0 is not printed twice.
        for (int i = 0; i <= 360; i++) {
            if (i % 30 == 0) {
                tickEndY = baseY + majorTickLength;
                tickPaint.setStrokeWidth(majorTickWidth);
            } else {
                tickEndY = baseY + minorTickLength;
                tickPaint.setStrokeWidth(minorTickWidth);
            }
            if (i % 6 == 0) {
                canvas.save();
                canvas.rotate(i, centerX, centerY);
                canvas.drawLine(tickX, baseY, tickX, tickEndY, tickPaint);
                canvas.restore();
            }
            if (i % 60 == 0 && i != 360) {
                canvas.save();
                canvas.rotate(i, centerX, centerY);
                // Labels every 60 degrees read i × 5, so 0, 300, …, 1500, placed one ring width
                // beyond the tick's inner end.
                canvas.drawText("" + (i * 5),
                        tickX, tickEndY + ringWidth, unitPaint);
                canvas.restore();
            }
        }
    }

    public final void initPaints() {
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setColor(Color.parseColor("#988CDB"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);

        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setColor(Color.parseColor("#666666"));
        tickPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        tickPaint.setAntiAlias(true);
        tickPaint.setDither(false);
        tickPaint.setStrokeWidth(majorTickWidth);

        zonePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        zonePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        zonePaint.setStrokeWidth(majorTickWidth);
        zonePaint.setAntiAlias(true);
        zonePaint.setDither(false);

        unitPaint = new Paint();
        unitPaint.setStyle(Paint.Style.FILL);
        unitPaint.setStrokeWidth(2);
        unitPaint.setTextSize(20);
        unitPaint.setTextAlign(Paint.Align.CENTER);

        valuePaint = new Paint();
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setAntiAlias(true);
        valuePaint.setStrokeWidth(6);
        valuePaint.setTextSize(80);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setValueWithText(int ppm, String text) {
        this.value = ppm;
        this.text = text;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        super.onDraw(canvas);
        drawRing(canvas);
        drawTicks(canvas);
        drawZoneTicks(canvas);
        // Empty until the sensor reports its alarm state.
        canvas.drawText(text, centerX, centerY, valuePaint);
        // The unit label sits 30 px below the value text.
        canvas.drawText("PPM", centerX, centerY + 30, unitPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;

        tickX = centerX - minorTickWidth;

        // The tick baseline lies topMargin below the top of a circle of radius centerX; in a 600
        // px square view that is just topMargin.
        baseY = centerY - centerX + topMargin;
    }
}
