package com.shape.view.shape;

import android.graphics.Path;

/**
 * The largest circle that fits the view.
 */
public class CircleShape extends Shape {

    @Override
    public void buildPath(Path path, float width, float height) {
        path.reset();
        // The radius is half the shorter side, so a 200 x 100 view gets a circle of radius 50
        // centred at (100, 50).
        path.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
    }
}
