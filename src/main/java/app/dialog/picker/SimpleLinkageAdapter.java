/*
 * Default level adapter that inflates item_picker rows, shows each item's name and shows the check
 * image only on the selected row. LinkagePickerDialog uses it when no AdapterFactory is given.
 */
package app.dialog.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priralia.onlink.R;

public class SimpleLinkageAdapter extends LinkageAdapter<SimpleLinkageAdapter.ItemViewHolder> {

  public SimpleLinkageAdapter(Context context) {
    super(context);
  }

  @Override
  public void bindItem(final ItemViewHolder holder, LinkageItem item, boolean selected) {
    holder.titleView.setText(item.getLinkageName());
    // GONE rather than INVISIBLE, so unselected rows keep no space for the check image.
    holder.checkView.setVisibility(selected ? View.VISIBLE : View.GONE);
  }

  @Override public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View layout = LayoutInflater.from(context)
        .inflate(R.layout.item_picker, parent, false);
    return new ItemViewHolder(layout);
  }

  /**
   * Inner non-static class that caches the name and check views, looked up once per inflated row.
   */
  public class ItemViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public ImageView checkView;

    public ItemViewHolder(View itemView) {
      super(itemView);

      titleView = itemView.findViewById(R.id.txt_name);
      checkView = itemView.findViewById(R.id.img_check);
    }
  }
}
