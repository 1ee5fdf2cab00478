/*
 * Keeps the entered characters in one StringBuilder that appendCode and deleteLast change and
 * onDraw reads, putting a dot in each of the first code.length() boxes. Both changers go through
 * changed, which redraws and reports the new text; appendCode then reports the finished code when
 * the sixth character lands. The view reads no keys or touches of its own, so text reaches it only
 * through appendCode.
 */
package com.priralia.onlink.widget.edittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of six boxes for a door-lock password typed on the screen's own keypad. Each entered
 * digit shows as a dot; the listener hears every change and, once all six are in, the code.
 */
public class VerificationCodeView extends View {

    public interface OnCodeFinishListener {
        void onComplete(View view, String content);

        void onTextChange(View view, String content);
    }

    public static final int LENGTH = 6;

    private final StringBuilder code = new StringBuilder();
    private OnCodeFinishListener listener;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        boxPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.parseColor("#121212"));
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the text at the end; what does not fit in the six boxes is dropped.
     */
    public void appendCode(String text) {
        // Once all six boxes are full further text is ignored, so onComplete is not repeated.
        if (text == null || code.length() >= LENGTH) {
            return;
        }
        // With four characters in, appending "567" takes only "56"; the listener hears
        // onTextChange with six characters and then onComplete. An empty string still reaches
        // changed and reports the same text again.
        code.append(text, 0, Math.min(text.length(), LENGTH - code.length()));
        changed();
        if (code.length() == LENGTH && listener != null) {
            listener.onComplete(this, code.toString());
        }
    }

    public void deleteLast() {
        if (code.length() == 0) {
            return;
        }
        code.deleteCharAt(code.length() - 1);
        changed();
    }

    private void changed() {
        invalidate();
        if (listener != null) {
            listener.onTextChange(this, code.toString());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float gap = 8 * getResources().getDisplayMetrics().density;
        // Boxes are square: the side is the height or a sixth of the width left after the five
        // gaps, whichever is smaller. At density 1 and 360 by 48 px the width gives (360 - 40) / 6
        // = 53.3, so the side is 48.
        float size = Math.min(height, (width - gap * (LENGTH - 1)) / LENGTH);
        if (size <= 0) {
            return;
        }
        // The spare width is split on both sides to centre the row; in that example (360 - 288 -
        // 40) / 2 = 16 px.
        float left = getPaddingLeft() + (width - size * LENGTH - gap * (LENGTH - 1)) / 2f;
        float top = getPaddingTop() + (height - size) / 2f;
        for (int i = 0; i < LENGTH; i++) {
            box.set(left, top, left + size, top + size);
            canvas.drawRoundRect(box, size / 8f, size / 8f, boxPaint);
            if (i < code.length()) {
                canvas.drawCircle(box.centerX(), box.centerY(), size / 8f, dotPaint);
            }
            left += size + gap;
        }
    }
}
