/*
 * Lists home scenes in a drag-capable quick list, writing each scene's name into the text view of
 * the shared text item layout; the constructor supplies no initial data.
 */
package app.base.recycler;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.HomeSceneBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.DraggableModule;

public class SceneAdapter extends BaseQuickAdapter<HomeSceneBean, BaseViewHolder> implements DraggableModule {

    public SceneAdapter() {
        super(R.layout.item_text);
    }

    @Override
    public void convert(BaseViewHolder holder, HomeSceneBean s) {
        holder.setText(R.id.text, s.getName());
    }
}
