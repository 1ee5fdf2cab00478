/*
 * Holds one row view and caches child lookups by id, so repeated binds of a recycled row avoid
 * searching the view tree again.
 */
package app.base.recycler;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * A missing id stores null and is searched again on the next call; the cast is unchecked, so
     * asking for the wrong view type fails at the caller.
     */
    public <T extends View> T getView(int res) {
        View view = views.get(res);
        if (view == null) {
            view = itemView.findViewById(res);
            views.put(res, view);
        }
        return (T) view;
    }
}
