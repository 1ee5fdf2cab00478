/*
 * Lets the user reorder scenes by dragging and remove them by swiping, then sends both kinds of
 * change to the server in one confirm step. loadScenes fills sortAdapter with the scenes for
 * floorId and roomId and keeps a separate snapshot in sortedList. Drags and swipe deletions change
 * only the adapter's data. Pressing right_tv opens a result dialog, compares the adapter against
 * the snapshot, sends the new sort numbers through sortScenes and one deleteScene call per removed
 * scene, and fills the dialog's two lists as each callback arrives. The button starts disabled and
 * is enabled by a drag start or a swipe deletion.
 */
package com.priralia.onlink.view.activity.scene;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeSceneBean;
import com.priralia.onlink.bean.json.SortJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.recycler.SceneAdapter;
import app.base.util.DimenUtil;
import app.viewmodel.AutomationViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class SceneSortAc extends BaseAc{

    @BindView(R.id.scene_sort_rcy)
    public SwipeRecyclerView scene_sort_rcy;//场景排序
    @BindView(R.id.center_tv)
    public TextView center_tv;//标题
    @BindView(R.id.right_tv)
    public TextView right_tv;//完成
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;//刷新

    /**
     * Assigned in initViewModel; loadScenes and OnClick both call through it.
     */
    public AutomationViewModel presenter;
    public SceneAdapter sortAdapter;//排序适配器
    /**
     * Null until showSortDialog first runs; each call of that method replaces it, and delete
     * callbacks read the field when they fire, so they update the newest dialog.
     */
    public FooterLoadAdapter<HomeSceneBean> sceneAdapter;//删除场景结果适配器
    /**
     * Same life cycle as sceneAdapter; it only ever holds one Boolean, the result of the single
     * sort request.
     */
    public FooterLoadAdapter<Boolean> resultAdapter;//排序结果适配器
    /**
     * Holds the last non-empty response list, the one handed to sortAdapter.setList.
     */
    public List<HomeSceneBean> sceneList = new ArrayList<>();
    /**
     * Filled element by element, so removing or moving rows in the adapter leaves it untouched;
     * index i gives the scene, and so the sortNo, that originally occupied position i.
     */
    public List<HomeSceneBean> sortedList = new ArrayList<>();  //原排序表
    /**
     * Cleared on every confirm press, then holds the scenes missing from the adapter; each
     * element's select flag carries its own delete result, and it can also hold the placeholder
     * entry with id "-1".
     */
    public List<HomeSceneBean> changedList = new ArrayList<>();  //被删除的场景表
    /**
     * Read from the launching intent in initView and passed unchanged to getSceneList; null when
     * the extra is absent.
     */
    public String floorId;
    public String roomId;

    //侧滑菜单
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        // Every row gets the same single right-side item, 60dp wide and as tall as the row.
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
            int width= DimenUtil.dp2px(context, 60);
            SwipeMenuItem item=new SwipeMenuItem(context);
            item.setBackground(R.color.color_scene_sort_ac_113);
            item.setText("\u5220\u9664");
            item.setTextColor(Color.WHITE);
            item.setWidth(width);
            item.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(item);
        }
    };

    //菜单点击事件
    public OnItemMenuClickListener menuClickListener= new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            int direction=menuBridge.getDirection();
            menuBridge.getPosition();
            if(direction==-1){// 右侧菜单
                // Only the adapter's data changes here; the server delete happens on confirm, when
                // OnClick finds this scene's id missing from the adapter compared with sortedList.
                sortAdapter.removeAt(adapterPosition);
                // 更改顶部按钮颜色及监听
                right_tv.setTextColor(getColor(R.color.common_tx_color_2));
                right_tv.setEnabled(true);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.sort_scene_ac_layout;
    }

    /**
     * The first load passes false so finishRefresh is not called for a refresh that never started;
     * pull-down passes true so the header is closed on success and on error.
     */
    @Override
    public void initData() {
        //原始列表数据
        loadScenes(false);
        //下拉刷新
        refresh.setOnRefreshListener(refreshLayout -> loadScenes(true));
    }

    /**
     * Reads the extras, disables the confirm button until something changes, and wires the swipe
     * menu, drag callbacks and child clicks onto sortAdapter before attaching it; loadScenes uses
     * sortAdapter, so this setup must be done first.
     */
    @Override
    public void initView() {
        center_tv.setText(getString(R.string.sst_txt_2));
        right_tv.setText(R.string.complete);
        right_tv.setTextColor(getColor(R.color.common_tx_color_3));
        right_tv.setEnabled(false);//初始禁用
        right_tv.setVisibility(View.VISIBLE);
        floorId = getIntent().getStringExtra("floorId");
        roomId = getIntent().getStringExtra("roomId");
        scene_sort_rcy.setLayoutManager(new LinearLayoutManager(this));
        scene_sort_rcy.setItemViewSwipeEnabled(false);//设置滑动进入菜单而不是直接删除
        scene_sort_rcy.setSwipeMenuCreator(swipeMenuCreator);
        scene_sort_rcy.setOnItemMenuClickListener(menuClickListener);
        //刷新和加载
        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
        refresh.setEnableRefresh(true);
        // Only pull-to-refresh is used; the whole list comes in one request, so there is no
        // paging.
        refresh.setEnableLoadMore(false);

        //拖拽事件
        OnItemDragListener dragListener = new OnItemDragListener() {
            // Any drag start counts as a change, even if the row is dropped where it began; the
            // confirm diff then finds nothing moved.
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
                // 背景由灰变白
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                // 245,245,245 is a light grey and -0x1 is 0xFFFFFFFF, opaque white;
                // ValueAnimator.ofArgb needs API 21, so on older devices the colour stays put but
                // the button is still enabled.
                int color = Color.rgb(245, 245, 245);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator valueAnimator = ValueAnimator.ofArgb(color, -0x1);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue());
                        }
                    });
                    valueAnimator.setDuration(300).start();
                }
                // 更改顶部按钮颜色及监听
                right_tv.setTextColor(getColor(R.color.common_tx_color_2));
                right_tv.setEnabled(true);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                // 拖拽移动
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                // 背景由白变灰
                int color = Color.rgb(245, 245, 245);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The reverse animation, white back to the grey, runs over 300 ms when the row
                    // is dropped.
                    ValueAnimator valueAnimator = ValueAnimator.ofArgb(-0x1, color);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue());
                        }
                    });
                    valueAnimator.setDuration(300).start();
                }
            }
        };
        //适配器赋值场景信息bean
        sortAdapter = new SceneAdapter();
        // Shown in place of the rows while the adapter's data is empty.
        sortAdapter.setEmptyView(R.layout.item_sort_scene_layout);
        sortAdapter.getDraggableModule().setDragEnabled(true);
        sortAdapter.getDraggableModule().setOnItemDragListener(dragListener);
        //子item 点击
        sortAdapter.addChildClickViewIds(R.id.drag);
        // Tapping the R.id.drag child opens that row's right menu by code, the same menu a swipe
        // opens.
        sortAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.drag) {
                    scene_sort_rcy.smoothOpenRightMenu(position);
                }
            }
        });
        //滑动事件
        sortAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        scene_sort_rcy.setAdapter(sortAdapter);
    }

    @Override
    public ViewModel initViewModel() {
        presenter = ViewModelHelper.getActivityViewModel(this, AutomationViewModel.class);
        return presenter;
    }

    //获取场景list_sort
    public final void loadScenes(boolean refreshing) {
        // A null or empty response leaves sceneList, sortedList and the adapter as they were, so a
        // refresh that returns nothing keeps showing the old rows.
        presenter.getSceneList(new Callback<BaseDataBean<List<HomeSceneBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<HomeSceneBean>> response) {
                if (refreshing) {
                    refresh.finishRefresh(true);
                }
                if (response.getData() != null && response.getData().size() > 0) {
                    sceneList = response.getData();
                    sortAdapter.setList(sceneList);
                    // Rebuilding the snapshot after a reload means the next confirm compares
                    // against the server's order and drops any deletions made before the reload.
                    sortedList.clear();
                    for (int i = 0; i < sceneList.size(); i++) {
                        sortedList.add(sceneList.get(i));
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                if (refreshing) {
                    refresh.finishRefresh(false);
                }
            }
        }, houseId, floorId, roomId);
    }

    /**
     * Back just finishes; right_tv runs the whole diff-and-submit flow.
     */
    @OnClick({R.id.back,R.id.right_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_tv:
                // Collects one SortJson per position whose scene changed; they are all sent in a
                // single sortScenes call.
                List<SortJson> data = new ArrayList<>();
                changedList.clear();
                // 新原表对比, 排序每操作一轮, 合并提交
                showSortDialog();
                List<HomeSceneBean> infoList = sortAdapter.getData();
                boolean sortChangFlag = false;
                // When every scene was swiped away, the else branch queues all of sortedList for
                // deletion and no sort request is made.
                if (infoList != null && sortAdapter.getData().size() > 0) {
                    List<HomeSceneBean> infoModels = new ArrayList<>(sortAdapter.getData());
                    // Ids must be unique: Collectors.toMap throws IllegalStateException on a
                    // duplicate key.
                    Map<String, HomeSceneBean> map = infoModels.stream().collect(Collectors.toMap(HomeSceneBean::getId, bean -> bean));
                    // For each scene missing from the adapter (deleted by swipe), a null is
                    // inserted at its original index so the later index comparison against
                    // sortedList stays aligned; this works on a copy of the adapter's data list.
                    for (int i = 0; i < sortedList.size(); i++) {
                        if(!map.containsKey(sortedList.get(i).getId())){
                            changedList.add(sortedList.get(i));
                            infoModels.add(i,null);
                        }
                    }
                    // Example: sortedList is A, B, C; the user deletes B and drags C to the top,
                    // so the adapter holds C, A and the loop above made it C, null, A. Position 0
                    // gives SortJson(C, A's sortNo), position 1 is skipped, position 2 gives
                    // SortJson(A, C's sortNo). Each scene takes the sortNo of the slot it now
                    // occupies.
                    for (int i = 0; i < infoModels.size(); i++) {
                        if (!Objects.isNull(infoModels.get(i)) && !Objects.equals(infoModels.get(i).getId(),sortedList.get(i).getId())) {
                            data.add(new SortJson(infoModels.get(i).getId(),sortedList.get(i).getSortNo()));
                            sortChangFlag = true;
                        }
                    }
                    if (sortChangFlag)
                        presenter.sortScenes(new Callback<BaseDataBean<String>>() {
                            @Override
                            public void onSuccess(BaseDataBean<String> response) {
                                List<Boolean> resultList = new ArrayList<>();
                                // Only code 200 counts as success; the single result row then
                                // shows the selected icon, otherwise the unselected one.
                                if (response.getCode() == 200) {
                                    resultList.add(true);
                                } else {
                                    resultList.add(false);
                                }
                                resultAdapter.setItems(resultList);
                            }

                            @Override
                            public void onError(Throwable t) {
                                if (resultAdapter != null) {
                                    List<Boolean> resultList = new ArrayList<>();
                                    resultList.add(false);
                                    resultAdapter.setItems(resultList);
                                }
                            }
                        }, data, houseId);
                } else {
                    // Every original scene goes into changedList here, since none remain in the
                    // adapter.
                    if (sortedList.size() > 0) {
                        for (int i = 0; i < sortedList.size(); i++) {
                            changedList.add(sortedList.get(i));
                        }
                    }
                }
                // One deleteScene request per removed scene; the responses can arrive in any
                // order, and each marks only its own entry.
                if (changedList.size() > 0) {
                    for (int i = 0; i < changedList.size(); i++) {
                        // A copy of i is captured so each callback refers to its own entry in
                        // changedList.
                        int finalI = i;
                        this.presenter.deleteScene(new Callback<BaseDataBean<String>>() {

                            @Override
                            public void onSuccess(BaseDataBean<String> response) {
                                if(response.getCode() == 200){
                                    // The select flag is reused as the delete result, which the
                                    // dialog shows as the selected or unselected icon.
                                    changedList.get(finalI).setSelect(true);
                                }else{
                                    changedList.get(finalI).setSelect(false);
                                }
                                if (sceneAdapter != null) {
                                    sceneAdapter.setItems(changedList);
                                    sceneAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                changedList.get(finalI).setSelect(false);
                                if (sceneAdapter != null) {
                                    sceneAdapter.notifyDataSetChanged();
                                }
                            }
                        }, houseId, changedList.get(finalI).getId());
                    }
                }
                // Neither moved nor deleted, which also happens after a drag that ended in place:
                // a placeholder with id "-1" is shown, and sceneAdapter hides the sort header and
                // icon for that id.
                if (!sortChangFlag && changedList.size() == 0) {//无改变时
                    HomeSceneBean infoBean = new HomeSceneBean();
                    infoBean.setName(getString(R.string.there_is_no_scene_data));
                    infoBean.setId("-1");
                    changedList.add(infoBean);
                    sceneAdapter.setItems(changedList);
                }
                break;
        }

    }

    //确认弹窗
    public void showSortDialog() {
        // Builds a full-width, centred result dialog with two lists: resultAdapter for the one
        // sort result and sceneAdapter for the deleted scenes, each showing an icon for success or
        // failure.
        Dialog commonDialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.result_dialog_layout, null);
        commonDialog.setContentView(view);
        TextView close = view.findViewById(R.id.close);
        TextView title = view.findViewById(R.id.title);
        TextView sort = view.findViewById(R.id.sort);
        RecyclerView resultRcy = view.findViewById(R.id.big_rcy);
        title.setText(getString(R.string.sst_txt_2));
        sort.setText(getString(R.string.sort));
        TextView determine = view.findViewById(R.id.determine_tv);
        RecyclerView rcyView = view.findViewById(R.id.rcyview);
        //排序结果适配器
        resultAdapter = new FooterLoadAdapter<Boolean>(this, R.layout.item_scene_result_layout) {
            @Override
            public void bindItems(ItemViewHolder holder, int i, List<Boolean> infos) {
                TextView sceneName = holder.getView(R.id.name_tv);
                ImageView agree_iv = holder.getView(R.id.agree_iv);
                // Every result row shows the same sort title; only the icon differs.
                sceneName.setText(getString(R.string.sst_txt_2));
                sceneName.setTextSize(16);
                if (infos.get(i)) {
                    Glide.with(SceneSortAc.this.context).load(R.mipmap.dialog_select).into(agree_iv);
                } else {
                    Glide.with(SceneSortAc.this.context).load(R.mipmap.content_select_false).into(agree_iv);
                }
            }
        };
        resultRcy.setLayoutManager(new LinearLayoutManager(this));
        resultRcy.setAdapter(resultAdapter);
        //场景适配器
        sceneAdapter = new FooterLoadAdapter<HomeSceneBean>(this, R.layout.item_scene_result_layout) {
            @Override
            public void bindItems(ItemViewHolder holder, int i, List<HomeSceneBean> infos) {
                HomeSceneBean info = infos.get(i);
                TextView sceneName = holder.getView(R.id.name_tv);
                ImageView agree_iv = holder.getView(R.id.agree_iv);
                TextView followTimeTv = holder.getView(R.id.follow_time_tv);
                followTimeTv.setVisibility(View.GONE);
                sceneName.setText(info.getName());
                // sort is the dialog's header, not a row view, so the row bound last decides
                // whether it is visible.
                if (info.getId().equals("-1")) {
                    sort.setVisibility(View.GONE);
                    agree_iv.setVisibility(View.GONE);
                } else {
                    sort.setVisibility(View.VISIBLE);
                    agree_iv.setVisibility(View.VISIBLE);
                }
                if (info.isSelect()) {
                    Glide.with(SceneSortAc.this.context).load(R.mipmap.dialog_select).into(agree_iv);
                } else {
                    Glide.with(SceneSortAc.this.context).load(R.mipmap.content_select_false).into(agree_iv);
                }
            }
        };
        rcyView.setLayoutManager(new LinearLayoutManager(this));
        rcyView.setAdapter(sceneAdapter);
        sceneAdapter.setItems(changedList);
        //取消
        close.setOnClickListener(v -> {
            //恢复初始数据
            refresh.autoRefresh();
            // Cancel first calls autoRefresh, which reloads the list and resets sortedList and the
            // adapter to what the server now holds, so a later confirm compares against the saved
            // state.
            commonDialog.dismiss();
            setBackgroundAlpha(1f);
        });
        //确定
        determine.setOnClickListener(v -> {
            //刷新首页
            LiveEventBus.get("refreshFlag").postAcrossProcess(true);
            // Confirm posts true under the "refreshFlag" key through LiveEventBus, across
            // processes, then closes this screen.
            finish();
            commonDialog.dismiss();
            setBackgroundAlpha(1f);
        });
        Window dialogWindow = commonDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams parameter = dialogWindow.getAttributes();
        parameter.width = ViewGroup.LayoutParams.MATCH_PARENT;
        parameter.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(parameter);
        // Only the two buttons can close the dialog (not a tap outside or the back key), so both
        // restore the background alpha.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
    }

    public static HomeSceneBean passThrough(HomeSceneBean bean) {
        return bean;
    }
}
