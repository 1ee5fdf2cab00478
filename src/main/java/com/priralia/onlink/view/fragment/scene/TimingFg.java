/*
 * Shows the house's timers as a paged list with pull-to-refresh and load-more, and lets each row
 * open the timer editor, run the timer, or switch it on and off. The first page of 10 records
 * comes from loadData, which initView calls, and later pages come from the load-more listener
 * using the page field; showRecords then replaces or appends the adapter items. The scene_refresh
 * and timerRefreshFlag events trigger a refresh, but a scene change that arrives while the page is
 * not visible is held in needRefresh until setUserVisibleHint reports the page visible.
 * showExecuteDialog lists the actions of an executed timer.
 */
package com.priralia.onlink.view.fragment.scene;

import android.app.Dialog;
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
import com.priralia.onlink.bean.ExecuteTimerBean;
import com.priralia.onlink.bean.TimersPageBean;
import com.priralia.onlink.bean.json.ChangeTimerJson;
import com.priralia.onlink.view.activity.scene.TimerSetAc;
import com.priralia.onlink.widget.switchbottom.LSwitch;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.base.ui.BaseFragment;
import app.scene.callback.TimingExecuteCallback;
import app.scene.callback.TimingListCallback;
import app.scene.callback.TimingSwitchCallback;
import app.base.util.ActivityNavigator;
import app.base.util.ImageLoader;
import app.viewmodel.AutomationViewModel;
import app.base.vm.ViewModelHelper;

import java.util.List;

/**
 * 定时Fg
 */
public class TimingFg extends BaseFragment {

    @BindView(R.id.timer_rcy)
    public RecyclerView timer_rcy;
    @BindView(R.id.timer_refresh)
    public SmartRefreshLayout timer_refresh;

    /**
     * Built in initData as a TimerListAdapter; showRecords fills it with setItems for a first page
     * or addAll for a later one.
     */
    public FooterLoadAdapter<TimersPageBean.RecordsBean> adapter;
    /**
     * Assigned in createViewModel; loadData and the row listeners call through it, so it must be
     * set before initView runs.
     */
    public AutomationViewModel viewModel;

    /**
     * Next page number for load-more. Page 1 is always fetched by loadData, so this starts at 2
     * and a successful refresh puts it back to 2; nextPage is the only shown code that advances
     * it.
     */
    public int page = 2;
    /**
     * Two-valued flag: 2 means a scene_refresh arrived while the page was not visible and a
     * refresh is owed, 1 means nothing is pending.
     */
    public int needRefresh = 1;
    /**
     * Holds the last value passed to setUserVisibleHint and stays false until that is first
     * called.
     */
    public boolean visible = false;

    @Override
    public int getLayoutId() {
        return R.layout.fg_scene_timer;
    }

    @Override
    public void initView() {
        // The new house id is stored at once so every later request uses it. The reload runs now
        // only if the page is visible; otherwise it is deferred until setUserVisibleHint.
        LiveEventBus.get("scene_refresh", String.class).observe(this, houseId -> {
            this.houseId = houseId;
            if (visible) timer_refresh.autoRefresh();
            else needRefresh = 2;
        });

        // Any timerRefreshFlag event forces a refresh of the first page, whatever its Boolean
        // value.
        LiveEventBus.get("timerRefreshFlag", Boolean.class)
                .observe(this, flag -> timer_refresh.autoRefresh());


        // Initial fill without the refresh animation; with isRefresh false, page and the
        // no-more-data state are left as they are.
        loadData(false);
        timer_refresh.setOnRefreshListener(refreshLayout -> loadData(true));
        // Load-more requests page number page with size 10 and hands the fragment to
        // TimingListCallback; page is not advanced here.
        timer_refresh.setOnLoadMoreListener(refreshLayout -> viewModel.getTimerPage(new TimingListCallback(this), houseId, 10, page));
    }


    @Override
    public ViewModel createViewModel() {
        // Stores the view model in the field as well as returning it, so the rest of the fragment
        // can use viewModel directly.
        return viewModel = ViewModelHelper.getActivityViewModel(getActivity(), AutomationViewModel.class);
    }

    @Override
    public void initData() {
        (adapter = new TimerListAdapter(context, R.layout.item_timing) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<TimersPageBean.RecordsBean> itemList) {
                TimersPageBean.RecordsBean bean = itemList.get(position);
                ImageView timer_img = holder.getView(R.id.timer_img);
                TextView timer_name = holder.getView(R.id.timer_name);
                TextView timer_execute_tv = holder.getView(R.id.timer_execute_tv);
                ImageLoader.loadRound(TimingFg.this.getContext(), bean.getPic(), 8, timer_img);
                LSwitch timer_switch = holder.getView(R.id.timer_switch);
                // disabled 0 means the timer is active, so the switch shows checked; any other
                // value shows it off.
                if (bean.getDisabled() == 0) timer_switch.setChecked(true);
                else timer_switch.setChecked(false);
                timer_name.setText(bean.getName());

                // Tapping the row opens TimerSetAc with the timer id under the key timerId.
                holder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("timerId", bean.getId());
                    ActivityNavigator.startWithBundle(TimingFg.this.getActivity(), TimerSetAc.class, bundle);
                });

                // Inside this anonymous adapter, this is the adapter rather than the fragment, so
                // TimingExecuteCallback receives the adapter.
                timer_execute_tv.setOnClickListener(v ->
                        viewModel.executeTimer(new TimingExecuteCallback(this), houseId, bean.getId()));

