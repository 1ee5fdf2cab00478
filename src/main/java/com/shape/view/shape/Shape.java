package com.shape.view.shape;

import android.graphics.Path;

/**
 * An outline a ShapeBuilder gives to a view.
 */
public abstract class Shape {

    /**
     * Replaces path's contents with this shape, centred in a width x height box.
     */
    public abstract void buildPath(Path path, float width, float height);
}
