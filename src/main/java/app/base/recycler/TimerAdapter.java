/*
 * Lists timers in a drag-capable quick list, writing each timer's name into the text view of the
 * shared text item layout; the constructor supplies no initial data.
 */
package app.base.recycler;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.TimerBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.DraggableModule;

public class TimerAdapter extends BaseQuickAdapter<TimerBean, BaseViewHolder> implements DraggableModule {

    public TimerAdapter() {
        super(R.layout.item_text);
    }

    @Override
    public void convert(BaseViewHolder holder, TimerBean s) {
        holder.setText(R.id.text, s.getName());
    }
}
