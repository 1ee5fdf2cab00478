/*
 * Extends the AndroidX DrawerLayout so it takes over a gesture only once the finger has moved past
 * the touch slop in a clearly horizontal direction, leaving other gestures to the children. The
 * press point saved on ACTION_DOWN is compared with each ACTION_MOVE. An IllegalArgumentException
 * from the parent's touch handling is caught, both here and in onTouchEvent, and reported as not
 * handled.
 */
package com.priralia.onlink.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {

    public int touchSlop;

    public DrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            float curX = ev.getX();
            float curY = ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // ACTION_DOWN still reaches the parent below, so its own gesture tracking
                    // starts.
                    downX = curX;
                    downY = curY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int dx = (int) Math.abs(curX - downX);
                    int dy = (int) Math.abs(curY - downY);
                    // Squared distance is compared with the squared slop, which avoids a square
                    // root; moves inside the slop go on to the parent's own logic.
                    boolean needCheck = dx * dx + dy * dy > touchSlop * touchSlop;
                    if (needCheck) {
                        // Past the slop, it intercepts only when horizontal travel is more than
                        // four times vertical: 40 px across and 9 px down intercepts, but 40 and
                        // 10 does not, and the parent never sees that move.
                        return dx > dy * 4;
                    }
            }
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public float downX;
    public float downY;
}
