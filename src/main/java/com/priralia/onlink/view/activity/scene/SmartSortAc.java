/*
 * Shows a house's smart list as a draggable list with a swipe delete menu, and on save sends the
 * new order and deletes the entries that were removed. loadData fills both the adapter and
 * originalList, which is a separate snapshot of the loaded order; dragging and deleting change
 * only the adapter's data. The save click compares the two lists by position and sends one sort
 * request with a SortJson for each moved item. It queues each removed item in pendingList for its
 * own delete request, then opens a dialog whose two lists show the sort result and each delete
 * result as the callbacks arrive. The dialog's buttons either reload the list, or post a refresh
 * flag and close the screen.
 */
package com.priralia.onlink.view.activity.scene;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.SmartListBean;
import com.priralia.onlink.bean.json.SortJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.recycler.SmartListAdapter;
import app.base.http.Callback;
import app.base.util.DimenUtil;
import app.viewmodel.AutomationViewModel;
import app.base.vm.ViewModelHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Views are injected by SmartSortAc_ViewBinding, and viewModel comes from initViewModel.
 */
public class SmartSortAc extends BaseAc {
    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.right_tv)
    public TextView right_tv;
    @BindView(R.id.smart_sort_rcy)
    public SwipeRecyclerView smart_sort_rcy;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    /**
     * Set by initViewModel; every list, sort and delete request goes through it, always with the
     * current houseId.
     */
    public AutomationViewModel viewModel;
    public SmartListAdapter sortAdapter;
    /**
     * Snapshot of the last successfully loaded list in server order. The save flow compares
     * adapter positions against it and reuses its sortNo values, so it should change only on
     * reload.
     */
    public List<SmartListBean> originalList = new ArrayList<>();
    /**
     * Created by showSortDialog and holds a single Boolean, true when the sort request returned
     * code 200. It is null until the dialog has been shown once, hence the null check in the sort
     * error callback.
     */
    public FooterLoadAdapter<Boolean> resultAdapter;
    /**
     * Items the save flow will delete, or a single placeholder bean with id "-1" when there was
     * nothing to save; cleared at the start of each save. Each bean's select flag is reused to
     * record whether its delete succeeded.
     */
    public List<SmartListBean> pendingList = new ArrayList<>();
    /**
     * Created by showSortDialog and bound to pendingList; shows each pending item with a check
     * icon when its select flag is set.
     */
    public FooterLoadAdapter<SmartListBean> selectAdapter;
    //构建侧滑控件
    public SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, position) ->
    {
        // A menu width of 60dp is converted to pixels for the screen density; the height of -1
        // below is the MATCH_PARENT value, so the item spans the row.
        int width = DimenUtil.dp2px(context, 60);
        SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                .setBackground(R.color.menu_delete)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(-1);
        // Only a right-side menu is built, so the click listener below handles only the right
        // direction.
        rightMenu.addMenuItem(deleteItem);
    };
    //添加侧滑点击事件
    public OnItemMenuClickListener menuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int menuPosition = menuBridge.getPosition();
            // 右侧菜单
            if (direction == -1) {
                // Removes the row from the adapter only; the server delete happens later on save,
                // when the missing id is found by comparing with originalList. Any removal enables
                // the save button.
                sortAdapter.removeAt(adapterPosition);
                right_tv.setTextColor(getColor(R.color.white));
                right_tv.setEnabled(true);
            }
        }
    };

    /**
     * Handles both the back button and the save button, which SmartSortAc_ViewBinding wires to
     * this one method.
     */
    @OnClick({R.id.back, R.id.right_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_tv:
                // Save flow. The dialog is shown first because it creates resultAdapter and
                // selectAdapter, which the request callbacks and the placeholder step below write
                // into. pendingList is cleared before that, so the dialog binds an empty list
                // instead of the last save's items.
                List<SortJson> sortList = new ArrayList<>();
                pendingList.clear();
                showSortDialog();
                // Set when at least one item sits at a different position than in originalList; it
                // decides whether a sort request is sent and whether the placeholder is shown.
                boolean step = false;
                if (sortAdapter.getData() != null && sortAdapter.getData().size() > 0) {
                    List<SmartListBean> currentList = sortAdapter.getData();
                    // Ids still present after swipe deletes; Collectors.toMap throws
                    // IllegalStateException if two items share an id.
                    Map<String, SmartListBean> currentIdMap = currentList.stream().collect(Collectors.toMap(SmartListBean::getId, e -> e));
                    // Walks originalList in ascending order, so each null lands at its original
                    // index and earlier inserts never shift a later slot out of line.
                    for (int i = 0; i < originalList.size(); i++) {
                        if (!currentIdMap.containsKey(originalList.get(i).getId())) {
                            pendingList.add(originalList.get(i));
                            // A null is put back at each removed item's original index, so until
                            // they are removed again below, the adapter's data lines up with
                            // originalList by position.
                            // For example, originalList [A,B,C] and adapter [A,C] become
                            // [A,null,C]. C then matches its old slot and is not reported as
                            // moved.
                            sortAdapter.getData().add(i, null);
                        }
                    }
                    // Each non-null item whose id differs from the original id at the same slot
                    // takes that slot's old sortNo. For example, originals A(1), B(2), C(3)
                    // dragged to B, A, C give SortJson(B,1) and SortJson(A,2); C stays in slot 3
                    // and is not sent.
                    for (int i = 0; i < currentList.size(); i++) {
                        if (!Objects.isNull(currentList.get(i)) &&
                                !Objects.equals(currentList.get(i).getId(), originalList.get(i).getId())) {
                            sortList.add(new SortJson(sortAdapter.getData().get(i).getId(), originalList.get(i).getSortNo()));
                            step = true;
                        }
                    }
                    // The placeholder nulls are only needed for the comparison above.
                    sortAdapter.getData().removeIf(Objects::isNull);
                    // All moved items go in one request. If none moved, no request is made and the
                    // dialog's result list stays empty.
                    if (step)
                        viewModel.sortSmarts(new Callback<BaseDataBean<String>>() {
                            @Override
                            public void onError(Throwable throwable) {
                                if (resultAdapter != null) {
                                    List<Boolean> items = new ArrayList<>();
                                    items.add(false);
                                    resultAdapter.setItems(items);
                                }
                            }

                            @Override
                            public void onSuccess(BaseDataBean<String> res) {
                                List<Boolean> items = new ArrayList<>();
                                // Only code 200 counts as success; any other code shows the
                                // not-selected icon, the same as a request error.
                                if (res.getCode() == 200) {
                                    items.add(true);
                                } else
                                    items.add(false);
                                resultAdapter.setItems(items);
                            }
                        }, sortList, houseId);
                } else {
                    // An empty adapter means every item was swiped away, so all originals are
                    // queued for deletion.
                    if (originalList.size() > 0) {
                        for (int i = 0; i < originalList.size(); i++) {
                            pendingList.add(originalList.get(i));
                        }
                    }
                }
                // One deleteSmart request per pending item; each callback updates only the item at
                // its own index.
                if (pendingList.size() > 0) {
                    for (int i = 0; i < pendingList.size(); i++) {
                        // Copy of i, since the anonymous callback can only capture an effectively
                        // final variable.
                        int index = i;
                        viewModel.deleteSmart(new Callback<BaseDataBean<String>>() {
                            @Override
                            public void onError(Throwable throwable) {
                                // A failed request marks the item as not deleted and redraws the
                                // dialog list.
                                pendingList.get(index).setSelect(false);
                                if (selectAdapter != null) {
                                    selectAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onSuccess(BaseDataBean<String> res) {
                                // Success requires code 200, and the item's select flag then shows
                                // a check icon in the dialog.
                                if (res.getCode() == 200) {
                                    pendingList.get(index).setSelect(true);
                                } else {
                                    pendingList.get(index).setSelect(false);
                                }
                                if (selectAdapter != null) {
                                    selectAdapter.setItems(pendingList);
                                    selectAdapter.notifyDataSetChanged();
                                }
                            }
                        }, houseId, pendingList.get(i).getId());
                    }
                }
                // With nothing reordered and nothing deleted, a single placeholder with id "-1"
                // and the error hint text is shown. selectAdapter's binder hides the icon and the
                // not-sort hint for that id.
                if (!step && pendingList.size() == 0) {
                    SmartListBean bean = new SmartListBean();
                    bean.setName(getString(R.string.error_hint));
                    bean.setId("-1");
                    pendingList.add(bean);
                    // selectAdapter is non-null here because showSortDialog ran at the start of
                    // this branch.
                    selectAdapter.setItems(pendingList);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.smart_sort_ac;
    }

    @Override
    public void initData() {
        // The first load does not touch the refresh header. Pull-to-refresh reloads with true, so
        // the header is closed when that request ends.
        loadData(false);
        refresh.setOnRefreshListener(refreshLayout -> loadData(true));
    }

    @Override
    public void initView() {
        center_tv.setText(getString(R.string.smart_sort));
        right_tv.setVisibility(View.VISIBLE);
        // Save starts dimmed and disabled; a drag start or a swipe delete turns it white and
        // enables it.
        right_tv.setTextColor(getColor(R.color.white_3));
        right_tv.setEnabled(false);
        right_tv.setText(getString(R.string.save));
        smart_sort_rcy.setLayoutManager(new LinearLayoutManager(this));
        // Item-view swipe is off; rows are removed through the right menu, which the row icon can
        // also open through the child click listener below.
        smart_sort_rcy.setItemViewSwipeEnabled(false);
        smart_sort_rcy.setSwipeMenuCreator(swipeMenuCreator);
        smart_sort_rcy.setOnItemMenuClickListener(menuClickListener);
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(false);
        // Drag start fades the row from light grey to white, and drag end fades it back, over 300
        // ms each. This runs only on API 21 and above, because ValueAnimator.ofArgb needs that
        // level.
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                int fromColor = Color.rgb(245, 245, 245); //开始颜色
                int toColor = Color.WHITE; //结束颜色

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    final ValueAnimator animator = ValueAnimator.ofArgb(fromColor, toColor);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // 根据动画进度修改颜色。
                            int color = (int) animation.getAnimatedValue();
                            // 调用View.setBackgroundColor()。
                            holder.itemView.setBackgroundColor(color);
                        }
                    });
                    animator.setDuration(300);
                    // 动画开始执行吧。
                    animator.start();
                }
                // Starting any drag enables save, even if the item is dropped back into its old
                // slot; in that case the save flow finds no moves.
                right_tv.setTextColor(getColor(R.color.white));
                right_tv.setEnabled(true);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                int fromColor = Color.WHITE; //开始颜色
                int toColor = Color.rgb(245, 245, 245); //结束颜色
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    final ValueAnimator animator = ValueAnimator.ofArgb(fromColor, toColor);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // 根据动画进度修改颜色。
                            int color = (int) animation.getAnimatedValue();
                            // 调用View.setBackgroundColor()。
                            holder.itemView.setBackgroundColor(color);
                        }
                    });
                    animator.setDuration(300);
                    // 动画开始执行吧。
                    animator.start();
                }
            }
        };
        sortAdapter = new SmartListAdapter();
        // The smart_sort_item layout is shown in place of rows when the list is empty.
        sortAdapter.setEmptyView(R.layout.smart_sort_item);
        // Dragging moves items within the adapter's data, and the save flow later compares that
        // data with originalList.
        sortAdapter.getDraggableModule().setDragEnabled(true);
        sortAdapter.getDraggableModule().setOnItemDragListener(listener);
        sortAdapter.addChildClickViewIds(R.id.smart_sort_iv);
        // Tapping the row icon opens the same delete menu that a swipe would.
        sortAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.smart_sort_iv)
                smart_sort_rcy.smoothOpenRightMenu(position);
        });
        sortAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        smart_sort_rcy.setAdapter(sortAdapter);
    }

    @Override
    public ViewModel initViewModel() {
        // Activity-scoped view model, kept in the field so loadData and the save flow can reach
        // it.
        viewModel = ViewModelHelper.getActivityViewModel(this, AutomationViewModel.class);
        return viewModel;
    }

    /**
     * The flag only controls whether the refresh header is finished; it is true when the call
     * comes from the pull-to-refresh listener.
     */
    public final void loadData(boolean isLoadMore) {
        viewModel.getSmartList(new Callback<BaseDataBean<List<SmartListBean>>>() {
            @Override
            public void onError(Throwable throwable) {
                if (isLoadMore) {
                    refresh.finishRefresh(false);
                }
            }

            @Override
            public void onSuccess(BaseDataBean<List<SmartListBean>> res) {
                if (isLoadMore) {
                    refresh.finishRefresh(true);
                }
                // On code 200 the adapter shows the new list and originalList is rebuilt from it
                // in the same order, so a later save compares against this load. Other codes leave
                // both unchanged.
                if (res.getCode() == 200) {
                    sortAdapter.setList(res.getData());
                    originalList.clear();
                    // Copying into originalList keeps it a separate list, so drags and removals in
                    // the adapter do not reorder it; the bean objects themselves are shared.
                    for (int i = 0; i < res.getData().size(); i++) {
                        originalList.add(res.getData().get(i));
                    }
                }
            }
        }, houseId);
    }

    /**
     * Builds and shows the modal result dialog and creates new resultAdapter and selectAdapter
     * instances, replacing those from any earlier save.
     */
    public void showSortDialog() {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.sort_dialog, null);
        dialog.setContentView(contentView);
        TextView left_tv = contentView.findViewById(R.id.left_tv);
        // These locals shadow the activity's center_tv and right_tv fields, so within this method
        // both names refer to views inside the dialog.
        TextView center_tv = contentView.findViewById(R.id.title_tv);
        TextView change_tv = contentView.findViewById(R.id.change_tv);
        RecyclerView resultRcy = contentView.findViewById(R.id.result_rcy);
        center_tv.setText(getString(R.string.smart_sort));
        change_tv.setText(getString(R.string.not_sort_hint));
        TextView right_tv = contentView.findViewById(R.id.confirm_tv);
        RecyclerView selectRcy = contentView.findViewById(R.id.select_rcy);
        // Each Boolean becomes one row titled with the sort label: a check icon for true and the
        // not-selected icon for false.
        resultAdapter = new FooterLoadAdapter<Boolean>(this, R.layout.scene_list_item) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<Boolean> list) {
                TextView name_tv = holder.getView(R.id.name_tv);
                ImageView icon_iv = holder.getView(R.id.icon_iv);
                name_tv.setText(getString(R.string.smart_sort));
                name_tv.setTextSize(16f);
                if (list.get(position)) {
                    Glide.with(SmartSortAc.this.context).load(R.drawable.gou).into(icon_iv);
                } else {
                    Glide.with(SmartSortAc.this.context).load(R.drawable.bsk_not_select).into(icon_iv);
                }
            }
        };
        resultRcy.setLayoutManager(new LinearLayoutManager(this));
        resultRcy.setAdapter(resultAdapter);
        selectAdapter = new FooterLoadAdapter<SmartListBean>(this, R.layout.scene_list_item) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<SmartListBean> list) {
                SmartListBean bean = list.get(position);
                TextView name_tv = holder.getView(R.id.name_tv);
                TextView scene_tv = holder.getView(R.id.scene_tv);
                scene_tv.setVisibility(View.GONE);
                ImageView icon_iv = holder.getView(R.id.icon_iv);
                name_tv.setText(bean.getName());
                // The dialog's change_tv hint is hidden for the "-1" placeholder and shown
                // otherwise; because this runs for every bound row, the last row bound decides.
                if (bean.getId().equals("-1")) {
                    change_tv.setVisibility(View.GONE);
                    icon_iv.setVisibility(View.GONE);
                } else {
                    change_tv.setVisibility(View.VISIBLE);
                    icon_iv.setVisibility(View.VISIBLE);
                }
                if (bean.isSelect()) {
                    Glide.with(SmartSortAc.this.context).load(R.drawable.gou).into(icon_iv);
                } else {
                    Glide.with(SmartSortAc.this.context).load(R.drawable.bsk_not_select).into(icon_iv);
                }
            }
        };
        selectRcy.setLayoutManager(new LinearLayoutManager(this));
        selectRcy.setAdapter(selectAdapter);
        // Bound while pendingList is still empty; later setItems and notify calls from the save
        // flow fill the list.
        selectAdapter.setItems(pendingList);
        left_tv.setOnClickListener(view -> {
            // Cancel path: autoRefresh fires the refresh listener, which reloads both the adapter
            // and originalList.
            refresh.autoRefresh();
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });
        right_tv.setOnClickListener(view -> {
            // Confirm path: posts true on the "smartRefreshFlag" event across processes for
            // listeners elsewhere, then closes this screen.
            LiveEventBus.get("smartRefreshFlag").postAcrossProcess(true);
            finish();
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // FILL_PARENT is the older name for MATCH_PARENT, so the dialog spans the window width.
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // The dialog can only be closed with its two buttons (not by a tap outside or the back
        // key), and both of them reload or leave the screen.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Returns its argument unchanged.
     */
    public static SmartListBean identityBean(SmartListBean bean) {
        return bean;
    }
}
