/*
 * Backs a RecyclerView with a list of items plus an optional header, empty-state row and load-more
 * footer, mapping each adapter position to one of them by view type (1 header, -1 empty, -2
 * footer, 0 item). Items and a parallel list of checked flags are changed together by the add,
 * set, clear and remove methods, each of which redraws the whole list. Subclasses bind item rows
 * in bindItems and get the index into items with any header offset already taken off; the adapter
 * itself fills the built-in empty layouts and wires the footer click.
 */
package app.base.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priralia.onlink.R;

import app.base.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class FooterLoadAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    public EmptyClickListener emptyListener;
    public LoadMoreClickListener loadMoreListener;
    public LayoutInflater inflater;

    public int itemLayoutRes;
    /**
     * -1 means no layout: with it, an empty list shows no row at all, and no footer row is ever
     * counted.
     */
    public int emptyLayoutRes = -1;
    public int footerLayoutRes = -1;

    public String emptyText;
    public int emptyIconRes;
    public View headerView;
    /**
     * items and checkedStates pair up by index; addItem, addAll, setItems, clearItems and
     * removeItem each add or drop one false flag per item, so flag i describes item i.
     */
    public List<T> items = new ArrayList<>();
    //所有选中项,items中的某个item被选则，对应的那个index对应的view为true
    public List<Boolean> checkedStates = new ArrayList<>();
    //数据加载完成
    public boolean finished = true;

    /**
     * The inflater comes from the given context and serves every view type; finished starts true,
     * so no footer row appears until a caller sets it to false.
     */
    public FooterLoadAdapter(Context context, int itemLayoutRes) {
        new HashSet<>();
        this.itemLayoutRes = itemLayoutRes;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Called only for item rows; position is already an index into items, so 0 is the first item
     * even when a header sits at row 0.
     */
    public abstract void bindItems(ItemViewHolder holder, int position, List<T> items);

    public void setOnEmptyViewClickListener(EmptyClickListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    public void setOnLoadMoreClickListener(LoadMoreClickListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setLoadMoreLayout(int footerLayoutRes) {
        this.footerLayoutRes = footerLayoutRes;
    }

    public void setEmptyLayoutRes(int emptyLayoutRes) {
        this.emptyLayoutRes = emptyLayoutRes;
    }

    /**
     * Copies the given flags into the adapter's own list, so later edits to the argument are not
     * seen; null is ignored.
     */
    public void setCheckedStates(List<Boolean> checkedStates) {
        if (checkedStates != null) {
            this.checkedStates.clear();
            this.checkedStates.addAll(checkedStates);
            notifyDataSetChanged();
        }
    }

    /**
     * Sets flag index true and every other flag false, then redraws; an index outside the list
     * leaves every flag false, and an empty list does nothing.
     */
    public void selectOnly(int index) {
        if (this.checkedStates.size() > 0) {
            for (int i = 0; i < this.checkedStates.size(); i++) {
                if (i == index) {
                    this.checkedStates.set(i, true);
                } else {
                    this.checkedStates.set(i, false);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Like addAll, this adds an unchecked state for the new item.
     */
    public void addItem(T item) {
        if (item != null) {
            this.items.add(item);
            checkedStates.add(false);
            notifyDataSetChanged();
        }
    }

    /**
     * One false flag per new item keeps the pairing: 2 existing items plus 3 added gives new flags
     * at indexes 2 to 4.
     */
    public void addAll(List<T> list) {
        if (list != null) {
            this.items.addAll(list);
            for (int i = 0; i < list.size(); i++) {
                checkedStates.add(false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * checkedStates is cleared along with the items.
     */
    public void clearItems() {
        this.items.clear();
        checkedStates.clear();
        notifyDataSetChanged();
    }

    /**
     * position indexes checkedStates directly, not the adapter position, and one past the end
     * throws IndexOutOfBoundsException.
     */
    public boolean isChecked(int position) {
        return checkedStates.get(position);
    }

    @Override
    public int getItemCount() {
        // Example: a header, 3 items, a footer layout and finished false give 3 + 1 + 1 = 5 rows;
        // a header with 0 items and an empty layout gives 1 + 1 = 2.
        int count = items.size();
        if (headerView != null) {
            count++;
        }
        // The empty row and the footer row never appear together: one needs zero items, the other
        // at least one.
        if (items.size() == 0 && emptyLayoutRes != -1) {
            count += 1;
        }
        if (items.size() > 0 && footerLayoutRes != -1 && !finished) {
            count += 1;

        }
        return count;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Item rows fall through to the base adapter's type, which is 0, the value the grid span
        // lookup treats as a single cell.
        int count = items.size();

        if (headerView != null) {
            //占位，0给头部视图留着
            if (position == 0) {
                return 1;
            } else if (position > 0 && count == 0) {
                //无数据时显示空视图
                return -1;
            } else if (position >= count + 1 && !finished) {
                // With a header, items occupy positions 1 to count, so the footer is at count + 1;
                // 3 items put it at 4.
                return -2;
            } else {
                return super.getItemViewType(position);
            }
        } else {
            if (count == 0) {
                //无数据时显示空视图
                return -1;
            } else if (position >= count && !finished) {
                // Without a header items occupy 0 to count - 1, so the footer is at count.
                return -2;
            } else {
                return super.getItemViewType(position);
            }
        }
    }

    /**
     * Returns the live list, not a copy; edits through it skip notifyDataSetChanged and can break
     * the pairing with items.
     */
    public List<Boolean> getCheckedStates() {
        return checkedStates;
    }

    /**
     * Also the live list; the same caution applies.
     */
    public List<T> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // With a header, the position is shifted down by one for bindItems; header, empty and
        // footer rows fail these checks and never reach bindItems.
        if (headerView != null) {
            if (items.size() > 0 && position < items.size() + 1 && getItemViewType(position) != 1) {
                bindItems(holder, position - 1, items);
            }
        } else {
            if (items.size() > 0 && position < items.size()) {
                bindItems(holder, position, items);
            }
        }
        //空视图默认格式
        if (getItemViewType(position) == -1) {
            // Only the two built-in empty layouts are filled in, and both must hold views with ids
            // msg and icon; any other emptyLayoutRes is shown as inflated, with no text, icon or
            // click.
            switch (emptyLayoutRes) {
                //普通空视图
                case R.layout.item_empty_def:
                case R.layout.item_empty_icon_text: {
                    TextView textView = ((TextView) holder.getView(R.id.msg));
                    if (StringUtils.isNotEmpty(emptyText)) {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(emptyText);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                    // 0 means no icon was set, so the image from the layout stays.
                    if (emptyIconRes != 0) {
                        ImageView iconView = holder.getView(R.id.icon);
                        iconView.setImageResource(emptyIconRes);
                    }
                    // emptyListener is read when the row is clicked, so a listener set after
                    // binding still takes effect.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (emptyListener != null)
                                emptyListener.onClick();
                        }
                    });
                }
                break;
            }
        }
        //底部点击加载更多
        if (getItemViewType(position) == -2) {
            // The whole footer row acts as the load-more button; loadMoreListener is likewise read
            // at click time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadMoreListener != null)
                        loadMoreListener.onClick();
                }
            });
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Each special type gets its own layout only when that layout is set and, for the footer,
        // loading is unfinished; otherwise it falls through to the item layout. The header reuses
        // the one headerView instance instead of inflating a new view.
        if (viewType == -1 && emptyLayoutRes != -1) {
            view = inflater.inflate(emptyLayoutRes, parent, false);
        } else if (!finished && viewType == -2 && footerLayoutRes != -1) {
            view = inflater.inflate(footerLayoutRes, parent, false);
        } else if (viewType == 1) {
            view = headerView;
        } else {
            view = inflater.inflate(itemLayoutRes, parent, false);
        }
        return new ItemViewHolder(view);
    }

    public void removeItem(int position) {
        // The matching checked state is removed as well, so later states stay with their items.
        this.items.remove(position);
        // position indexes items, and an out-of-range value throws from List.remove before any
        // flag is touched; the size check skips the flag when the flag list is shorter.
        if (position < checkedStates.size()) {
            checkedStates.remove(position);
        }
        notifyDataSetChanged();
    }

    /**
     * 只选中其中一个
     */
    public void checkOnly(int checkedIndex) {
        // Same result as selectOnly but with no redraw, so the caller must notify; checkedIndex
        // equal to the size or negative leaves every flag false, and a larger one changes nothing.
        if (checkedStates != null && checkedStates.size() > 0) {
            if (checkedIndex <= checkedStates.size()) {
                for (int i = 0; i < checkedStates.size(); i++) {
                    if (i == checkedIndex) {
                        checkedStates.set(i, true);
                    } else {
                        checkedStates.set(i, false);
                    }
                }
            }
        }
    }


    /**
     * Changes one flag without redrawing; indexes at or past the end are ignored, while a negative
     * one throws from List.set.
     */
    public void setChecked(int checkedIndex, boolean checked) {
        if (checkedStates != null && checkedStates.size() > 0) {
            if (checkedIndex < checkedStates.size()) {
                checkedStates.set(checkedIndex, checked);
            }
        }
    }

    /**
     * Null or empty input leaves both lists empty, and the redraw still runs so the empty row can
     * appear.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        checkedStates.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
            for (int i = 0; i < items.size(); i++) {
                checkedStates.add(i, false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only if a GridLayoutManager is already set when the adapter
        // is attached; a manager set later gets the default of one span per row.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    //普通条目占一个单元格，头部、空视图和底部视图占满整行
                    return getItemViewType(position) == 0 ? 1 : gridManager.getSpanCount();
                }
            });
        }
    }

    /**
     * Neither listener takes arguments; the adapter calls them from row clicks only when one is
     * set.
     */
    public interface EmptyClickListener {
        void onClick();
    }

    public interface LoadMoreClickListener {
        void onClick();
    }
}
