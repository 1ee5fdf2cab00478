/*
 * Paints date-grouped headers for a RecyclerView of RecordsBean items. A group starts at position
 * 0 and wherever a record's getDoDate() is non-null and differs from the previous record's. The
 * decoration keeps its own records list, which every method indexes by adapter position, so the
 * list must track the adapter. setRecords replaces that list and addRecords extends it.
 * getItemOffsets reserves the headerHeight gap, and onDraw fills it with a band, dot and date.
 * onDrawOver pins the first visible record's header and slides it up as the next date's band
 * arrives. Drawing is skipped while the list is empty.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.TimeAxisLogBean;

import app.base.util.DimenUtil;

import java.util.ArrayList;
import java.util.List;

public class TimeAxisDecoration extends RecyclerView.ItemDecoration {
    /**
     * Static, so each new instance reassigns this value for all instances.
     */
    public static int headerBackgroundColor; // 头部背景颜色
    public static int textColor;// 文字颜色
    public static int textSize;// 文字大小
    public static int dotColor;// 圆点颜色
    public Context context;// 上下文
    public Paint textPaint; // 文字的画笔
    public Paint backgroundPaint; // 上文头部背景画笔
    public Rect textBounds; // 文字边界
    /**
     * Owned list that starts empty; records from the caller are added into it, and the caller's
     * list is not kept.
     */
    public List<TimeAxisLogBean.RecordsBean> records = new ArrayList<>(); // 数据
    public int headerHeight; // 头部高度

    public TimeAxisDecoration(Context context) {
        this.context = context;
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
     * Appends to the held list; null or empty input changes nothing.
     */
    public void addRecords(List<TimeAxisLogBean.RecordsBean> items) {
        if (items != null && items.size() > 0) this.records.addAll(items);
    }

    /**
     * Draws a band in the reserved gap and a 7.5dp-radius dot centred 10dp in from left. It then
     * draws the date 25dp past the view's left padding, with its baseline centred in the band.
     */
    public final void drawHeader(Canvas c, int left, int right, View view, RecyclerView.LayoutParams params, int childAdapterPosition) {
        c.drawRect(left, view.getTop() - params.topMargin - headerHeight, right, view.getTop() - params.topMargin, backgroundPaint);
        textPaint.setColor(dotColor);
        c.drawCircle(left + DimenUtil.dp2px(context, 10), view.getTop() - params.topMargin - headerHeight / 2, DimenUtil.dp2px(context, 7.5f), textPaint);
        textPaint.setColor(textColor);
        // A record with a null date at position 0 gets the band without text.
        if (records.get(childAdapterPosition).getDoDate() != null) {
            textPaint.getTextBounds(records.get(childAdapterPosition).getDoDate(), 0, records.get(childAdapterPosition).getDoDate().length(), textBounds);
            c.drawText(records.get(childAdapterPosition).getDoDate(), view.getPaddingLeft() + DimenUtil.dp2px(context, 25), view.getTop() - params.topMargin - (headerHeight / 2 - textBounds.height() / 2), textPaint);
        }
    }

    /**
     * Clears first, so null or empty input leaves no records and no headers drawn.
     */
    public void setRecords(List<TimeAxisLogBean.RecordsBean> records) {
        this.records.clear();
        if (records != null && records.size()>0){
            this.records.addAll(records);
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        if (childAdapterPosition > -1) {
            if (childAdapterPosition == 0) {
                outRect.set(0, headerHeight, 0, 0);
            } else {
                // Example: dates "d1", "d1", "d2" reserve a gap above positions 0 and 2; a null
                // date never starts a group.
                if (records.get(childAdapterPosition).getDoDate() != null && !records.get(childAdapterPosition).getDoDate().equals(records.get(childAdapterPosition - 1).getDoDate())) {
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
            // The size check skips drawing while no records are set; position 0 always gets a
            // band, even with a null date.
            if (childAdapterPosition > -1 && records.size() > 0) {
                if (childAdapterPosition == 0) {
                    drawHeader(c, left, right, view, params, childAdapterPosition);
                } else if (records.get(childAdapterPosition).getDoDate() != null && !records.get(childAdapterPosition).getDoDate().equals(records.get(childAdapterPosition - 1).getDoDate())) {
                    drawHeader(c, left, right, view, params, childAdapterPosition);
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // Nothing is pinned when no item is laid out or no records are set.
        if (firstVisibleItemPosition == -1 || records.size() ==0) {
            return;
        }
        String title = records.get(firstVisibleItemPosition).getDoDate();
        View targetView = parent.findViewHolderForLayoutPosition(firstVisibleItemPosition).itemView;
        // 绘制 分组悬停头部
        boolean drawableState = firstVisibleItemPosition + 1 < records.size() && title != null && !title.equals(records.get(firstVisibleItemPosition + 1).getDoDate()) && (targetView.getHeight() + targetView.getTop()) < headerHeight;
        if (drawableState) {
            // save and restore limit the shift to the pinned header only.
            c.save();
            c.translate(0, targetView.getHeight() + targetView.getTop() - headerHeight);
        }
        textPaint.setColor(headerBackgroundColor);
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + headerHeight, backgroundPaint);
        textPaint.setColor(dotColor);
        // The dot ignores parent padding; it is centred 10dp from the canvas's left edge and
        // headerHeight/2 from its top.
        c.drawCircle(DimenUtil.dp2px(context, 10), headerHeight / 2, DimenUtil.dp2px(context, 7.5f), textPaint);
        textPaint.setColor(textColor);
        // A null date on the first visible record draws the band without text.
        if (title != null) {
            textPaint.getTextBounds(title, 0, title.length(), textBounds);
            c.drawText(title, targetView.getPaddingLeft() + DimenUtil.dp2px(context, 25), parent.getPaddingTop() + headerHeight - (headerHeight / 2 - textBounds.height() / 2), textPaint);
        }
        if (drawableState) {
            c.restore();
        }
    }
}
