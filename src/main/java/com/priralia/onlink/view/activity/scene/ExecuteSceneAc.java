/*
 * Lets the user pick one scene from a paged list fetched through the view model, choose a delay in
 * minutes and seconds, and return a single scene-execution action to the caller. initView builds
 * the list adapter and the refresh layout, and initData loads page 1 and wires pull-to-refresh and
 * load-more. The adapter's click handlers, the reload path and the delay dialog share the picked
 * scene through sceneId, sceneName and selectedPosition. The done button opens the delay dialog
 * only after a scene is picked, and confirming returns the action under smartActionsList with
 * result code 100.
 */
package com.priralia.onlink.view.activity.scene;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.SceneSceneBean;
import com.priralia.onlink.bean.SmartDetailBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zyyoona7.picker.OptionsPickerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.base.recycler.ItemViewHolder;
import app.base.recycler.FooterLoadAdapter;
import app.base.http.Callback;
import app.base.util.ImageLoader;
import app.base.util.StringUtils;
import app.base.util.CustomToast;
import app.viewmodel.AutomationViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 手动->执行场景
 */
public class ExecuteSceneAc extends BaseAc {

    /**
     * Obtained in initViewModel; loadScenes and the load-more listener both call getScenePage on
     * it, so it must exist before they run.
     */
    public AutomationViewModel viewModel;
    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.right_tv)
    public TextView right_tv;
    @BindView(R.id.scene_refresh)
    public SmartRefreshLayout scene_refresh;
    @BindView(R.id.scene_rcy)
    public RecyclerView scene_rcy;

    /**
     * page is the next page for load-more. It starts at 2 because loadScenes always fetches page
     * 1, rises by one after each load-more that returns code 200, and goes back to 2 after a
     * successful refresh. Example: after the first load page is 2; one load-more requests page 2
     * and leaves page at 3. delayMs holds the dialog's chosen delay in milliseconds.
     */
    public int page = 2, delayMs;
    public FooterLoadAdapter<SceneSceneBean.RecordsBean> adapter;
    /**
     * Set by the row and checkbox click handlers and copied into the returned action; a null or
     * empty sceneId blocks the done button.
     */
    public String sceneId, sceneName;

    @OnClick({R.id.back_iv, R.id.right_tv})
    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                //场景条件至少一个
                if (StringUtils.isEmpty(sceneId)) {
                    CustomToast.showText(this, getString(R.string.scene));
                } else {
                    showDelayDialog();
                }
                break;
        }
    }

    @Override
    public void initData() {
        // The first load passes isRefresh false, so a failure touches neither the refresh header
        // nor the list.
        loadScenes(false);
        // Pull-to-refresh reloads page 1 and, on success, resets paging.
        scene_refresh.setOnRefreshListener(refreshLayout -> loadScenes(true));
        scene_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests 10 records of the current page. The footer is finished on
                // every reply, but page advances and records are appended only on code 200.
                // Appending keeps earlier positions, so selectedPosition stays valid here.
                viewModel.getScenePage(new Callback<BaseDataBean<SceneSceneBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        scene_refresh.finishLoadMore(false);
                    }

                    @Override
                    public void onSuccess(BaseDataBean<SceneSceneBean> bean) {
                        scene_refresh.finishLoadMore(true);
                        if (bean.getCode() == 200) {
                            page++;
                            adapter.addAll(bean.getData().getRecords());
                            // isLast turns off further load-more until a refresh calls
                            // resetNoMoreData.
                            if (bean.getData().isLast()) {
                                //到达底部
                                scene_refresh.setNoMoreData(true);
                            }
                        }
                    }
                }, houseId, null, null, 10, page);
            }
        });
    }

    @Override
    public void initView() {
        center_tv.setText(getString(R.string.scene));
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText(getString(R.string.done));

        // Each row shows the scene picture, name and floor/room hint, and the checkbox mirrors the
        // adapter's selection state for that position.
        adapter = new FooterLoadAdapter<SceneSceneBean.RecordsBean>(ExecuteSceneAc.this, R.layout.item_scene) {
            @Override
            public void bindItems(ItemViewHolder holder, int i, List<SceneSceneBean.RecordsBean> list) {
                SceneSceneBean.RecordsBean recordsBean = list.get(i);
                ImageView imageView = holder.getView(R.id.item_scene_iv);
                TextView title_tv = holder.getView(R.id.item_scene_title_tv);
                CheckBox checkBox = holder.getView(com.luck.picture.lib.R.id.checkbox);
                TextView hint_tv = holder.getView(R.id.item_scene_hint_tv);

                ImageLoader.loadRound(ExecuteSceneAc.this.context, recordsBean.getPic(), 8, imageView);
                title_tv.setText(recordsBean.getName());
                checkBox.setChecked(isChecked(i));
                // Without a room name the hint shows only the floor, so no trailing slash appears.
                if (StringUtils.isNotEmpty(recordsBean.getRoomName())) {
                    hint_tv.setText(recordsBean.getFloorName() + "/" + recordsBean.getRoomName());
                } else {
                    hint_tv.setText(recordsBean.getFloorName());
                }
                // Tapping the row or the checkbox records the scene and makes it the adapter's
                // only selection. setChecked(true) keeps the box checked even though a click on a
                // checked box would toggle it off, so a selection can be replaced but not cleared.
                holder.itemView.setOnClickListener(view -> {
                    sceneId = recordsBean.getId();
                    sceneName = recordsBean.getName();
                    selectedPosition = i;
                    selectOnly(i);
                    checkBox.setChecked(true);
                });
                checkBox.setOnClickListener(view -> {
                    sceneId = recordsBean.getId();
                    sceneName = recordsBean.getName();
                    selectedPosition = i;
                    selectOnly(i);
                    checkBox.setChecked(true);
                });
            }
        };
        scene_rcy.setLayoutManager(new LinearLayoutManager(this));
        scene_rcy.setAdapter(adapter);

        // The classic header and footer draw the pull-to-refresh and load-more indicators; both
        // gestures are enabled.
        scene_refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        scene_refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
        scene_refresh.setEnableRefresh(true);
        scene_refresh.setEnableLoadMore(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exedu_scene;
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, AutomationViewModel.class);
        return viewModel;
    }

    /**
     * Loads page 1 with 10 records and replaces the whole list. With isRefresh true, the refresh
     * header is closed on any reply, and a successful reply resets page to 2 and re-enables
     * load-more even when the response code is not 200.
     */
    public final void loadScenes(boolean isRefresh) {
        viewModel.getScenePage(new Callback<BaseDataBean<SceneSceneBean>>() {
            @Override
            public void onError(Throwable e) {
                if (isRefresh) {
                    scene_refresh.finishRefresh(false);
                }
            }

            @Override
            public void onSuccess(BaseDataBean<SceneSceneBean> bean) {
                if (isRefresh) {
                    page = 2;
                    scene_refresh.resetNoMoreData();
                    scene_refresh.finishRefresh(true);
                }
                if (bean.getCode() == 200) {
                    adapter.setItems(bean.getData().getRecords());
                    // Re-applies the earlier selection by finding sceneId in the new list; if it
                    // is no longer there, the selection is cleared.
                    if (selectedPosition != null) {
                        selectedPosition = null;
                        List<SceneSceneBean.RecordsBean> records = bean.getData().getRecords();
                        // Example: if the picked scene moved from position 4 to 0 after a refresh,
                        // the loop stops at k = 0 and that row is selected. If the scene is gone,
                        // sceneId and sceneName are cleared, so the done button is blocked again.
                        for (int k = 0; records != null && k < records.size(); k++) {
                            if (sceneId != null && sceneId.equals(records.get(k).getId())) {
                                selectedPosition = k;
                                break;
                            }
                        }
                        if (selectedPosition != null) {
                            adapter.selectOnly(selectedPosition);
                        } else {
                            sceneId = null;
                            sceneName = null;
                        }
                    }
                }
            }
        }, houseId, null, null, 10, 1);
    }
    /**
     * Adapter position of the picked scene, or null when nothing is picked; loadScenes skips
     * re-selection when it is null.
     */
    public Integer selectedPosition;

    //设置延时时间的弹窗（分、秒）
    public void showDelayDialog() {
        // Builds a dialog anchored at the bottom of the screen with a two-column picker of minutes
        // and seconds, each running from 00 to 59.
        Dialog dialog = new Dialog(context, R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_devaction, null);
        dialog.setContentView(view);

        TextView title_tv = view.findViewById(R.id.type_tv);
        TextView sure_tv = view.findViewById(R.id.sure_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        TextView hint_tv = view.findViewById(R.id.hint_tv);
        title_tv.setText(context.getString(R.string.setting_delay_time));

        OptionsPickerView pickerView = view.findViewById(R.id.picker);
        pickerView.setVisibleItems(3);//设置显示的条目数
        pickerView.setSelectedRectColor(Color.parseColor("#EFEEEF"));//选中条目的背景颜色
        pickerView.setNormalItemTextColor(Color.parseColor("#808080"));
        pickerView.setResetSelectedPosition(true);
        pickerView.setDrawSelectedRect(true);//设置是否绘制选中条目的背景
        pickerView.setTextSize(14f, true);
        pickerView.setLineSpacing(20f, true);
        pickerView.setDividerCap(Paint.Cap.ROUND);
        List<String> s = new ArrayList<>();
        String s1;
        // Labels are zero-padded to two digits, so index i shows as its own value: 5 becomes 05.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                s1 = "0" + i;
            } else {
                s1 = "" + i;
            }
            s.add(s1);
        }
        // The same list feeds both columns; the listener's formula treats the first as minutes and
        // the second as seconds.
        pickerView.setData(s, s);
        // The hint and delayMs start at 00:00 and zero because the listener fires only on a
        // change, and each time the dialog opens it starts again from zero.
        hint_tv.setText(String.format(context.getString(R.string.delay_tip), s.get(0), s.get(0)));
        delayMs = 0;

        pickerView.setOnOptionsSelectedListener(new com.zyyoona7.picker.listener.OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int options1, String option1Text, int options2, String option2Text, int options3, String option3Text) {
                // Example: options1 = 2 and options2 = 30 give 2*60000 + 30000 = 150000 ms. The
                // index can serve as the number because the labels match the indices.
                hint_tv.setText(String.format(context.getString(R.string.delay_tip), option1Text, option2Text));
                //分钟和秒换算成毫秒
                delayMs = options1 * 60 * 1000 + options2 * 1000;
            }
        });
        cancel_tv.setOnClickListener(view1 -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);//更改窗口背景属性，透明度范围是0-1,0为全透明，1为不透明
        });

        // Confirm wraps the pick in one Scene-type Execute action carrying sceneId, sceneName and
        // delayMs, with a fixed sort number, argument and action code. It returns the action as a
        // one-element list, then closes both the dialog and the activity.
        sure_tv.setOnClickListener(view12 -> {
            SmartDetailBean.ActionsBean actionsBean = new SmartDetailBean.ActionsBean();
            actionsBean.setExecuteTarget(sceneId);
            actionsBean.setExecuteTargetName(sceneName);
            actionsBean.setExecuteType("Scene");
            actionsBean.setSortNo("1");
            actionsBean.setTargetActionArg("1");
            actionsBean.setTargetActionCode("OnOff");
            actionsBean.setTargetActionType("Execute");
            actionsBean.setTargetDelayMs(delayMs);

            ArrayList<SmartDetailBean.ActionsBean> list = new ArrayList<>();
            list.add(actionsBean);
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("smartActionsList", list);

            setResult(100, intent);
            dialog.dismiss();
            setBackgroundAlpha(1.0f);//更改窗口背景属性，透明度范围是0-1,0为全透明，1为不透明
            finish();
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width and its
        // height fits the content.
        attributes.width = -1;
        attributes.height = -2;
        window.setAttributes(attributes);
        // Taps outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
