/*
 * build reads the view's current background colour and wraps it in a ShapeDrawable, and apply sets
 * that drawable, building it first if build was not called. The drawable remakes the shape's path
 * on each draw, fitted to its bounds, and follows the view's enabled state through the drawable
 * state the view hands it.
 */
package com.shape.view.builder;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.shape.view.shape.Shape;

/**
 * Gives a view a background filled only inside a shape: build() makes the background in the
 * view's own background colour (light grey if it has none) and apply() sets it. While the view is
 * disabled the shape is drawn at half opacity.
 */
public class ShapeBuilder {
    public static final int DEFAULT_COLOR = Color.parseColor("#F2F2F2");

    private final Shape shape;
    private final View view;
    private Drawable background;

    public ShapeBuilder(Shape shape, View view) {
        this.shape = shape;
        this.view = view;
    }

    public ShapeBuilder build() {
        Drawable current = view.getBackground();
        // Only a plain colour background is kept; any other, including a ShapeDrawable from an
        // earlier apply, gives DEFAULT_COLOR.
        int color = current instanceof ColorDrawable ? ((ColorDrawable) current).getColor() : DEFAULT_COLOR;
        background = new ShapeDrawable(shape, color);
        return this;
    }

    public void apply() {
        if (background == null) {
            build();
        }
        view.setBackground(background);
    }

    /**
     * Fills the shape, fitted to the drawable's bounds.
     */
    public static class ShapeDrawable extends Drawable {
        private final Shape shape;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int colorAlpha;
        private int alpha = 255;
        private boolean enabled = true;

        public ShapeDrawable(Shape shape, int color) {
            this.shape = shape;
            this.colorAlpha = Color.alpha(color);
            paint.setColor(color);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // The path is made at the shape's size and then moved to the bounds' corner, so it
            // follows any resize.
            shape.buildPath(path, bounds.width(), bounds.height());
            path.offset(bounds.left, bounds.top);
            // The colour's own alpha is scaled by the drawable's: a colour at 255 with
            // setAlpha(128) draws at 128, and at 64 while disabled.
            int drawAlpha = colorAlpha * alpha / 255;
            paint.setAlpha(enabled ? drawAlpha : drawAlpha / 2);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean isStateful() {
            // Returning true makes the view pass its state changes to onStateChange.
            return true;
        }

        @Override
        protected boolean onStateChange(int[] state) {
            // A state set without state_enabled counts as disabled; true is returned only when the
            // flag flips, which is when a redraw is needed.
            boolean nowEnabled = false;
            for (int s : state) {
                if (s == android.R.attr.state_enabled) {
                    nowEnabled = true;
                }
            }
            if (nowEnabled == enabled) {
                return false;
            }
            enabled = nowEnabled;
            invalidateSelf();
            return true;
        }

        @Override
        public void setAlpha(int alpha) {
            this.alpha = alpha;
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
