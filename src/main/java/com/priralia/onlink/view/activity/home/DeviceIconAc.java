/*
 * Shows a 4-column, paged grid of icons for the icon type given in the intent and returns the
 * tapped icon to the caller. initData loads page 1 through loadPage; pull-to-refresh calls
 * loadPage again, and load-more fetches page `page`, each request asking for 32 items. Both paths
 * pass the result to renderPage, which replaces or appends the items and turns off further loading
 * on the last page. Tapping an icon sets result code 100 with "iconUrl" and "iconUrlSelected"
 * extras and finishes.
 */
package com.priralia.onlink.view.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceIconBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * @Name: DeviceIconAc
 * @Description: 设备图标
 */
public class DeviceIconAc extends BaseAc {

  public SmartHomeViewModel viewModel;
  public FooterLoadAdapter<DeviceIconBean.RecordsBean> iconAdapter;
  @BindView(R.id.refresh)
  public SmartRefreshLayout refresh;
  @BindView(R.id.device_icon_rcy)
  public RecyclerView device_icon_rcy;
  @BindView(R.id.center_tv)
  public TextView center_tv;
  /**
   * Read from the "iconType" intent extra in initView and sent with every icon request.
   */
  public String iconType;
  /**
   * Next page for load-more. It starts at 2 because the first load fetches page 1, is reset to 2
   * by a successful refresh, and goes up by one after each successful load-more.
   */
  public int page = 2;

  @OnClick({R.id.back})
  public void OnClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_device_icon;
  }

  @Override
  public void initData() {
    // 网络请求加载数据 首次进入页面
    loadPage(false);
    // 刷新监听
    refresh.setOnRefreshListener(refreshLayout -> loadPage(true));
    // 加载更多监听
    refresh.setOnLoadMoreListener(refreshLayout -> {
      // page is only incremented after a 200 response, so a failed load-more asks for the same
      // page again next time.
      viewModel.loadDeviceIcons(new Callback<BaseDataBean<DeviceIconBean>>() {
        @Override
        public void onSuccess(BaseDataBean<DeviceIconBean> v) {
          if (v.getCode() == 200) {
            page++;
            refresh.finishLoadMore(true);
            renderPage(v.getData(), true);
          } else {
            refresh.finishLoadMore(false);
          }
        }

        @Override
        public void onError(Throwable e1) {
          refresh.finishLoadMore(false);
        }
      }, iconType, 32, page);
    });
  }

  /**
   * 加载单个分页
   *
   * @Param isRefreshing true 刷新
   */
  public final void loadPage(boolean isRefreshing) {
    viewModel.loadDeviceIcons(new Callback<BaseDataBean<DeviceIconBean>>() {
      @Override
      public void onSuccess(BaseDataBean<DeviceIconBean> v) {
        if (v.getCode() == 200) {
          // 首次进入不执行这个 下拉刷新时执行
          if (isRefreshing) {
            // 刷新
            page = 2;
            refresh.resetNoMoreData();
            refresh.finishRefresh(true);
          }
          renderPage(v.getData(), false);
        } else if (isRefreshing) {
          refresh.finishRefresh(false);
        }
      }

      @Override
      public void onError(Throwable e1) {
        if (isRefreshing){
          // 刷新
          refresh.finishRefresh(false);
        }
      }
    }, iconType, 32, 1);
  }

  /**
   * 單個分页渲染结果
   *
   * @Param append true 加载更多
   */
  public final void renderPage(DeviceIconBean data, boolean append) {
    // Marks the last page before the items are added, so the footer stops offering load-more once
    // the final page is shown.
    if (data.isLast()){
      // 最后一页
      refresh.setNoMoreData(true);
    }
    if (append) {
      // 加载更多 数据添加到后面
      iconAdapter.addAll(data.getRecords());
    } else {
      iconAdapter.setItems(data.getRecords());
    }
  }

  @Override
  public void initView() {
    iconType = getIntent().getStringExtra("iconType");
    iconAdapter = new FooterLoadAdapter<DeviceIconBean.RecordsBean>(this, R.layout.item_device_icon) {
      @Override
      public void bindItems(ItemViewHolder holder, int position, List<DeviceIconBean.RecordsBean> items) {
        DeviceIconBean.RecordsBean recordsBean = items.get(position);
        ImageView item_icon_iv = holder.getView(R.id.item_icon_iv);
        Glide.with(DeviceIconAc.this.context)
                .load(recordsBean.getIcon())
                .centerCrop()
                .into(item_icon_iv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            String iconUrl = recordsBean.getIcon();
            String iconUrlSelected = recordsBean.getIconSelected();
            Intent intent = new Intent();
            intent.putExtra("iconUrl", iconUrl);
            intent.putExtra("iconUrlSelected", iconUrlSelected);
            // Result code 100 carries both icon URLs back to the activity that started this one.
            setResult(100, intent);
            finish();
          }
        });
      }
    };
    // Four icons per row.
    device_icon_rcy.setLayoutManager(new GridLayoutManager(this, 4));
    // Shown while the adapter has no items, e.g. after the first page comes back empty.
    iconAdapter.setEmptyLayoutRes(R.layout.item_no_data);
    device_icon_rcy.setAdapter(iconAdapter);
    refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
    refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
    refresh.setEnableRefresh(true);
    refresh.setEnableLoadMore(true);
  }

  @Override
  public ViewModel initViewModel() {
    viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
    return viewModel;
  }

  /**
   * Post-increment: returns the current page and then advances it, e.g. page 2 returns 2 and
   * leaves 3.
   */
  public static int nextPage(DeviceIconAc ac) {
    return ac.page++;
  }

  /**
   * Static route to renderPage for code that holds only the activity.
   */
  public static void loadPageResult(DeviceIconAc ac, DeviceIconBean data, boolean append) {
    ac.renderPage(data, append);
  }
}
