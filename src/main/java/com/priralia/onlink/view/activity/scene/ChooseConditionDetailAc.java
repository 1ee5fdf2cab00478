/*
 * Shows a checkable list of five fixed labels under a title taken from the caller's name extra,
 * with a confirm button in the title bar. Each row is drawn by an anonymous FooterLoadAdapter
 * whose bindItems sets the label and sets the box from isChecked(position). A tap on the row or
 * the box calls selectOnly(position) and checks that box. The items are filled once, in
 * populateItems, after the adapter exists.
 */
package com.priralia.onlink.view.activity.scene;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.SmartDetailBean;
import com.priralia.onlink.bean.TypeDetailBean;
import com.priralia.onlink.view.activity.base.BaseAc;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseConditionDetailAc extends BaseAc {

    @BindView(R.id.center_tv)
    public TextView title_center_tv;
    @BindView(R.id.right_tv)
    public TextView title_right_tv;
    @BindView(R.id.choose_type_detail_rcy)
    public RecyclerView choose_type_detail_rcy;

    public List<TypeDetailBean> items = new ArrayList<>();
    public FooterLoadAdapter<TypeDetailBean> adapter;
    public String targetName;

    @Override
    public int getLayoutId() {
        return R.layout.choose_condition_detail_layout;
    }

    @Override
    public void initView() {
        // name is the row label that ChooseConditionAc passed. It is null if the screen is opened
        // without it, and setText then shows an empty title.
        targetName = getIntent().getStringExtra("name");
        getIntent().getStringExtra("targetActionCode");
        title_center_tv.setText(targetName);
        // The right title slot is made visible here to act as the confirm button, and OnClick
        // handles its taps.
        title_right_tv.setText(R.string.determine);
        title_right_tv.setVisibility(View.VISIBLE);

        adapter = new FooterLoadAdapter<TypeDetailBean>(this
                , R.layout.item_condition_detail_rcy) {
            @Override
            public void bindItems(@NonNull ItemViewHolder baseViewHolder, int position, @NonNull List<TypeDetailBean> typeDetailBeans) {
                TypeDetailBean typeDetailBean = typeDetailBeans.get(position);
                TextView name_tv = baseViewHolder.getView(R.id.name_tv);
                CheckBox select_iv = baseViewHolder.getView(R.id.select_iv);
                name_tv.setText(typeDetailBean.getType_detail_name());
                // The box state is read from the adapter's isChecked for this position rather than
                // from the bean.
                select_iv.setChecked(isChecked(position));

                // Tapping the row or the box selects this entry
                baseViewHolder.itemView.setOnClickListener(v -> {
                    selectOnly(position);
                    select_iv.setChecked(true);
                });

                select_iv.setOnClickListener(v -> {
                    selectOnly(position);
                    select_iv.setChecked(true);
                });
            }
        };
        choose_type_detail_rcy.setLayoutManager(new LinearLayoutManager(this));
        choose_type_detail_rcy.setAdapter(adapter);
        populateItems();
    }

    public final void populateItems() {
        // Each entry is created with false, and the same five entries are used for every caller.
        items.add(new TypeDetailBean("晴天", false));
        items.add(new TypeDetailBean("阴天", false));
        items.add(new TypeDetailBean("雨天", false));
        items.add(new TypeDetailBean("雪天", false));
        items.add(new TypeDetailBean("霾天", false));
        // Relies on adapter having been created in initView, so populateItems must not run before
        // that point.
        adapter.setItems(items);
    }

    @OnClick({R.id.back_view, R.id.right_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.right_tv:
                new SmartDetailBean.ConditionsBean();
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Nullable
    @Override
    public ViewModel initViewModel() {
        return null;
    }
}
