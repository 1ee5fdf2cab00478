package app.base.recycler;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.TimerBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import e.c.a.a.a.i.d_2;

/**
 * Shows each timer name in an item_text row.
 */
public class TimerAdapter extends BaseQuickAdapter<TimerBean, BaseViewHolder> implements d_2 {

    public TimerAdapter() {
        super(R.layout.item_text);
    }

    @Override
    public void convert(BaseViewHolder holder, TimerBean s) {
        holder.setText(R.id.text, s.getName());
    }
}
