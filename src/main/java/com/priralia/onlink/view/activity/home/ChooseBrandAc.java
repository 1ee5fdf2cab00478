/*
 * Shows the brands for the device type passed in, grouped under index letters, and opens
 * ChooseBrandModelAc for the tapped brand. Each load builds a lettered copy of the fetched brands
 * and sorts it with BrandComparator. It then replaces the adapter's items and swaps in a new
 * BrandIndexDecoration built from the same sorted list. The type, device id and infrared
 * sub-device id from the intent are forwarded with the brand's root and name. Pull refresh reloads
 * the full list; load-more is turned off.
 */
package com.priralia.onlink.view.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BrandBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;
import decoration.BrandComparator;
import decoration.BrandIndexDecoration;
import decoration.PinyinConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 品牌选取
 */

public class ChooseBrandAc extends BaseAc {

    @BindView(R.id.brand_rcy)
    RecyclerView brand_rcy;
    @BindView(R.id.brand_refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.center_tv)
    TextView center_tv;

    private SmartHomeViewModel brandViewModel;
    private FooterLoadAdapter<BrandBean> brandAdapter;
    /**
     * Draws the letter group headers; rebuilt on every load because it is built from the brand
     * list of that load.
     */
    private BrandIndexDecoration letterDecoration; //分组 界面实现
    private List<BrandBean> brandList = new ArrayList<>(); //品牌集合
    /**
     * Ordering for brandList; the decoration is given the list after sorting, so headers follow
     * this order.
     */
    private BrandComparator brandComparator; //品牌排序规则

    private String deviceType; //传过来的设备类型
    private String deviceId;//设备id
    private String infraredDeviceId; // 红外网关子设备id

    @OnClick({R.id.back})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public ViewModel initViewModel() {
        brandViewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return brandViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_choosebrand;
    }

    @Override
    public void initData() {
        loadBrands(false);
        refresh.setOnRefreshListener(refreshLayout -> loadBrands(true));
    }

    @Override
    public void initView() {
        // Read before the first load, because loadBrands sends deviceType and the row click
        // forwards all three values.
        deviceType = getIntent().getStringExtra("type");
        deviceId = getIntent().getStringExtra("deviceId");
        infraredDeviceId = getIntent().getStringExtra("infraredDeviceId");
        center_tv.setText(getString(R.string.choose_brand));
        brandComparator = new BrandComparator();
        brandAdapter = new FooterLoadAdapter<BrandBean>(this, R.layout.item_brand) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, final List<BrandBean> items) {
                final BrandBean item = items.get(position);
                TextView brand_tv = holder.getView(R.id.brand_tv);
                brand_tv.setText(item.getNamech());
                // Passes the brand's root as "brand" and its Chinese name as "brand_name", along
                // with the three ids received by this screen.
                holder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", deviceType);
                    bundle.putString("brand", item.getRoot());
                    bundle.putString("brand_name", item.getNamech());
                    bundle.putString("deviceId", deviceId);
                    bundle.putString("infraredDeviceId", infraredDeviceId);
                    ActivityNavigator.startWithBundle(ChooseBrandAc.this.context, ChooseBrandModelAc.class, bundle);
                });
            }
        };
        brand_rcy.setLayoutManager(new LinearLayoutManager(this));
        brand_rcy.setAdapter(brandAdapter);
        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
        refresh.setEnableRefresh(true);
        // The brand request has no paging, so one load returns the full list.
        refresh.setEnableLoadMore(false);
    }

    //品牌列表数据 --按首字母分类 添加分组头
    private List<BrandBean> buildLetterBrands(List<BrandBean> datas) {
        // Builds new BrandBean objects carrying name, models, root and English name, so the
        // fetched items are not the ones shown.
        List<BrandBean> letter_datas = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            BrandBean brand = new BrandBean();
            brand.setNamech(datas.get(i).getNamech());
            brand.setModels(datas.get(i).getModels());
            brand.setRoot(datas.get(i).getRoot());
            brand.setNameen(datas.get(i).getNameen());
            // The index letter is the first pinyin character of the Chinese name, upper-cased. For
            // example, pinyin starting with "g" gives "G", and any first character outside A-Z is
            // grouped under "#".
            String letter = PinyinConverter.toPinyin(datas.get(i).getNamech()).substring(0, 1).toUpperCase();
            if (letter.matches("[A-Z]")) {
                brand.setLetters(letter.toUpperCase());
            } else {
                brand.setLetters("#");
            }
            letter_datas.add(brand);
        }
        return letter_datas;
    }


    //获取列表数据
    private void loadBrands(boolean isReffresh) {
        // Loads the brands for deviceType and rebuilds the list and letter headers from the reply.
        brandViewModel.loadBrands(new Callback<List<BrandBean>>() {
            @Override
            public void onSuccess(List<BrandBean> data) {
                // The refresh animation ends only for a pull refresh; the first load has none
                // running.
                if (isReffresh) {
                    refresh.finishRefresh(true);
                }
                brandList = buildLetterBrands(data);
                Collections.sort(brandList, brandComparator); //排序
                brandAdapter.setItems(brandList);
                // The old decoration is removed before the new one is added, otherwise each
                // refresh would draw another set of headers over the list.
                if (letterDecoration != null) { //清除已缓存界面
                    brand_rcy.removeItemDecoration(letterDecoration);
                }
                letterDecoration = new BrandIndexDecoration(context, brandList);
                brand_rcy.addItemDecoration(letterDecoration);
            }

            @Override
            public void onError(Throwable t) {
                if (isReffresh) {
                    refresh.finishRefresh(false);
                }
                // On failure the previous list and headers stay in place and only a toast is
                // shown.
                CustomToast.showText(context, getString(R.string.getbrands_fail));
            }
        }, deviceType);
    }
}
