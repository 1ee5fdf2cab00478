/*
 * Lists music devices with a checkbox per row, letting the user toggle each row's selection. The
 * adapter binds the name, the id with floor and room, and the checkbox from the bean's select
 * flag. A checkbox tap flips that flag, redraws the list and recounts the selected rows to update
 * allSelected. The back arrow closes the screen.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.music.MusicDeviceBean;
import com.priralia.onlink.view.activity.base.BaseAc;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.StringUtils;

import java.util.List;

public class MusicConfigAc extends BaseAc {

    @BindView(R.id.tv)
    public TextView tv;
    @BindView(R.id.music_config_rcy)
    public RecyclerView music_config_rcy;
    public FooterLoadAdapter<MusicDeviceBean> musicAdapter;
    /**
     * Recomputed after every checkbox tap from the count of selected items.
     */
    public boolean allSelected = false;

    @OnClick({R.id.back_iv, R.id.confirm})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.confirm:
                break;
        }
    }

    @Override
    public void initView() {
        musicAdapter = new FooterLoadAdapter<MusicDeviceBean>(this, R.layout.item_music_config) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<MusicDeviceBean> items) {
                MusicDeviceBean bean = items.get(position);
                TextView device_name_tv = holder.getView(R.id.device_name_tv);
                TextView device_sn_tv = holder.getView(R.id.device_sn_tv);
                TextView device_status_tv = holder.getView(R.id.device_status_tv);
                CheckBox musicCB = holder.getView(R.id.musicCB);
                // Set from the bean on every bind, so a recycled row never keeps another device's
                // check mark.
                musicCB.setChecked(bean.isSelect());
                device_sn_tv.setTextColor(getColor(R.color.colorBlack333333));
                device_name_tv.setText(bean.getName());
                // Floor and room are appended only when at least one is non-empty. Id "A1", floor
                // "F2" and room "Hall" read "A1(F2/Hall)", and an empty floor gives "A1(/Hall)".
                if (StringUtils.isEmpty(bean.getFloorName()) && StringUtils.isEmpty(bean.getRoomName())) {
                    device_sn_tv.setText(bean.getId());
                } else {
                    device_sn_tv.setText(bean.getId() + "(" + bean.getFloorName() + "/" + bean.getRoomName() + ")");
                }
                musicCB.setOnClickListener(v -> {
                    // The bean holds the state. After the flip, notifyDataSetChanged rebinds the
                    // rows so each checkbox is set again from its bean. The count then scans every
                    // item, not only this one.
                    bean.setSelect(!bean.isSelect());
                    notifyDataSetChanged();
                    int count = 0;
                    for (MusicDeviceBean musicDeviceBean : musicAdapter.getItems()) {
                        if (musicDeviceBean.isSelect()) {
                            count++;
                        }
                    }
                    if (count > 0) {
                        allSelected = false;
                    } else {
                        allSelected = true;
                    }
                });
                holder.getView(R.id.music_config_rl).setOnClickListener(view -> {

                });
            }

        };
        music_config_rcy.setLayoutManager(new LinearLayoutManager(this));
        music_config_rcy.setAdapter(musicAdapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finish();

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_music_config;
    }

    @Override
    public void initData() {

    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }
}
