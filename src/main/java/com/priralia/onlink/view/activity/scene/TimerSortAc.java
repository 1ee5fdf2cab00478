/*
 * Shows the house's timers in a list the user can reorder by dragging and shorten through a
 * swipe-out delete menu, then applies both changes on the server. loadTimers fills the adapter and
 * keeps a separate baseline in originList. Dragging or deleting a row enables the sort button, and
 * its handler compares the adapter order against that baseline. Moved rows go to the server in one
 * sortTimers request and each removed row in its own deleteTimer request, with the results shown
 * in a modal dialog. Cancel reloads the list, while confirm broadcasts a refresh flag and closes
 * the screen.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.TimerBean;
import com.priralia.onlink.bean.json.SortJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.recycler.TimerAdapter;
import app.base.util.DimenUtil;
import app.viewmodel.AutomationViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class TimerSortAc extends BaseAc {
    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.right_tv)
    public TextView right_tv;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.timer_sort_rcy)
    public SwipeRecyclerView timer_sort_rcy;
    /**
     * Backs the draggable on-screen list. Its data holds the order the user sees, and the sort
     * handler reads it as the new order.
     */
    public TimerAdapter sortAdapter;
    /**
     * Dialog adapter for the single true or false outcome of the sortTimers request. It is null
     * until showSortDialog runs.
     */
    public FooterLoadAdapter<Boolean> selectAdapter;
    /**
     * Dialog adapter listing removed timers, each with a check for its deletion result, or a
     * placeholder row when nothing changed.
     */
    public FooterLoadAdapter<TimerBean> timerAdapter;
    /**
     * Server order as last loaded. It is the baseline for spotting moved and removed rows.
     */
    public List<TimerBean> originList = new ArrayList<>();
    /**
     * Timers that are in originList but missing from the adapter when sort is pressed, i.e. rows
     * the user deleted. It is rebuilt on each sort click.
     */
    public List<TimerBean> sortedList = new ArrayList<>();
    /**
     * Tip label of the newest dialog. The deletion flow and the dialog row binding show or hide
     * it.
     */
    public TextView tipTv;

    public AutomationViewModel viewModel;

    public SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Each swipe menu button is 60dp wide, converted to pixels for the screen density.
            int width = DimenUtil.dp2px(context, 60.0F);

            // 1. MATCH_PARENT 自适应高度，保持和Item高度一致；
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            SwipeMenuItem deleteItem = new SwipeMenuItem(context); // 各种文字和图标属性设置。
            deleteItem.setBackgroundColorResource(R.color.et_clear_bg);
            deleteItem.setText("删除");
            deleteItem.setTextColor(Color.WHITE);
            deleteItem.setWidth(width);
            deleteItem.setHeight(LinearLayoutCompat.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
        }
    };

    public OnItemMenuClickListener menuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // Removal here is local only: the row leaves the adapter and the sort button is
            // enabled. The server delete is sent later, when sort is pressed and the id is found
            // missing from originList.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            menuBridge.getPosition();
            switch (direction) {
                //点击删除按钮
                case SwipeRecyclerView.RIGHT_DIRECTION:
                    sortAdapter.removeAt(adapterPosition);
                    right_tv.setTextColor(getColor(R.color.theme));
                    right_tv.setEnabled(true);
                    break;
            }
        }
    };



    /**
     * Handles the back row and the sort button. The sort branch compares the adapter with
     * originList and then issues sort and delete requests.
     */
    @OnClick({R.id.back_ll, R.id.right_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.right_tv:
                List<SortJson> sortJsons = new ArrayList<>();
                // sortedList is cleared before the dialog takes it. The dialog must be built first
                // because selectAdapter, timerAdapter and tipTv are created there, and every
                // callback below and the placeholder step use them.
                sortedList.clear();
                showSortDialog();
                // Set when at least one surviving row ended at a different position than in
                // originList. Only then is sortTimers called.
                boolean haveNoExistence = false;

                //存在排序过后的列表
                if(sortAdapter.getData()!=null && sortAdapter.getData().size() > 0){
                    //排序过后列表
                    List<TimerBean> checkedList = new ArrayList<>(sortAdapter.getData());
                    // Ids of the rows still on screen. Duplicate ids would make Collectors.toMap
                    // throw IllegalStateException.
                    Map<String, TimerBean> checkedMap = checkedList.stream().
                            collect(Collectors.toMap(TimerBean::getId, timerBean -> timerBean));
                    // Example: originList is [A,B,C], and the user deletes B and drags C to the
                    // top, so checkedList is [C,A]. At i=1 B is missing, so B goes to sortedList
                    // and null is inserted, giving [C,null,A]. Inserting in ascending index order
                    // keeps each index within the list size and lines every surviving row up with
                    // originList.
                    for (int i = 0; i < originList.size(); i++) {
                        if (!checkedMap.containsKey(originList.get(i).getId())) {
                            sortedList.add(originList.get(i));
                            //添加一个空元素到选中列表，确保列表个数的一致性
                            checkedList.add(i, null);
                        }
                    }
                    // A surviving row whose id differs from the original at the same index takes
                    // that original row's sortNo. In the example, i=0 gives SortJson(C, sortNo of
                    // A) and i=2 gives SortJson(A, sortNo of C); the null at i=1 is skipped.
                    for (int i = 0; i < checkedList.size(); i++) {
                        if (!Objects.isNull(checkedList.get(i)) && !Objects.equals(checkedList.get(i).getId(), originList.get(i).getId())) {
                            haveNoExistence = true;
                            SortJson sortJson = new SortJson(
                                    checkedList.get(i).getId(),
                                    originList.get(i).getSortNo());
                            sortJsons.add(sortJson);
                        }
                    }
                    if(haveNoExistence){
                        // One request carries all moved rows. Its outcome becomes the single row
                        // in selectAdapter, which is true only for response code 200.
                        viewModel.sortTimers(new Callback<BaseDataBean<String>>() {
                            @Override
                            public void onSuccess(BaseDataBean<String> model) {
                                List<Boolean> list = new ArrayList<>();
                                if(model.getCode() == 200){
                                    list.add(true);
                                } else {
                                    list.add(false);
                                }
                                selectAdapter.setItems(list);
                            }

                            @Override
                            public void onError(Throwable t) {
                                //更新列表
                                if(selectAdapter != null){
                                    List<Boolean> list = new ArrayList<>();
                                    list.add(false);
                                    selectAdapter.setItems(list);
                                }
                            }
                        },sortJsons,houseId);
                    }
                } else {
                    // An empty adapter means every loaded timer was deleted, so all of originList
                    // is queued for deletion.
                    if(originList.size() > 0){
                       for(int i = 0; i < originList.size(); i++){
                           sortedList.add(originList.get(i));
                       }
                    }
                }

                // Each removed timer gets its own deleteTimer request. Each callback marks only
                // its own row, found through pos, and then redraws the whole dialog list.
                if(sortedList.size() > 0){
                    if(tipTv != null){
                        tipTv.setVisibility(View.VISIBLE);
                    }
                    for(int i = 0; i < sortedList.size(); i++){
                        // Copy of i, because the anonymous callback can only capture an
                        // effectively final local.
                        int pos = i;
                        viewModel.deleteTimer(new Callback<BaseDataBean<String>>() {
                            @Override
                            public void onSuccess(BaseDataBean<String> result) {
                                //删除成功
                                if(result.getCode() == 200){
                                    // select holds the deletion result. It is checked on code 200
                                    // and unchecked on any other code or on error.
                                    sortedList.get(pos).setSelect(true);
                                } else {
                                    sortedList.get(pos).setSelect(false);
                                }
                                //更新列表
                                if(timerAdapter != null){
                                    timerAdapter.setItems(sortedList);
                                    timerAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                sortedList.get(pos).setSelect(false);
                                //更新列表
                                if(timerAdapter != null){
                                    timerAdapter.notifyDataSetChanged();
                                }
                            }
                        }, houseId, sortedList.get(i).getId());
                    }
                }
                // When nothing moved and nothing was removed, a placeholder row named no_data with
                // id "-1" is shown instead. The dialog binding recognises that id and hides the
                // tip and the check icon.
                if(!haveNoExistence && sortedList.size() == 0){
                    TimerBean dataBean = new TimerBean();
                    dataBean.setName(getString(R.string.no_data));
                    dataBean.setId("-1");
                    sortedList.add(dataBean);
                    timerAdapter.setItems(sortedList);

                }

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_timer_sort;
    }

    @Override
    public void initData() {
        // The first load runs without a refresh header. Pull-to-refresh reloads with b set, so the
        // header gets finished.
        loadTimers(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadTimers(true);
            }
        });
    }

    @Override
    public void initView() {
        center_tv.setText(getString(R.string.timer_list));
        right_tv.setVisibility(View.VISIBLE);
        // The sort button starts disabled and greyed. Dragging a row, or deleting one through the
        // swipe menu, enables it.
        right_tv.setTextColor(getColor(R.color.theme_disable));
        right_tv.setEnabled(false);
        right_tv.setText(getString(R.string.sort));
        timer_sort_rcy.setLayoutManager(new LinearLayoutManager(this));
        timer_sort_rcy.setItemViewSwipeEnabled(false);
        timer_sort_rcy.setSwipeMenuCreator(menuCreator);
        timer_sort_rcy.setOnItemMenuClickListener(menuClickListener);
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(false);
        // Drag feedback: a picked-up row fades from light grey (245,245,245) to white over 300 ms
        // and fades back when released. ValueAnimator.ofArgb needs API 21, so older devices get no
        // animation. Starting a drag enables the sort button even if the row ends where it began.
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                int startColor = Color.rgb(245,245,245);
                int endColor = Color.WHITE;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator valueAnimator = ValueAnimator.ofArgb(startColor, endColor);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue());
                        }
                    });
                    valueAnimator.setDuration(300);
                    valueAnimator.start();
                }
                right_tv.setTextColor(getColor(R.color.theme));
                right_tv.setEnabled(true);

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                int startColor = Color.WHITE;
                int endColor = Color.rgb(245,245,245);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator valueAnimator = ValueAnimator.ofArgb(startColor, endColor);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue());
                        }
                    });
                    valueAnimator.setDuration(300);
                    valueAnimator.start();
                }
            }
        };
        sortAdapter = new TimerAdapter();
        sortAdapter.setEmptyView(R.layout.item_timer_sort);
        sortAdapter.getDraggableModule().setDragEnabled(true);
        //初始化拖动事件
        sortAdapter.getDraggableModule().setOnItemDragListener(listener);

        // Tapping a row's delete icon opens the same right swipe menu as swiping does, so deleting
        // still needs a press on the menu button.
        sortAdapter.addChildClickViewIds(R.id.delete_img);
        sortAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.delete_img) {
                    timer_sort_rcy.smoothOpenRightMenu(position);
                }
            }
        });

        // UP|DOWN lets rows move vertically. Vertical reordering comes
        // from the adapter's draggable module.
        sortAdapter.getDraggableModule().getItemTouchHelperCallback().setDragMoveFlags(ItemTouchHelper.UP|ItemTouchHelper.DOWN);
        timer_sort_rcy.setAdapter(sortAdapter);
    }

    @Override
    public ViewModel initViewModel() {
        // Stores the view model in the field that loadTimers and the sort handler call through.
        viewModel = ViewModelHelper.getActivityViewModel(this,AutomationViewModel.class);
        return viewModel;
    }

    /**
     * b is true for pull-to-refresh, and only then is the header finished, with success or
     * failure. On code 200 the adapter gets the new list and originList is refilled element by
     * element as its own list, so dragging rows in the adapter leaves the baseline unchanged. On
     * any other code or on error, both stay as they were.
     */
    public final void loadTimers(boolean b){
        viewModel.getTimerList(new Callback<BaseDataBean<List<TimerBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<TimerBean>> listBaseDataBean) {
                if(b){
                    refresh.finishRefresh(true);
                }
                if(listBaseDataBean.getCode() == 200){
                    sortAdapter.setList(listBaseDataBean.getData());
                    originList.clear();
                    for(int i = 0 ; i < listBaseDataBean.getData().size(); i ++){
                        originList.add(listBaseDataBean.getData().get(i));
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                if(b){
                    refresh.finishRefresh(false);
                }
            }
        },houseId);
    }

    /**
     * Builds and shows a modal dialog with two lists: selectAdapter for the sort outcome and
     * timerAdapter for the deletions in sortedList. Each call replaces selectAdapter, timerAdapter
     * and tipTv, and callbacks reach them through those fields, so they always update the newest
     * dialog.
     */
    public void showSortDialog(){
        Dialog dialog = new Dialog(context,R.style.MyDialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_timer_sort, null);
        dialog.setContentView(dialogView);
        TextView cancelTv = dialogView.findViewById(R.id.cancel_tv);
        TextView titleTv = dialogView.findViewById(R.id.title_tv);
        tipTv = dialogView.findViewById(R.id.tip_tv);
        RecyclerView selectRcy = dialogView.findViewById(R.id.select_rcy);
        titleTv.setText(getString(R.string.sort_success));
        tipTv.setText(getString(R.string.sort_restart));
        TextView confirmTv = dialogView.findViewById(R.id.confirm_tv);
        RecyclerView timerRcy = dialogView.findViewById(R.id.timer_rcy);
        selectAdapter = new FooterLoadAdapter<Boolean>(this,R.layout.dialog_item) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<Boolean> list) {
                TextView timerTv = holder.getView(R.id.content_tv);
                ImageView iconImg = holder.getView(R.id.check_img);
                timerTv.setText(getString(R.string.sort_success));
                timerTv.setTextSize(16);
                if (list.get(position)) {
                    Glide.with(context).load(R.drawable.ic_checked).into(iconImg);
                } else {
                    Glide.with(context).load(R.drawable.ic_unchecked).into(iconImg);
                }
            }
        };
        selectRcy.setLayoutManager(new LinearLayoutManager(this));
        selectRcy.setAdapter(selectAdapter);
        timerAdapter = new FooterLoadAdapter<TimerBean>(this,R.layout.dialog_item) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<TimerBean> list) {
                TimerBean timerBean = list.get(position);
                TextView timerTv = holder.getView(R.id.content_tv);
                ImageView iconImg = holder.getView(R.id.check_img);
                TextView indexTv = holder.getView(R.id.index_tv);
                indexTv.setVisibility(View.GONE);
                timerTv.setText(timerBean.getName());
                // Row binding also drives tipTv: the placeholder id "-1" hides the tip and the
                // icon, while any real timer shows them.
                if(timerBean.getId().equals("-1")){
                    tipTv.setVisibility(View.GONE);
                    iconImg.setVisibility(View.GONE);
                } else {
                    tipTv.setVisibility(View.VISIBLE);
                    iconImg.setVisibility(View.VISIBLE);
                }

                if (timerBean.isSelect()) {
                    Glide.with(context).load(R.drawable.ic_checked).into(iconImg);
                } else {
                    Glide.with(context).load(R.drawable.ic_unchecked).into(iconImg);
                }
            }
        };
        timerRcy.setLayoutManager(new LinearLayoutManager(this));
        timerRcy.setAdapter(timerAdapter);
        timerAdapter.setItems(sortedList);
        // Cancel keeps this screen open and reloads the list from the server, so originList and
        // the adapter match what was just saved.
        cancelTv.setOnClickListener(v -> {
            refresh.autoRefresh();
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });

        // Confirm posts true on the timerRefreshFlag event, across processes too, and then closes
        // this screen.
        confirmTv.setOnClickListener(v -> {
            LiveEventBus
                    .get("timerRefreshFlag")
                    .postAcrossProcess(true);
            finish();
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });

        // The window is centered on screen, full width and wrap-content height.
        Window mWindow = dialog.getWindow();
        //设置内容显示在dialog的最中间
        mWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lP = mWindow.getAttributes();
        lP.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度为屏幕宽度
        lP.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lP);
        // The dialog cannot be dismissed by tapping outside it or by the back key. This forces
        // Cancel or Confirm, so the refresh or broadcast always runs.
        dialog.setCanceledOnTouchOutside(false);//点击dialog外部时，dialog不消失
        dialog.setCancelable(false);
        dialog.show();//运行dialog
    }

    /**
     * Returns its argument unchanged.
     */
    public static TimerBean passThrough(TimerBean bean) {
        return bean;
    }
}
