/*
 * Lays out RecyclerView items in rows, left to right, and starts a new row when the next item
 * would run past the RecyclerView's width. Each layout pass scraps the attached views, then adds,
 * measures and places every item in adapter order, including any below the visible area. Each row
 * is as tall as the tallest item placed on it.
 */
package com.priralia.onlink.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FlowLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping first lets each pass rebuild from scratch while the recycler hands back the
        // same views.
        detachAndScrapAttachedViews(recycler);

        // horizontalInset is the x where the next item starts, and currentLineWidth is the width
        // used on the row; the two always move together.
        int horizontalInset = 0;
        int currentLineWidth = 0;
        int top = 0;
        int maxListWidth = getWidth();
        int lineHeight = 0;

        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int childWidth = getDecoratedMeasuredWidth(child);
            int childHeight = getDecoratedMeasuredHeight(child);
            // An item that exactly fills the remaining width still fits. With width 300 and items
            // 120, 120 and 100 wide, the first two go at x 0 and 120, while the third would reach
            // 340 and so wraps.
            if (currentLineWidth + childWidth <= maxListWidth) {
                layoutDecorated(child,
                        horizontalInset,
                        top,
                        childWidth + horizontalInset,
                        top + childHeight);
                currentLineWidth += childWidth;
                horizontalInset += childWidth;

                lineHeight = Math.max(lineHeight, childHeight);
            } else {
                horizontalInset = 0;
                currentLineWidth = 0;
                childWidth = currentLineWidth + childWidth;
                // The new row starts below the previous row's tallest item; lineHeight is 0 only
                // before any item has been placed, and then the item's own height is used.
                top += lineHeight == 0 ? childHeight : lineHeight;
                layoutDecorated(child,
                        horizontalInset,
                        top,
                        childWidth,
                        top + childHeight);
                currentLineWidth += childWidth;
                horizontalInset += childWidth;
                // The wrapped item opens the new row, so its height becomes the row's starting
                // height.
                lineHeight = childHeight;
            }
        }
    }
}
