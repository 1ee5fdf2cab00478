/*
 * Shows smart list entries as single text rows in a drag-capable quick list, each row's text view
 * set from the entry's name; the constructor supplies no initial data.
 */
package app.base.recycler;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.SmartListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.DraggableModule;

public class SmartListAdapter extends BaseQuickAdapter<SmartListBean, BaseViewHolder> implements DraggableModule {

    public SmartListAdapter() {
        super(R.layout.item_text);
    }

    @Override
    public void convert(BaseViewHolder holder, SmartListBean s) {
        holder.setText(R.id.text, s.getName());
    }
}
