/*
 * A static help screen that lists eleven topics, each of which expands to show its detail text.
 * initData builds every topic collapsed from string resources and hands the list to the adapter
 * created in initView. Each topic row binds its own nested RecyclerView of detail strings. Tapping
 * a row flips the topic's select flag and rebinds that row, which swaps the arrow icon and shows
 * or hides the details.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.HelpCenterBean;
import com.priralia.onlink.view.activity.base.BaseAc;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HelpCenterAc extends BaseAc {

    @BindView(R.id.title_center_tv)
    public TextView title_center_tv;
    @BindView(R.id.help_rcy)
    public RecyclerView help_rcy;
    public FooterLoadAdapter<HelpCenterBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.ac_help_center;
    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }

    @OnClick({R.id.back_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void initView() {

        title_center_tv.setText(getString(R.string.设置_帮助中心));
        // The outer adapter binds one HelpCenterBean per row, with a header title, an arrow icon
        // and a nested detail list.
        adapter = new FooterLoadAdapter<HelpCenterBean>(this, R.layout.rv_help_center_item) {
            @Override
            public void bindItems(ItemViewHolder viewHolder, int position, List<HelpCenterBean> items) {
                HelpCenterBean mainBean = items.get(position);
                TextView typeNameTv = viewHolder.getView(R.id.type_name_tv);
                ImageView selectImg = viewHolder.getView(R.id.select_img);
                RecyclerView detailRcy = viewHolder.getView(R.id.detail_rcy);

                typeNameTv.setText(mainBean.getTypeName());
                // A new child adapter is built on every bind, so a recycled row always shows the
                // current bean's detail strings.
                FooterLoadAdapter<String> childrenAdapter = new FooterLoadAdapter<String>(HelpCenterAc.this, R.layout.rv_help_center_item_content) {
                    @Override
                    public void bindItems(ItemViewHolder viewHolder, int position, List<String> items) {
                        ((TextView) viewHolder.getView(R.id.content_tv)).setText(items.get(position));
                    }
                };
                detailRcy.setLayoutManager(new LinearLayoutManager(HelpCenterAc.this));
                detailRcy.setAdapter(childrenAdapter);
                childrenAdapter.setItems(mainBean.getDetail());
                // A selected topic shows the white arrow with its details visible. An unselected
                // one shows the plain arrow with the details GONE, so they take up no space.
                if (mainBean.isSelect()) {
                    //选中的图标
                    Glide.with(HelpCenterAc.this.context).load(R.mipmap.icon_you_white).into(selectImg);
                    detailRcy.setVisibility(View.VISIBLE);
                } else {
                    Glide.with(HelpCenterAc.this.context).load(R.mipmap.icon_you).into(selectImg);
                    detailRcy.setVisibility(View.GONE);
                }
                // Flips the bean's flag and rebinds just this row through notifyItemChanged. The
                // position used is the one captured when the row was bound.
                viewHolder.itemView.setOnClickListener(view -> {
                    mainBean.setSelect(!mainBean.isSelect());
                    notifyItemChanged(position);
                });
            }
        };

        help_rcy.setLayoutManager(new LinearLayoutManager(this));
        help_rcy.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Each topic starts collapsed with exactly one detail string. For example, tapping the
        // first row sets its flag to true and shows its single line. Needs initView to have run
        // first, because adapter is created there.
        List<HelpCenterBean> list = new ArrayList<>();
        list.add(new HelpCenterBean(getString(R.string.帮助_如何使用), false, Arrays.asList(new String[]{getString(R.string.帮助_如何使用_1)})));
        list.add(new HelpCenterBean(getString(R.string.帮助_如何介绍), false, Arrays.asList(new String[]{getString(R.string.帮助_如何介绍_1)})));
        list.add(new HelpCenterBean(getString(R.string.帮助_病例上传), false, Arrays.asList(new String[]{getString(R.string.帮助_病例上传_1)})));
        list.add(new HelpCenterBean(getString(R.string.帮助_查询预约), false, Arrays.asList(new String[]{getString(R.string.帮助_查询预约_1)})));
        list.add(new HelpCenterBean(getString(R.string.帮助_如何报告), false, Arrays.asList(new String[]{getString(R.string.帮助_如何报告_1)})));
        list.add(new HelpCenterBean(getString(R.string.帮助_如何拨打), false, Arrays.asList(new String[]{getString(R.string.帮助_如何拨打_1)})));
        list.add(new HelpCenterBean(getString(R.string.帮助_我的病例), false, Arrays.asList(new String[]{getString(R.string.帮助_我的病例_1)})));
        list.add(new HelpCenterBean(getString(R.string.帮助_如何收费), false, Arrays.asList(new String[]{getString(R.string.帮助_如何收费_1)})));
        list.add(new HelpCenterBean(getString(R.string.帮助_基本信息), false, Arrays.asList(new String[]{getString(R.string.帮助_基本信息_1)})));
        list.add(new HelpCenterBean(getString(R.string.帮助_个人设置), false, Arrays.asList(new String[]{getString(R.string.帮助_个人设置_1)})));
        list.add(new HelpCenterBean(getString(R.string.帮助_通知类型), false, Arrays.asList(new String[]{getString(R.string.帮助_通知类型_1)})));
        adapter.setItems(list);
    }
}
