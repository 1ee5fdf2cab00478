/*
 * Draws one light grey ring, 8 dp thick, as large as fits in the view's padded area and centred in
 * it; it keeps no state, so only the view's size and padding change what it draws.
 */
package com.priralia.onlink.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring drawn behind the brightness reading of the dimming screen.
 */
public class CircularProgressView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(Color.parseColor("#EFEEEF"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The stroke is centred on the circle, so half its width lies outside the radius; taking
        // the whole width off keeps the ring inside the box. With a 100 px square at density 2 the
        // stroke is 16 px, the radius 42 and the outer edge 50.
        float radius = (Math.min(width, height) - ringPaint.getStrokeWidth()) / 2f;
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, ringPaint);
    }
}