                // The switch state is flipped by hand first. The request then asks for disabled 0
                // when the new state is checked and 1 when it is unchecked, and the switch itself
                // is passed to TimingSwitchCallback.
                timer_switch.setOnClickListener(v -> {
                    timer_switch.setChecked(!timer_switch.isChecked());

                    ChangeTimerJson json = new ChangeTimerJson();

                    if (timer_switch.isChecked()) json.setDisabled(0);
                    else json.setDisabled(1);

                    viewModel.modifyTimer(new TimingSwitchCallback(this, timer_switch), houseId, bean.getId(), json, false);
                });
            }
        }).setEmptyLayoutRes(R.layout.item_empty_list);
        timer_rcy.setLayoutManager(new LinearLayoutManager(context));
        timer_rcy.setAdapter(adapter);
        // Classic header and footer supply the pull and load-more indicators; both gestures are
        // then enabled.
        timer_refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(getContext()));
        timer_refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(getContext()));
        timer_refresh.setEnableRefresh(true);
        timer_refresh.setEnableLoadMore(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        // Runs the deferred refresh only when the page becomes visible with a scene change
        // pending, then resets the flag so it runs once.
        if (isVisibleToUser && needRefresh == 2) {
            timer_refresh.autoRefresh();
            needRefresh = 1;
        }
    }

    /**
     * 加载数据
     *
     * @param isRefresh 是否刷新
     */
    public final void loadData(boolean isRefresh) {
        // Always fetches page 1 with size 10 for the current houseId. On error, only a
        // user-started refresh needs its header closed, marked as failed.
        viewModel.getTimerPage(new Callback<BaseDataBean<TimersPageBean>>() {
            @Override
            public void onError(Throwable e) {
                if (isRefresh) timer_refresh.finishRefresh(false);
            }

            @Override
            public void onSuccess(BaseDataBean<TimersPageBean> bean) {
                // A successful refresh resets paging to 2 and clears no-more-data before the
                // records are applied, so a list that had reached its end can load more again.
                if (isRefresh) {//刷新时调用
                    page = 2;
                    timer_refresh.resetNoMoreData();
                    timer_refresh.finishRefresh(true);
                }
                // With isMore false, the first page replaces whatever the adapter held.
                showRecords(bean, false);
            }
        }, houseId, 10, 1);

    }

    /**
     * 显示解析数据
     *
     * @param isMore true 启用分页
     */
    public final void showRecords(BaseDataBean<TimersPageBean> bean, boolean isMore) {
        // Any code other than 200 changes nothing, leaving the current list on screen.
        if (bean.getCode() == 200) {
            // isLast marks the final page and stops further load-more; it is checked before the
            // items in both modes.
            if (bean.getData().isLast()) {
                timer_refresh.setNoMoreData(true);
            }
            // true appends a later page; false replaces the whole list.
            if (isMore) {
                adapter.addAll(bean.getData().getRecords());
            } else {
                adapter.setItems(bean.getData().getRecords());
            }
        }
    }

    /**
     * Row binder of the timer list; the row callbacks reach the fragment through timingFragment.
     */
    public abstract class TimerListAdapter extends FooterLoadAdapter<TimersPageBean.RecordsBean> {
        /**
         * Keeps the outer fragment reachable from code that only holds the adapter, such as the
         * row callbacks created with this.
         */
        public final TimingFg timingFragment = TimingFg.this;

        public TimerListAdapter(android.content.Context context, int itemLayoutRes) {
            super(context, itemLayoutRes);
        }
    }

    /**
     * Static hook that advances the load-more page number by one.
     */
    public static void nextPage(TimingFg fg) {
        fg.page++;
    }

    /**
     * Static hook that renders a page result under the same rules as showRecords.
     */
    public static void handlePageResult(TimingFg fg, BaseDataBean<TimersPageBean> bean, boolean isMore) {
        fg.showRecords(bean, isMore);
    }

    /**
     * Builds and shows a centred dialog titled with the timer name, listing each executed action's
     * target name and detail.
     */
    public void showExecuteDialog(ExecuteTimerBean bean) {
        final Dialog dialog = new Dialog(getActivity(), R.style.dialog_timer);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_timer_execute, null);
        dialog.setContentView(view);
        TextView dialog_ex_tv = view.findViewById(R.id.dialog_ex_tv);
        LinearLayout dialog_ex_close = view.findViewById(R.id.dialog_ex_close);
        RecyclerView dialog_ex_rcy = view.findViewById(R.id.dialog_ex_rcy);

        FooterLoadAdapter<ExecuteTimerBean.ActionsBean> exAdapter = new FooterLoadAdapter<ExecuteTimerBean.ActionsBean>(context, R.layout.item_execute) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<ExecuteTimerBean.ActionsBean> itemList) {
                ExecuteTimerBean.ActionsBean bean = itemList.get(position);
                TextView d_name = holder.getView(R.id.d_name);
                TextView d_status = holder.getView(R.id.d_status);
                d_name.setText(bean.getExecuteTargetName());
                d_status.setText(bean.getActionDetail());

            }
        };

        dialog_ex_rcy.setLayoutManager(new LinearLayoutManager(context));
        dialog_ex_rcy.setAdapter(exAdapter);

        exAdapter.setItems(bean.getActions());
        dialog_ex_tv.setText(bean.getName());
        // The close row dismisses the dialog and calls setWindowAlpha with 1.0F.
        dialog_ex_close.setOnClickListener(v -> {
            dialog.dismiss();
            setWindowAlpha(1.0F);
        });

        // The window attributes are changed after setContentView: full width, height fitted to the
        // content, and centred.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        // A tap outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
