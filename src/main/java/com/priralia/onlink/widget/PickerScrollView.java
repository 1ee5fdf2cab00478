/*
 * Draws a vertical wheel of strings that the user drags to choose one; the selected string stays
 * at the middle index while the list itself rotates as the wheel turns. onTouchMove adds up a
 * pixel offset and rotates the items whenever that offset passes half an item height. On release,
 * a Timer posts a message every 10 ms to a Handler, which eases the offset back to zero and then
 * reports the centred string to the OnSelectListener. onMeasure derives the text sizes from the
 * view height and sets the flag that lets onDraw paint, and each row's size and alpha shrink with
 * its distance from the centre.
 */
package com.priralia.onlink.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 滚轮选择控件.
 */
@SuppressLint({"HandlerLeak", "ClickableViewAccessibility"})
public class PickerScrollView extends View {
    // Rotated in place by rotateForward and rotateBackward; the row drawn at the centre is always
    // items.get(selectedIndex).
    public List<String> items;
    // setData sets this to the middle index and setSelected(int) brings it back there, so the
    // wheel turns by rotating the list, not by moving this index.
    public int selectedIndex = 0;
    public Paint paint;
    public int viewWidth;
    public int viewHeight;
    public float maxTextSize = 20;
    public float minTextSize = 10;
    public float maxAlpha = 255;
    public float minAlpha = 120;
    // The alpha byte of this colour is zero, but drawItems and drawItem call setAlpha before every
    // drawText.
    public int textColor = 0x333333;
    public OnSelectListener listener;
    public Timer timer;
    public ScrollTask scrollTask;
    public float lastDownY;
    // Positive means rows are shifted down; onTouchMove keeps it within about half an item height,
    // and the release animation walks it back to 0.
    public float scrollOffset = 0;        // 滚动的偏移y值
    public boolean measured = false;

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public class ScrollTask extends TimerTask {
        public Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {

            handler.sendMessage(handler.obtainMessage());
        }

    }

    // Cancelling a running snap-back lets a new drag continue from the current offset instead of
    // competing with the timer.
    public final void onTouchDown(MotionEvent event) {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastDownY = event.getY();
    }

    public final void onTouchMove(MotionEvent event) {
        // Item height is minTextSize * 3.2. With viewHeight 400 that is 25 * 3.2 = 80, so an
        // offset of 45 passes the 40 threshold, the last item moves to the front and the offset
        // becomes 45 - 80 = -35, keeping the same rows on screen.
        scrollOffset += event.getY() - lastDownY;
        // 向下滑动超过半个item高度时，将最后一个item移到开头，并减去一个item高度的偏移
        if (scrollOffset > minTextSize * 3.2f / 2) {
            rotateBackward();
            scrollOffset -= minTextSize * 3.2f;
        }
        // 向上滑动超过半个item高度时，将第一个item移到末尾，并加上一个item高度的偏移
        else if (scrollOffset < -minTextSize * 3.2f / 2) {
            rotateForward();
            scrollOffset += minTextSize * 3.2f;
        }
        lastDownY = event.getY();
        invalidate();
    }

    // Returns the centred string, which is the current selection; on an empty list the get throws
    // IndexOutOfBoundsException.
    public String getData(){
        return items.get(selectedIndex);
    }

    public final void onTouchUp(MotionEvent event) {
        // A release with the offset already at rest returns without starting the animation and
        // without notifying the listener.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new ScrollTask(handler);
        // Runs with no delay and a 10 ms period; run() only posts to handler, so the offset
        // changes on the handler's thread, not the timer thread.
        timer.schedule(scrollTask, 0, 10);
    }

