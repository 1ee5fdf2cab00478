/*
 * Lists the automations of houseId, ten per page, with pull-to-refresh and load-more. loadData
 * fetches page 1, and showRecords either replaces the rows or appends a page; load-more hands its
 * reply to SceneAutoListCallback, while nextPage and dispatchBean let outside code advance the
 * page and deliver records. A scene_refresh event switches houseId and either refreshes at once
 * or, while the page is hidden, sets needRefresh so setUserVisibleHint refreshes later. Row taps
 * open SmartSetAc, run the automation or toggle it, and showExecuteDialog lists the actions of a
 * run.
 */
package com.priralia.onlink.view.fragment.scene;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.ExecuteSmartBean;
import com.priralia.onlink.bean.SceneSmartBean;
import com.priralia.onlink.bean.json.ChangeSmartJson;
import com.priralia.onlink.view.activity.scene.SmartSetAc;
import com.priralia.onlink.widget.switchbottom.LSwitch;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.ui.BaseFragment;
import app.base.util.ActivityNavigator;
import app.base.util.ImageLoader;
import app.base.vm.ViewModelHelper;
import app.scene.callback.SceneAutoExecuteCallback;
import app.scene.callback.SceneAutoListCallback;
import app.scene.callback.SceneAutoSwitchCallback;
import app.viewmodel.AutomationViewModel;

import java.util.List;

/**
 * Automation ("smart") list of the current house: pages of 10 with pull-to-refresh and load-more;
 * each row can be run, switched on or off, or opened for editing.
 */
public class SceneAutoFg extends BaseFragment {

    @BindView(R.id.smart_rcy)
    public RecyclerView smart_rcy;
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout smart_refresh;

    public AutomationViewModel viewModel;
    public FooterLoadAdapter<SceneSmartBean.RecordsBean> adapter;

