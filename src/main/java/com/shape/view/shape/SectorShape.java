package com.shape.view.shape;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * A piece of a ring, such as one arrow key of a round remote-control pad. The ring is the largest
 * circle that fits the view with a hole of ratio times its radius; the piece starts at startAngle
 * and spans sweepAngle degrees, clockwise from three o'clock.
 */
public class SectorShape extends Shape {
    public final float ratio;
    public final int startAngle;
    public final int sweepAngle;

    public SectorShape(float ratio, int startAngle, int sweepAngle) {
        this.ratio = ratio;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    @Override
    public void buildPath(Path path, float width, float height) {
        float cx = width / 2f;
        float cy = height / 2f;
        float outer = Math.min(width, height) / 2f;
        // The hole scales with the outer radius: in a 200 x 100 view with ratio 0.5 the radii are
        // 50 and 25.
        float inner = outer * ratio;
        path.reset();
        // Passing true starts a fresh contour at the outer arc, so no line is drawn from where the
        // reset path begins.
        path.arcTo(new RectF(cx - outer, cy - outer, cx + outer, cy + outer), startAngle, sweepAngle, true);
        // The inner arc runs back from the sector's end to its start, so close() joins it to the
        // outer start and makes one ring piece.
        path.arcTo(new RectF(cx - inner, cy - inner, cx + inner, cy + inner), startAngle + sweepAngle, -sweepAngle, false);
        path.close();
    }
}