    // The no-argument constructor binds this Handler to the looper of the thread that constructs
    // the view.
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick moves the offset 2 px toward zero: from -35, seventeen steps reach -1, and
            // the next message snaps it to 0 and stops the task.
            if (Math.abs(scrollOffset) < 2.0f) {
                scrollOffset = 0;
                // The null check means messages still queued after the task was cancelled snap
                // silently and do not notify again.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                // timer每10ms执行一次，每次向0方向回退2.0f
                scrollOffset -= (scrollOffset / Math.abs(scrollOffset)) * 2.0f;
            }
            PickerScrollView.this.invalidate();
        }

    };

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    // Resets the selection to the middle index without rotating the list; for example, 7 items
    // gives index 3.
    public void setData(List<String> datas) {
        if (items != datas)
            items.clear();
        items = datas;
        selectedIndex = items.size() / 2;
        invalidate();
    }

    public void setSelected(int selected) {
        selectedIndex = selected;
        // With 7 items, choosing 5 gives a distance of -2: two forward rotations shift every item
        // left, and selectedIndex goes 5, 4, 3, so the chosen string ends up at the centre.
        int distance = items.size() / 2 - (selectedIndex);
        if (distance < 0) {
            for (int i = 0; i < -distance; i++) {
                rotateForward();
                selectedIndex--;
            }
        } else if (distance > 0) {
            for (int i = 0; i < distance; i++) {
                rotateBackward();
                selectedIndex++;
            }
        }
        invalidate();
    }

    // Uses the first equal string; if none matches, the selection is unchanged.
    public void setSelected(String text) {
        for (int i = 0; i < items.size(); ++i) {
            if (items.get(i).equals(text)) {
                setSelected(i);
                break;
            }
        }
    }

    public final void init() {
        timer = new Timer();
        items = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
    }

    public final void drawItems(Canvas canvas) {
        float scale = parabola(viewHeight / 4.0f, scrollOffset);
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        paint.setTextSize(size);
        paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + scrollOffset);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Subtracting the midpoint of the font's top and bottom metrics centres the glyphs
        // vertically on y rather than resting them on it.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(selectedIndex), x, baseline, paint);
        // 绘制上方data
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            // Every row above and below is drawn; rows past the parabola's zero keep the minimum
            // size and alpha and may fall outside the view.
            drawItem(canvas, i, -1);
        }
        // 绘制下方data
        for (int i = 1; (selectedIndex + i) < items.size(); i++) {
            drawItem(canvas, i, +1);
        }
    }

    public final void drawItem(Canvas canvas, int offset, int sign) {
        float itemHeight = minTextSize * 3.2f;
        // d is the row's distance from the centre after the drag. With viewHeight 400 and no drag,
        // the first row below has d = 80, scale 1 - 0.64 = 0.36, size 25 + 25 * 0.36 = 34 and
        // alpha 120 + 135 * 0.36, cast to 168.
        float d = itemHeight * offset + sign * scrollOffset;
        float scale = parabola(viewHeight / 4.0f, d);
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        paint.setTextSize(size);
        paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
        float y = (float) (viewHeight / 2.0 + sign * d);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(selectedIndex + sign * offset), (float) (viewWidth / 2.0), baseline, paint);
    }

    // Returns 1 - (x / zero)^2 clamped at 0; with zero 100, x 0 gives 1, x 50 gives 0.75, and x of
    // 100 or more gives 0.
    public final float parabola(float zero, float x) {
        float f = (float) (1 - Math.pow(x / zero, 2));
        return f < 0 ? 0 : f;
    }

    // Moves the first item to the end so every row shifts up one slot; rotateBackward does the
    // reverse.
    public final void rotateForward() {
        String temp = items.get(0);
        items.remove(0);
        items.add(temp);
    }

    public final void rotateBackward() {
        String temp = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, temp);
    }

    public final void notifySelected() {
        if (listener != null)
            listener.onSelect(items.get(selectedIndex));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes are not known before the first measure, so drawing waits for this flag.
        if(measured)
            this.drawItems(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewHeight = getMeasuredHeight();
        this.viewWidth = getMeasuredWidth();
        // Text sizes follow the height: 400 px gives a maximum of 50 and a minimum of 25, which
        // also fixes the 80 px item height.
        this.maxTextSize = viewHeight / 8.0f;
        this.minTextSize = this.maxTextSize / 2;
        measured = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.onTouchDown(event);
                break;

            case MotionEvent.ACTION_MOVE:
                this.onTouchMove(event);
                break;

            case MotionEvent.ACTION_UP:
                this.onTouchUp(event);
                break;

            default:
        }
        // Always consuming the event keeps the MOVE and UP of the gesture coming to this view.
        return true;
    }

    public interface OnSelectListener {
        void onSelect(String selected);
    }
}