    // next page to request when loading more; the first page comes from loadData
    public int page = 2;
    // 2 = a house change arrived while hidden and a refresh is owed on next visibility
    public int needRefresh = 1;
    /**
     * Starts false, so a house change that arrives before the first visibility call is deferred.
     */
    public boolean visible = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scene_auto;
    }

    @Override
    public ViewModel createViewModel() {
        return viewModel = ViewModelHelper.getActivityViewModel(getActivity(), AutomationViewModel.class);
    }

    @Override
    public void initView() {
        // The event's value becomes houseId, so every later page request, run and switch uses the
        // new house.
        LiveEventBus.get("scene_refresh", String.class).observe(this, houseId -> {
            this.houseId = houseId;
            // autoRefresh shows the header and fires the refresh listener, which calls
            // loadData(true).
            if (visible) smart_refresh.autoRefresh();
            else needRefresh = 2;
        });
        // Posted when an automation is added, edited, deleted or reordered.
        LiveEventBus.get("smartRefreshFlag", Boolean.class).observe(this, flag -> smart_refresh.autoRefresh());

        // The first load passes false: it leaves the refresh header and page alone, and page
        // already starts at 2.
        loadData(false);
        smart_refresh.setOnRefreshListener(refreshLayout -> loadData(true));
        // SceneAutoListCallback advances page and appends the records.
        smart_refresh.setOnLoadMoreListener(refreshLayout -> viewModel.getSmartPage(new SceneAutoListCallback(this), houseId, 10, page));
    }

    @Override
    public void initData() {
        // A concrete SmartListAdapter is used so that row callbacks created inside bindItems can
        // reach this fragment.
        adapter = new SmartListAdapter(context, R.layout.item_scene_auto) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<SceneSmartBean.RecordsBean> itemList) {
                SceneSmartBean.RecordsBean bean = itemList.get(position);
                ImageView smart_img = holder.getView(R.id.smart_img);
                TextView smart_name = holder.getView(R.id.smart_name);
                TextView smart_execute_tv = holder.getView(R.id.smart_execute_tv);
                LSwitch smart_switch = holder.getView(R.id.smart_switch);
                ImageLoader.loadRound(getContext(), bean.getPic(), 8, smart_img);
                // disabled 0 shows the switch on; any other value shows it off.
                smart_switch.setChecked(bean.getDisabled() == 0);
                smart_name.setText(bean.getName());

                // Listeners are set again on each bind, so a recycled row acts on the bean now at
                // its position.
                holder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("smartId", bean.getId());
                    ActivityNavigator.startWithBundle(getActivity(), SmartSetAc.class, bundle);
                });

                // Here this is the anonymous adapter, not the fragment, so the callback gets the
                // adapter.
                smart_execute_tv.setOnClickListener(v ->
                        viewModel.executeSmart(new SceneAutoExecuteCallback(this), houseId, bean.getId()));

                smart_switch.setOnClickListener(v -> {
                    // As in the scene and timer lists: the switch is flipped by hand and the
                    // request is built from its new state; the callback flips it back on failure.
                    smart_switch.setChecked(!smart_switch.isChecked());
                    ChangeSmartJson json = new ChangeSmartJson();
                    // Example: an enabled row shows on; a tap turns it off above, so the request
                    // sends disabled 1.
                    json.setDisabled(smart_switch.isChecked() ? 0 : 1);
                    viewModel.modifySmart(new SceneAutoSwitchCallback(this, smart_switch), houseId, bean.getId(), json, false);
                });
            }
        };
        // Shown when the list has no items, e.g. for a house with no automations.
        adapter.setEmptyLayoutRes(R.layout.item_empty_list);
        smart_rcy.setLayoutManager(new LinearLayoutManager(context));
        smart_rcy.setAdapter(adapter);
        smart_refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(getContext()));
        smart_refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(getContext()));
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Recorded first so a later scene_refresh knows whether to refresh at once or defer.
        visible = isVisibleToUser;
        // Runs the refresh deferred while the page was hidden, once.
        if (isVisibleToUser && needRefresh == 2) {
            smart_refresh.autoRefresh();
            // Back at 1, later visibility changes load nothing until another house change arrives
            // while hidden.
            needRefresh = 1;
        }
    }

    /**
     * Always requests page 1; a pull-to-refresh also restarts paging at page 2.
     */
    public final void loadData(boolean isRefresh) {
        viewModel.getSmartPage(new Callback<BaseDataBean<SceneSmartBean>>() {
            @Override
            public void onError(Throwable e) {
                // A failed first load leaves the list and the header untouched.
                if (isRefresh) smart_refresh.finishRefresh(false);
            }

            @Override
            public void onSuccess(BaseDataBean<SceneSmartBean> bean) {
                if (isRefresh) {
                    // Page 1 has just arrived, so load-more restarts at page 2; resetting
                    // no-more-data reopens the footer if an earlier reply was the last page.
                    page = 2;
                    smart_refresh.resetNoMoreData();
                    smart_refresh.finishRefresh(true);
                }
                // Both the first load and a refresh replace the rows rather than append.
                showRecords(bean, false);
            }
        }, houseId, 10, 1);
    }

    /**
     * Codes other than 200 leave the list as it is. isMore appends a page; otherwise the list is
     * replaced.
     */
    public final void showRecords(BaseDataBean<SceneSmartBean> bean, boolean isMore) {
        if (bean.getCode() == 200) {
            // The server's last flag, not the record count, decides when the footer stops loading.
            if (bean.getData().isLast()) {
                smart_refresh.setNoMoreData(true);
            }
            if (isMore) {
                // Load-more pages are appended in the order their replies are handled.
                adapter.addAll(bean.getData().getRecords());
            } else {
                adapter.setItems(bean.getData().getRecords());
            }
        }
    }

    /**
     * Shows the actions of an executed automation; only the confirm area closes it.
     */
    public void showExecuteDialog(ExecuteSmartBean bean) {
        // Built anew for each run, with its own adapter over the returned actions.
        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.content_execute_scene, null);
        dialog.setContentView(content);
        TextView title_tv = content.findViewById(R.id.scene_title_tv);
        LinearLayout confirm_layout = content.findViewById(R.id.confirm_tv);
        RecyclerView execute_rcy = content.findViewById(R.id.execute_scene_rcy);
        // Each row shows the target name and action detail of one returned action.
        FooterLoadAdapter<ExecuteSmartBean.ActionsBean> actionAdapter = new FooterLoadAdapter<ExecuteSmartBean.ActionsBean>(context, R.layout.item_execute_action) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<ExecuteSmartBean.ActionsBean> items) {
                ExecuteSmartBean.ActionsBean actionsBean = items.get(position);
                TextView execute_device_tv = holder.getView(R.id.execute_device_tv);
                TextView execute_action_tv = holder.getView(R.id.execute_action_tv);
                execute_device_tv.setText(actionsBean.getExecuteTargetName());
                execute_action_tv.setText(actionsBean.getActionDetail());
            }
        };
        execute_rcy.setLayoutManager(new LinearLayoutManager(context));
        execute_rcy.setAdapter(actionAdapter);
        actionAdapter.setItems(bean.getActions());
        title_tv.setText(bean.getName());
        // Dismissing also sets the window alpha back to fully opaque.
        confirm_layout.setOnClickListener(v -> {
            dialog.dismiss();
            setWindowAlpha(1f);
        });
        Window dialogWindow = dialog.getWindow();
        // The dialog sits centered, full width and as tall as its content.
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Row binder of the automation list; the row callbacks reach the fragment through
     * sceneAutoFragment.
     */
    public abstract class SmartListAdapter extends FooterLoadAdapter<SceneSmartBean.RecordsBean> {
        /**
         * Holds the enclosing fragment for callbacks built inside bindItems, where this is the
         * adapter.
         */
        public final SceneAutoFg sceneAutoFragment = SceneAutoFg.this;

        public SmartListAdapter(Context context, int itemLayoutRes) {
            super(context, itemLayoutRes);
        }
    }

    /**
     * Advances the load-more page by one; e.g. from 2 to 3, so the next request covers records 21
     * to 30.
     */
    public static void nextPage(SceneAutoFg fg) {
        fg.page++;
    }

    /**
     * Lets a reply handled outside the fragment reach showRecords; isMore true appends, false
     * replaces.
     */
    public static void dispatchBean(SceneAutoFg fg, BaseDataBean<SceneSmartBean> bean, boolean isMore) {
        fg.showRecords(bean, isMore);
    }
}
