/*
 * Shows the songs of one album on a music device as a paged list with pull-to-refresh and
 * load-more, and lets the user play, like or cache a song. Every device call goes through
 * executeRequest, which wraps an API name and optional JSON arguments in a
 * "TransparentTransmission" service request and ignores its callback. Results reach this page only
 * through the "albumNodeList" and "playerInfo" bus events observed in initData. List requests show
 * a blocking dialog and start a five-second timer. The shared flags and the requestPage/lastOffset
 * pair decide whether an incoming page is accepted, whether it replaces or extends the list, and
 * which gesture is then closed.
 */
package com.priralia.onlink.view.activity.music;

import android.app.Dialog;
import android.graphics.Color;
import android.os.CountDownTimer;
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
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.json.ExecuteDeviceServiceJson;
import com.priralia.onlink.bean.music.MusicArgsValBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.CustomToast;
import app.base.util.ImageLoader;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.dialog.FullScreenDialog;
import app.ui.music.typetoken.MusicSongListPlayInfoToken;
import app.ui.music.typetoken.MusicSongListSongInfoListToken;
import app.viewmodel.SmartHomeViewModel;
import app.base.core.widget.floating.EventBusManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音乐--播放列表页面
 */
public class MusicSongListAc extends BaseAc {

    @BindView(R.id.song_list_rcy)
    public RecyclerView song_list_rcy;

    @BindView(R.id.song_list_bg)
    public ImageView song_list_bg;

    @BindView(R.id.song_list_num)
    public TextView song_list_num;

    @BindView(R.id.center_tv)
    public TextView center_tv;

    @BindView(R.id.control_set)
    public ImageView control_set;

    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;

    public String picUrl;

    /**
     * Read from the intent, with 0 when absent. It is sent as "id" in every list request and as
     * "albumId" for play-all.
     */
    public int albumId;

    public FooterLoadAdapter<MusicArgsValBean.MusicSongInfoBean> adapter;

    public String deviceId;

    public SmartHomeViewModel viewModel;

    public FullScreenDialog loadingDialog;

    /**
     * Songs per page. It is sent as "size" and multiplied by a page number to get the "begin"
     * offset.
     */
    public int pageSize = 10;

    /**
     * Next page for load-more. It starts at 1 because the first load in initData fetches offset 0.
     * It rises after each accepted load-more and is reset to 1 by a completed refresh.
     */
    public int pageIndex = 1;
    /**
     * Non-null while a list request is waiting. The albumNodeList observer requires it, and an
     * accepted response cancels it and sets it back to null.
     */
    public CountDownTimer timeoutTimer;
    /**
     * Shared by the first load, refresh and load-more. It is cleared before each refill so no key
     * from an earlier request carries over.
     */
    public HashMap<String, Object> requestParams = new HashMap<>();
    // 添加标记，表示当前操作类型
    public boolean isLoading = false;
    /**
     * Set by the pull-down listener. It is cleared when the matching response arrives or the
     * timeout fires.
     */
    public boolean isRefreshing = false;
    public boolean isLoadingMore = false;
    /**
     * Page whose response is expected. A response is accepted only when its "begin" equals
     * requestPage * pageSize.
     */
    public int requestPage = 0; // 当前请求的页数
    /**
     * Offset of the last accepted response, or -1 when none has been accepted. A second delivery
     * with the same begin is dropped.
     */
    public int lastOffset = -1; // 上次处理的偏移量

    /**
     * Track the rows compare against to highlight the playing song. A playerInfo event replaces
     * it, and the play actions set its id at once so the highlight moves before any reply.
     */
    public MusicArgsValBean.MusicPlayInfo playInfo = new MusicArgsValBean.MusicPlayInfo();


