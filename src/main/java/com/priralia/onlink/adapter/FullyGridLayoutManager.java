/*
 * GridLayoutManager that works out its own measured size from its items. onMeasure walks each
 * position and has measureItem fill the shared itemSize array from the first item's view. It then
 * adds one item extent per row (vertical) or per column (horizontal) of spanCount items. A
 * dimension whose spec is EXACTLY keeps the parent's size instead.
 */
package com.priralia.onlink.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Reused output of measureItem: index 0 holds width and index 1 height, both including
     * margins; it keeps its last values if a measurement fails.
     */
    public int[] itemSize = new int[2];
    public final RecyclerView.State layoutState = new RecyclerView.State();

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        // With no items the loop does nothing, and both sizes stay 0 unless their spec is EXACTLY.
        int itemCount = getItemCount();
        int gridItemNum = getSpanCount();
        for (int i = 0; i < itemCount; i++) {
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), itemSize);
            if (getOrientation() == RecyclerView.HORIZONTAL) {
                if (i % gridItemNum == 0) {
                    width = width + itemSize[0];
                }
                if (i == 0) {
                    height = itemSize[1];
                }
            } else {
                // Vertical example: span 3 and 7 items of height 100 including margins; positions
                // 0, 3 and 6 start rows, giving height 300, while width is that single item's
                // width.
                if (i % gridItemNum == 0) {
                    height = height + itemSize[1];
                }
                if (i == 0) {
                    width = itemSize[0];
                }
            }
        }
        // With an EXACTLY spec the given size wins; with AT_MOST or UNSPECIFIED the summed size is
        // used as is, even when it exceeds widthSize or heightSize.
        width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : width;
        height = heightMode == View.MeasureSpec.EXACTLY ? heightSize : height;
        setMeasuredDimension(width, height);
    }

    /**
     * Measures one item into measuredDimension including margins; position is only compared
     * against getItemCount(), as view 0 is always used.
     */
    public final void measureItem(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        // If the position is not below getItemCount(), measuredDimension keeps whatever the
        // previous item left in it.
        if (position < getItemCount()) {
            try {
                // Every item of GridLayoutManager should have same size
                // so we only need to measure first item, then use its width and height for other items.
                View view = recycler.getViewForPosition(0);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // The measured view goes back to the recycler, so later layout can reuse it
                    // for position 0.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                // Any failure is only logged; measuredDimension then keeps its earlier contents
                // and onMeasure carries on.
                e.printStackTrace();
            }
        }
    }
}
