/*
 * Base RecyclerView adapter for one level of a linkage picker. It keeps the item list and the
 * selected position and item, and leaves row drawing to bindItem. On a row click it records the
 * selection, reports level, position and item to the ItemSelectListener, then redraws every row so
 * the old check mark clears.
 */
package app.dialog.picker;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class LinkageAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

  public int level;

  public Context context;

  /**
   * The value -1, set by setItems, means nothing is selected, because no row position equals it.
   */
  public int selectedPosition;

  public LinkageItem selectedItem;

  public List<LinkageItem> items;

  public ItemSelectListener listener;

  public LinkageAdapter(Context context) {
    this.context = context;
    this.items = new ArrayList<>();
  }

  /**
   * Replaces the list and clears the selection, so any selection must be set after this call.
   */
  public void setItems(List<LinkageItem> items) {
    this.items = items;
    this.selectedPosition = -1;
    this.selectedItem = null;
    notifyDataSetChanged();
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public abstract void bindItem(T holder, LinkageItem item, boolean selected);

  @Override
  public int getItemCount() {
    return items.size();
  }

  public LinkageItem getSelectedItem() {
    return selectedItem;
  }

  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }

  public void setSelectedItem(LinkageItem item) {
    this.selectedItem = item;
  }

  @Override
  public void onBindViewHolder(T holder, int position) {
    bindItem(holder, items.get(position), position == selectedPosition);
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Reads the position at click time, not the bound one, which can be stale after list
          // changes; NO_POSITION means the holder is being removed.
          int clickedPosition = holder.getAdapterPosition();
          if (clickedPosition == RecyclerView.NO_POSITION) {
            return;
          }
          selectedPosition = clickedPosition;
          selectedItem = items.get(selectedPosition);
          if (listener != null) {
            listener.onItemSelected(level, selectedPosition, items.get(selectedPosition));
          }
          // Redraws all rows because both the old and the new selected row change.
          notifyDataSetChanged();
        }
      });
  }

  public void setOnItemClickListener(ItemSelectListener listener) {
    this.listener = listener;
  }

  public interface ItemSelectListener {
      void onItemSelected(int tabIndex, int selectedPosition, LinkageItem selectedItem);
  }

}
