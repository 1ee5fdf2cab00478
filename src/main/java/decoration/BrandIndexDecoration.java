/*
 * Paints grouped index headers for a RecyclerView of BrandBean items. A group begins at position 0
 * and wherever an item's letters are non-null and differ from the previous item's. getItemOffsets
 * reserves a headerHeight gap above each group start, and onDraw paints the band and letters into
 * that gap. onDrawOver paints a pinned band at the top for the first visible item's group, and
 * slides it up as the next group arrives. The brands list is read by adapter position, so it needs
 * an entry for every adapter position.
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
import com.priralia.onlink.bean.BrandBean;

import app.base.util.DimenUtil;

import java.util.List;

/**
 * 分组item装饰   解决吸附问题
 */
public class BrandIndexDecoration extends RecyclerView.ItemDecoration {
    /**
     * Static, so each new instance reassigns this value for all instances.
     */
    public static int backgroundColor; // 头部背景颜色
    public static int textColor;// 文字颜色
    public static int textSize;// 文字大小
    public Context context;// 上下文
    public Paint paint; // 头部背景画笔
    public Rect textBounds; // 文字边界
    /**
     * Kept by reference, not copied, so changes the caller makes show up on the next layout or
     * draw.
     */
    public List<BrandBean> brands; // 数据
    public int headerHeight; // 头部高度

    public BrandIndexDecoration(Context context, List<BrandBean> brands) {
        this.context = context;
        this.brands = brands;
        paint = new Paint();
        textBounds = new Rect();
        backgroundColor = context.getColor(R.color.color_brand_index_decoration_4c);
        textColor = context.getColor(R.color.color_brand_index_decoration_4e);
        // applyDimension scales by display density, so 30dp at density 2.0 gives 60 px; the gap,
        // the in-list bands and the pinned band all use this height.
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
    }

    /**
     * Draws into the gap that getItemOffsets reserved above view. The band spans from the view's
     * top-margin edge up by headerHeight. The baseline sits (headerHeight/2 - textHeight/2) above
     * that edge, so a 60 px band with 20 px text gives 30 - 10 = 20 px, which centres the letters.
     */
    public final void drawHeader(Canvas c, int left, int right, View view, RecyclerView.LayoutParams params, int childAdapterPosition) {
        paint.setColor(backgroundColor);
        c.drawRect(left, view.getTop() - params.topMargin - headerHeight, right, view.getTop() - params.topMargin, paint);
        paint.setColor(textColor);
        paint.getTextBounds(brands.get(childAdapterPosition).getLetters(), 0, brands.get(childAdapterPosition).getLetters().length(), textBounds);
        c.drawText(brands.get(childAdapterPosition).getLetters(), view.getPaddingLeft() + DimenUtil.dp2px(context, 15), view.getTop() - params.topMargin - (headerHeight / 2 - textBounds.height() / 2), paint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // -1 (NO_POSITION) marks a view with no current adapter position; such a view keeps the
        // offsets set by super.
        int childAdapterPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        if (childAdapterPosition > -1) {
            if (childAdapterPosition == 0) {
                outRect.set(0, headerHeight, 0, 0);
            } else {
                // Example: letters "A", "A", "B" reserve a gap above positions 0 and 2 only.
                if (brands.get(childAdapterPosition).getLetters() != null && !brands.get(childAdapterPosition).getLetters().equals(brands.get(childAdapterPosition - 1).getLetters())) {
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
        // Only attached children are visited, and they use the same group-start test as
        // getItemOffsets, so each band lands in a reserved gap.
        for (i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int childAdapterPosition = params.getViewAdapterPosition();
            if (childAdapterPosition > -1) {
                if (childAdapterPosition == 0) {
                    drawHeader(c, left, right, view, params, childAdapterPosition);
                } else if (brands.get(childAdapterPosition).getLetters() != null && !brands.get(childAdapterPosition).getLetters().equals(brands.get(childAdapterPosition - 1).getLetters())) {
                    drawHeader(c, left, right, view, params, childAdapterPosition);
                }
            }
        }
    }

    /**
     * @param c      在当前图纸上绘图的画布
     * @param parent 以列表的形式展示其子项的RecyclerView，常相对其父图纸的大小是最大的
     * @param state  类的瞬时状态，以便在需要重新组织布局时更改本身的运行情况
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Requires a LinearLayoutManager; the cast fails with any other manager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // -1 means no item is laid out, so no pinned band is drawn.
        if (firstVisibleItemPosition == -1) {
            return;
        }
        String title = brands.get(firstVisibleItemPosition).getLetters();
        View targetView = parent.findViewHolderForLayoutPosition(firstVisibleItemPosition).itemView;
        // 绘制 分组悬停头部
        boolean drawableState = firstVisibleItemPosition + 1 < brands.size() && title != null && !title.equals(brands.get(firstVisibleItemPosition + 1).getLetters()) && (targetView.getHeight() + targetView.getTop()) < headerHeight;
        if (drawableState) {
            // save and restore limit the shift to this band, leaving the shared canvas unshifted
            // for later drawing.
            c.save();
            c.translate(0, targetView.getHeight() + targetView.getTop() - headerHeight);
        }
        paint.setColor(backgroundColor);
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + headerHeight, paint);
        paint.setColor(textColor);
        paint.getTextBounds(title, 0, title.length(), textBounds);
        c.drawText(title, targetView.getPaddingLeft() + DimenUtil.dp2px(context, 15), parent.getPaddingTop() + headerHeight - (headerHeight / 2 - textBounds.height() / 2), paint);
        if (drawableState) {
            c.restore();
        }
    }
}