    /**
     * Back closes the page. Play-all sends player.play with id -1 plus the album id, without the
     * loading dialog or timeout.
     */
    @OnClick({R.id.iv_back, R.id.play_all_song})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.play_all_song:
                HashMap<String, Object> requestParams = new HashMap<>();
                requestParams.put("id", -1);
                requestParams.put("albumId", albumId);
                executeRequest("player.play", requestParams, false);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_song_list;
    }

    @Override
    public void initView() {
        control_set.setVisibility(View.GONE);
        deviceId = getIntent().getStringExtra("deviceId");
        albumId = getIntent().getIntExtra("albumId",0);
        picUrl = getIntent().getStringExtra("pic");

        center_tv.setText(getIntent().getStringExtra("title"));
        ImageLoader.load(context,picUrl,song_list_bg);

        // Binds one song row. The row number, colors and play highlight all depend on the list
        // position and the current playInfo.
        adapter = new FooterLoadAdapter<MusicArgsValBean.MusicSongInfoBean>(context, R.layout.item_music_song_list) {
            @Override
            public void bindItems(ItemViewHolder holder, int listPosition, List<MusicArgsValBean.MusicSongInfoBean> items) {
                MusicArgsValBean.MusicSongInfoBean info = items.get(listPosition);
                TextView item_music_song_num = holder.getView(R.id.item_music_song_num);
                TextView item_music_song_name = holder.getView(R.id.item_music_song_name);
                TextView item_music_song_author = holder.getView(R.id.item_music_song_author);

                // Positions 0, 1 and 2 get a fixed highlight color for their number, and every
                // later row uses c_22.
                if (listPosition <= 2){
                    item_music_song_num.setTextColor(Color.parseColor("#FF5959"));
                } else {
                    item_music_song_num.setTextColor(getColor(R.color.c_22));
                }

                // The row whose song id equals playInfo's id gets c_07, and all others get c_26.
                if (playInfo != null){
                    if (playInfo.getId() == info.getId()) {
                        item_music_song_name.setTextColor(getColor(R.color.c_07));
                    } else {
                        item_music_song_name.setTextColor(getColor(R.color.c_26));
                    }
                }else {
                    item_music_song_name.setTextColor(getColor(R.color.c_26));
                }

                // Numbers are 1-based, so position 0 shows "1".
                item_music_song_num.setText((listPosition+1)+"");
                item_music_song_author.setText(info.getArtist());
                item_music_song_name.setText(info.getName());

                holder.getView(R.id.artist_look).setOnClickListener(v -> {
                    //歌手查看
                    showSongActionDialog(info);
                });
                holder.getView(R.id.item_music_song_play).setOnClickListener(v -> {
                    // The local id is updated before the request so that notifyDataSetChanged
                    // moves the highlight to this row without waiting for a playerInfo event.
                    playInfo.setId(info.getId());
                    HashMap<String, Object> requestParams = new HashMap<>();
                    requestParams.put("id", info.getId());
                    executeRequest("player.play", requestParams, false);
                    notifyDataSetChanged();
                });
            }
        };

        song_list_rcy.setLayoutManager(new LinearLayoutManager(this));
        song_list_rcy.setAdapter(adapter);

        // 设置刷新功能
        refresh.setRefreshHeader(new ClassicsHeader(this));
        // 设置加载更多
        refresh.setRefreshFooter(new ClassicsFooter(this));
        // 开启下拉刷新和上拉加载
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);

        // 设置下拉刷新监听
        refresh.setOnRefreshListener(refreshLayout -> {
            // 标记为刷新操作
            isRefreshing = true;

            // Refresh asks for offset 0 again. requestPage and lastOffset are reset so that begin
            // 0 passes the response check even though page 0 was accepted earlier.
            requestParams.clear();
            requestParams.put("id", albumId);
            requestParams.put("begin", 0);
            requestParams.put("size", pageSize);
            requestParams.put("metaLevel", 3);
            // 重置请求页和偏移量
            requestPage = 0;
            lastOffset = -1;

            executeRequest("list.albumNodeList", requestParams,true);
        });

        // 设置上拉加载监听
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // 标记为加载更多操作
            isLoadingMore = true;

            // With pageIndex 1 and pageSize 10, begin is 10 and requestPage is 1. Only a response
            // reporting begin 10 is then accepted.
            requestParams.clear();
            requestParams.put("id", albumId);
            requestParams.put("begin", pageIndex * pageSize);
            requestParams.put("size", pageSize);
            requestParams.put("metaLevel", 3);
            // 设置当前请求页
            requestPage = pageIndex;

            executeRequest("list.albumNodeList", requestParams, true);
        });

        // The back button of the EventBusManager view closes this page with result code 100.
        View view = EventBusManager.getInstance().getView().findViewById(R.id.btn_back);
        view.setOnClickListener(v -> {
            setResult(100);
            finish();
        });
    }

    /**
     * Builds a new bottom sheet for the given song on each call. It shows name, artist, album and
     * artwork and offers play, like and cache actions.
     */
    public void showSongActionDialog(MusicArgsValBean.MusicSongInfoBean model) {
        Dialog dialog = new Dialog(context, R.style.wj_dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_song_set, null);

        dialog.setContentView(contentView);

        TextView dialog_music_song_name = contentView.findViewById(R.id.item_music_song_name);
        TextView dialog_music_song_artist = contentView.findViewById(R.id.item_music_song_author);
        TextView song_artist = contentView.findViewById(R.id.song_artist);
        TextView song_record = contentView.findViewById(R.id.song_record);

        ImageView dialog_music_song_pic = contentView.findViewById(R.id.dialog_music_song_pic);
        LinearLayout dialog_like_ll = contentView.findViewById(R.id.dialog_like_ll);
        LinearLayout dialog_down_ll = contentView.findViewById(R.id.dialog_down_ll);
        LinearLayout dialog_play_ll = contentView.findViewById(R.id.dialog_play_ll);

        dialog_music_song_name.setText(String.format(getString(R.string.music_song_artist), model.getName()));
        dialog_music_song_artist.setText(model.getArtist());
        song_artist.setText(String.format(getString(R.string.music_song_friend), model.getArtist()));
        song_record.setText(String.format(getString(R.string.music_record), model.getAlbum()));
        ImageLoader.load(context,model.getArtworkUrl(),dialog_music_song_pic);

        // Works like the row's play button: set the local id, send player.play, redraw the rows
        // and close the sheet.
        dialog_play_ll.setOnClickListener(v -> {
            playInfo.setId(model.getId());
            HashMap<String, Object> requestParams = new HashMap<>();
            requestParams.put("id", model.getId());
            executeRequest("player.play", requestParams, false);
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        });
        // The like and cache toasts appear as soon as the action is tapped. The request's reply is
        // not awaited because executeRequest ignores its callback.
        dialog_like_ll.setOnClickListener(v -> {
            HashMap<String, Object> requestParams = new HashMap<>();
            requestParams.put("id", model.getId());
            //点赞成功
            CustomToast.showText(context,getString(R.string.music_up_success));
            executeRequest("player.like", requestParams, false);
        });
        dialog_down_ll.setOnClickListener(v -> {
            HashMap<String, Object> requestParams = new HashMap<>();
            requestParams.put("id", model.getId());
            //缓存成功
            CustomToast.showText(context,getString(R.string.music_cache_success));
            executeRequest("player.download", requestParams, false);
        });

        // 设置宽度为屏幕宽度
        Window window = dialog.getWindow();
        // The sheet sits at the bottom, spans the full screen width and is as tall as its content.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public ViewModel initViewModel() {
        // executeRequest calls through this view model, so it must be set before any request is
        // sent.
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void initData() {
        //歌单歌曲列表
        LiveEventBus.get("albumNodeList", String.class).observe(this, json -> {
            try {
                // A response is handled only while a dialog-backed list request is pending. After
                // a timeout, isLoading is false and late pages are ignored.
                if (isLoading && timeoutTimer != null) { // 只在查询时响应请求
                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(json);
                    String nodeList = jsonObject.optString("nodeList");
                    int currentBegin = jsonObject.optInt("begin", 0); // 响应中的begin值

                    // 校验begin确保是当前请求的数据
                    if (currentBegin == requestPage * pageSize && currentBegin != lastOffset) {
                        lastOffset = currentBegin; // 更新上次处理的偏移量

                        // Cancelling the timer here keeps its onFinish from reporting a timeout
                        // for a request that was answered.
                        if (timeoutTimer != null) {
                            timeoutTimer.cancel();
                            timeoutTimer = null;
                        }
                        dismissLoadingDialog();

                        // The header count comes from "total", or 0 when it is absent. It is
                        // updated even when the page has no songs.
                        int total = jsonObject.optInt("total", 0);
                        song_list_num.setText(String.format(getString(R.string.music_song_list_num),total));
                        if (StringUtils.isNotEmpty(nodeList)) {
                            isLoading = false;
                            // A completed refresh, meaning begin 0 with isRefreshing set, replaces
                            // the list. The first load and load-more pages are appended.
                            List<MusicArgsValBean.MusicSongInfoBean> nodeLists = gson.fromJson(nodeList, new MusicSongListSongInfoListToken(this).getType());

                            // 明确区分下拉刷新和加载更多
                            if (currentBegin == 0 && isRefreshing) {
                                // 下拉刷新，重置数据
                                adapter.setItems(nodeLists);
                            } else {
                                // 加载更多或首次加载，添加数据
                                adapter.addAll(nodeLists);
                            }

                            // 根据操作类型重置标记
                            if (currentBegin == 0 && isRefreshing) {
                                // After a refresh, the next load-more starts again at begin 10.
                                // resetNoMoreData re-enables loading that an earlier end-of-list
                                // had turned off.
                                refresh.finishRefresh(true);
                                // 完成刷新后，重置下一页索引
                                pageIndex = 1;
                                refresh.resetNoMoreData();
                                isRefreshing = false;
                            }

                            // 更新数据状态
                            if (total > 0 && isLoadingMore) {
                                // After the page at begin 10 is accepted, pageIndex becomes 2, so
                                // the next request asks for begin 20.
                                refresh.finishLoadMore(true);
                                isLoadingMore = false;

                                // 更新下一次加载的页码
                                pageIndex += 1;
                                // 检查是否已加载全部数据
                                if (total == adapter.getItems().size()) {
                                    // With total 25, the end is reached after pages of 10, 10 and
                                    // 5, when the list holds 25 items.
                                    refresh.setNoMoreData(true);
                                }
                            }


                        } else {
                            //数据为空处理
                            CustomToast.showText(context, getString(R.string.music_song_null));
                            // An empty page closes whichever gesture is pending. For load-more, it
                            // also marks that no more data exists.
                            isLoading = false;
                            if (isRefreshing) {
                                refresh.finishRefresh(true);
                            }
                            if (isLoadingMore) {
                                refresh.finishLoadMoreWithNoMoreData();
                            }
                            isRefreshing = false;
                            isLoadingMore = false;

                            // 首页为空时清空列表数据
                            if (currentBegin == 0) {
                                // An empty first page clears the list so that earlier rows are not
                                // left on screen.
                                adapter.clearItems();
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // A malformed message is logged and skipped. Because the timer keeps running, the
                // timeout still closes the pending request.
                e.printStackTrace();
            }
        });
        //播放器信息
        LiveEventBus.get("playerInfo", String.class).observe(this, json -> {
            Gson gson = new Gson();
            if (StringUtils.isNotEmpty(json)) {
                // Replacing playInfo and redrawing moves the highlight to the song the player
                // reports.
                playInfo = gson.fromJson(json, new MusicSongListPlayInfoToken(this).getType());
                adapter.notifyDataSetChanged();
            } else {
                //数据为空处理
                CustomToast.showText(context,getString(R.string.music_song_list_info_null));
            }
        });

        // The first page is requested at begin 0 with requestPage still 0. No gesture flag is set,
        // so the result is appended to the empty list.
        requestParams.put("id", albumId);
        requestParams.put("begin", 0);
        requestParams.put("size", pageSize);
        requestParams.put("metaLevel", 3);

        executeRequest("list.albumNodeList", requestParams, true);
        // Passing null arguments sends only the "call" entry, with no dialog or timeout.
        executeRequest("player.info", null, false);

    }

    /**
     * Only one timer exists at a time, because any earlier one is cancelled first. It fires once
     * after 5000 ms, and the 1000 ms ticks do nothing.
     */
    public final void startTimeoutTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        timeoutTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // On timeout, a pending refresh or load-more is closed as failed. isLoading is
                // cleared so a late response is ignored.
                if (isRefreshing) {
                    refresh.finishRefresh(false);
                    isRefreshing = false;
                }

                if (isLoadingMore) {
                    refresh.finishLoadMore(false);
                    isLoadingMore = false;
                }

                CustomToast.showText(context, getString(R.string.timeout));
                isLoading = false;
                dismissLoadingDialog();
            }
        };
        timeoutTimer.start();
    }

    /**
     * When showDialog is true, it marks a list request as pending, shows the dialog and starts the
     * timeout. It then sends the call name and, if given, the arguments as one JSON string.
     */
    public final void executeRequest(String callApi, HashMap<String, Object> args, boolean showDialog) {
        if (showDialog) {
            isLoading = true;
            showLoadingDialog();
            startTimeoutTimer();
        }

        ExecuteDeviceServiceJson json = new ExecuteDeviceServiceJson();
        json.setCode("TransparentTransmission");
        List<ExecuteDeviceServiceJson.ArgsBean> arr = new ArrayList<>();
        arr.add(new ExecuteDeviceServiceJson.ArgsBean("call", callApi));

        if (args != null) {
            Gson g = new Gson();
            String call_arg = g.toJson(args);
            arr.add(new ExecuteDeviceServiceJson.ArgsBean("arg", call_arg));
        }

        json.setArgs(arr);

        // The callback is empty, so success or failure of the call itself changes nothing on this
        // page.
        viewModel.executeDeviceService(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> result) {
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }, houseId, deviceId, json);
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The dialog is created once and reused. Back and outside touches cannot dismiss it, and its
     * item action dismisses it and closes the page.
     */
    public final void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new FullScreenDialog(this, R.style.UpdateVersionDialog);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnItemClickListener(() -> {
                dismissLoadingDialog();
                finish();
            });
        }
        loadingDialog.show();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer keeps its onFinish from touching views and the dialog after the
        // page is destroyed.
        super.onDestroy();
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }
}
