/*
 * Paints grouped headers for a RecyclerView of strings. Consecutive equal non-null strings form
 * one group, and the string itself is the header text. getItemOffsets reserves a headerHeight gap
 * above each group start, and onDraw fills it with a band, a coloured dot and the text. onDrawOver
 * pins the first visible item's header at the top, and the next group's band pushes it up. The
 * items list is indexed by adapter position and shared with whoever passed it in.
 */
package decoration;

import com.priralia.onlink.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.util.DimenUtil;

import java.util.List;

public class StringHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Static, so each new instance reassigns this value for all instances.
     */
    public static int headerBackgroundColor; // 头部背景颜色
    public static int textColor;// 文字颜色
    public static int textSize;// 文字大小
    public static int dotColor;// 圆点颜色
    public Context context;// 上下文
    /**
     * Shared by the dot and the text; its colour is set right before each of those draws.
     */
    public Paint textPaint; // 文字的画笔
    public Paint backgroundPaint; // 上文头部背景画笔
    public Rect textBounds; // 文字边界
    public List<String> items; // 数据
    public int headerHeight; // 头部高度

    public StringHeaderDecoration(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        textPaint = new Paint();
        Paint dotPaint = new Paint();
        backgroundPaint = new Paint();
        textBounds = new Rect();
        headerBackgroundColor = context.getColor(R.color.color_brand_index_decoration_4c);
        textColor = context.getColor(R.color.color_string_header_decoration_4f);
        dotColor = context.getColor(R.color.color_add_execute_ac_86);
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        backgroundPaint.setColor(headerBackgroundColor);
    }

    /**
     * Appends to the same list object that was given to the constructor, so the caller's list
     * grows too; null or empty input does nothing. Positions only keep matching if the adapter
     * receives the same items.
     */
    public void addItems(List<String> items) {
        if (items != null && items.size() > 0) this.items.addAll(items);
    }

    /**
     * Draws the band in the reserved gap above view, then a 7.5dp-radius dot centred 10dp in from
     * left. Then it draws the text 25dp past the view's left padding, with its baseline raised
     * (headerHeight/2 - textHeight/2) above the gap's bottom edge.
     */
    public final void drawHeader(Canvas c, int left, int right, View view, RecyclerView.LayoutParams params, int childAdapterPosition) {
        c.drawRect(left, view.getTop() - params.topMargin - headerHeight, right, view.getTop() - params.topMargin, backgroundPaint);
        textPaint.setColor(dotColor);
        c.drawCircle(left + DimenUtil.dp2px(context,10), view.getTop() - params.topMargin - headerHeight / 2, DimenUtil.dp2px(context,7.5f), textPaint);
        textPaint.setColor(textColor);
        textPaint.getTextBounds(items.get(childAdapterPosition), 0, items.get(childAdapterPosition).length(), textBounds);
        c.drawText(items.get(childAdapterPosition), view.getPaddingLeft() + DimenUtil.dp2px(context,25), view.getTop() - params.topMargin - (headerHeight / 2 - textBounds.height() / 2), textPaint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        if (childAdapterPosition > -1) {
            if (childAdapterPosition == 0) {
                outRect.set(0, headerHeight, 0, 0);
            } else {
                // Example: "x", "x", "y" reserve a gap above positions 0 and 2; a null string
                // never opens a group.
                if (items.get(childAdapterPosition) != null && !items.get(childAdapterPosition).equals(items.get(childAdapterPosition - 1))) {
                    outRect.set(0, headerHeight, 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int i;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int childAdapterPosition = params.getViewAdapterPosition();
            if (childAdapterPosition > -1) {
                // A null string at position 0 still gets a gap from getItemOffsets, but the gap is
                // left unpainted.
                if (childAdapterPosition == 0 && items.get(0) != null) {
                    drawHeader(c, left, right, view, params, childAdapterPosition);
                } else if (items.get(childAdapterPosition) != null && !items.get(childAdapterPosition).equals(items.get(childAdapterPosition - 1))) {
                    drawHeader(c, left, right, view, params, childAdapterPosition);
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean drawableState;
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        String position = "" + firstVisibleItemPosition;
        if (firstVisibleItemPosition == -1) {
            return;
        }
        String title = items.get(firstVisibleItemPosition);
        if (title == null) {
            return;
        }
        View targetView = parent.findViewHolderForLayoutPosition(firstVisibleItemPosition).itemView;
        // 绘制 分组悬停头部
        drawableState = firstVisibleItemPosition + 1 < items.size() && !title.equals(items.get(firstVisibleItemPosition + 1)) && (targetView.getHeight() + targetView.getTop()) < headerHeight;
        if (drawableState) {
            // save and restore limit the shift to this pinned header only.
            c.save();
            c.translate(0, targetView.getHeight() + targetView.getTop() - headerHeight);
        }
        textPaint.setColor(headerBackgroundColor);
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + headerHeight, backgroundPaint);
        textPaint.setColor(dotColor);
        // Unlike the band, the dot ignores parent padding: its centre is 10dp from the canvas's
        // left edge and headerHeight/2 from its top.
        c.drawCircle(DimenUtil.dp2px(context,10), headerHeight / 2, DimenUtil.dp2px(context,7.5f), textPaint);
        textPaint.setColor(textColor);
        // title is non-null here; a null string for the first visible item returns early above.
        textPaint.getTextBounds(title, 0, title.length(), textBounds);
        c.drawText(title, targetView.getPaddingLeft() + DimenUtil.dp2px(context,25), parent.getPaddingTop() + headerHeight - (headerHeight / 2 - textBounds.height() / 2), textPaint);
        if (drawableState) {
            c.restore();
        }
    }
}
