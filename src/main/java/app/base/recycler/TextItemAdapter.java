/*
 * Shows plain strings in a drag-capable quick list with the normal text item layout; the list
 * passed in is the initial data, and each string goes as is into view_5ba.
 */
package app.base.recycler;

import com.priralia.onlink.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.DraggableModule;

import java.util.List;

public class TextItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements DraggableModule {

    public TextItemAdapter(List<String> data) {
        super(R.layout.item_text_normal, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String s) {
        holder.setText(R.id.view_5ba, s);
    }
}
