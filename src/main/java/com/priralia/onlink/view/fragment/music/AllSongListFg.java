/*
 * Shows one device's play list as a paged, pull-to-refresh song list and lets the user play, like
 * or unlike songs. Every call goes out through sendRequest to the view model, whose callback does
 * nothing; list pages come back as JSON on the "mediaList" event channel and player state on
 * "playerInfo". A list request sets requesting, starts a five-second timer and shows a dialog; the
 * mediaList observer takes a reply only while both are live, its begin equals currentPage times
 * pageSize and it differs from lastBegin. Refresh replaces rows from begin 0, load-more appends
 * the next page, and playInfo picks the highlighted row.
 */
package com.priralia.onlink.view.fragment.music;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.json.ExecuteDeviceServiceJson;
import com.priralia.onlink.bean.music.MusicArgsValBean;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.base.util.CustomToast;
import app.base.util.StringUtils;
import app.base.ui.BaseFragment;
import app.ui.music.tokens.AllSongListTypeToken;
import app.ui.music.tokens.AllSongPlayInfoTypeToken;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;
import app.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllSongListFg extends BaseFragment {

    /**
     * Its finishRefresh and finishLoadMore calls end the spinner a gesture started, with true on a
     * reply and false on timeout.
     */
    @BindView(R.id.all_refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.all_list_rcy)
    public RecyclerView all_list_rcy;
    @BindView(R.id.song_num)
    public TextView song_num;

    public SmartHomeViewModel viewModel;

    /**
     * Set by the one-argument constructor and read back from the arguments in onCreate.
     */
    public String deviceId;

    /**
     * True from a pull-to-refresh until its reply or the timeout; together with begin 0 it makes a
     * reply replace rows instead of appending.
     */
    public boolean refreshing;
    /**
     * True from a load-more gesture until its reply or the timeout.
     */
    public boolean loadingMore;
    /**
     * True only while a list request waits; replies that come while it is false are dropped.
     */
    public boolean requesting;

    public int pageSize = 10;
    /**
     * Number of the next page load-more asks for; it starts at 1 because initView already loads
     * page 0. With pageSize 10, load-more asks for begin 10, and the accepted reply moves
     * pageIndex to 2, so the next one asks for begin 20.
     */
    public int pageIndex = 1;
    /**
     * Page of the list request in flight; the observer only accepts a reply whose begin equals
     * currentPage times pageSize.
     */
    public int currentPage = 0;
    /**
     * Begin of the last accepted reply, -1 for none, so a second reply for the same page is
     * ignored.
     */
    public int lastBegin = -1;
    /**
     * Its id picks the highlighted row; replaced by each playerInfo event and changed by a row
     * tap.
     */
    public MusicArgsValBean.MusicPlayInfo playInfo = new MusicArgsValBean.MusicPlayInfo();

    public FooterLoadAdapter<MusicArgsValBean.MusicSongInfoBean> songAdapter;

    public LoadingDialog loadingDialog2;
    /**
     * Non-null while a list request waits; set to null when a reply is accepted or the view is
     * destroyed.
     */
    public CountDownTimer timeoutTimer; // 超时处理

    /**
     * One map that initView and both gesture listeners fill, after clearing it, before each list
     * request.
     */
    public HashMap<String, Object> requestParams = new HashMap<>();

    /**
     * Used when the system makes the fragment again; such a fragment gets deviceId from its saved
     * arguments.
     */
    public AllSongListFg() {
    }

    public AllSongListFg(String deviceId) {
        this.deviceId = deviceId;
        // Keeping the id in the arguments as well lets onCreate recover it after recreation.
        Bundle args = new Bundle();
        args.putString("deviceId", deviceId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system makes again (after a rotation or a restart) has only its arguments.
        deviceId = requireArguments().getString("deviceId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_all_list;
    }

    @Override
    public ViewModel createViewModel() {
        viewModel = ViewModelHelper.getViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void initView() {
        LiveEventBus.get("mediaList", String.class).observe(this, o -> {
            try {
                // A reply after a timeout, or after this page was already accepted, ends here.
                if (!requesting || timeoutTimer == null){
                    return;
                }
                Gson gson = new Gson();
                JSONObject jsonObj = new JSONObject(o);
                String nodeList = jsonObj.optString("nodeList");
                // getString throws JSONException when "name" is missing, which the catch below
                // only prints; nodeList and begin fall back to an empty string and 0.
                String type = jsonObj.getString("name");
                int begin = jsonObj.optInt("begin", 0);
                // For a load-more with currentPage 1 only begin 10 is taken; a late reply with
                // begin 0, or a repeat of begin 10 once lastBegin is 10, is ignored.
                if (begin != currentPage * pageSize || begin == lastBegin){
                    return;
                }
                // A reply with another name, such as the "like" list read from the same channel,
                // leaves the request pending until it is answered or times out.
                if ("play".equals(type)) {
                    int total = jsonObj.optInt("total", 0);
                    // The count shows the device's total, not the rows loaded so far.
                    song_num.setText(String.format(getString(R.string.all_song_num), total));

                    if (timeoutTimer != null) {
                        // Cancelling here keeps the timeout toast and the failed finish calls from
                        // following a good reply.
                        timeoutTimer.cancel();
                        timeoutTimer = null;
                    }

                    dismissLoadingDialog();

                    // Set before nodeList is checked, so even an empty page is not taken twice.
                    lastBegin = begin;

                    if (StringUtils.isNotEmpty(nodeList)) {
                        requesting = false;
                        List<MusicArgsValBean.MusicSongInfoBean> audioList = gson.fromJson(nodeList, new AllSongListTypeToken(this).getType());
                        for (int i = 0; i < audioList.size(); i++) {
                            // Every parsed row starts with the like flag off; only a tap on the
                            // like button turns it on.
                            audioList.get(i).setLike(false);
                        }
                        // Only a refresh reply for page 0 replaces rows; the first load from
                        // initView has refreshing false and so appends to the empty adapter, as
                        // load-more pages do.
                        if (begin == 0 && refreshing) {
                            songAdapter.setItems(audioList);
                        } else {
                            songAdapter.addAll(audioList);
                        }
                        if (begin == 0 && refreshing) {
                            refresh.finishRefresh(true);
                            // Back to 1 so the next load-more asks for begin pageSize;
                            // resetNoMoreData lets load-more run again after an earlier end of
                            // list.
                            pageIndex = 1;
                            refresh.resetNoMoreData();
                            refreshing = false;
                        }
                        // With total 25 and pageSize 10, the third page brings the adapter to 25
                        // rows, which equals total and shows the no-more-data footer.
                        if (total > 0 && loadingMore) {
                            refresh.finishLoadMore(true);
                            loadingMore = false;
                            pageIndex++;
                            if (total == songAdapter.getItems().size()) {
                                refresh.setNoMoreData(true);
                            }
                        }
                    } else {
                        // An empty or missing nodeList ends any spinner as a success and clears
                        // requesting.
                        CustomToast.showText(context, getString(R.string.no_content));
                        requesting = false;
                        if (refreshing) {
                            refresh.finishRefresh(true);
                        }
                        // An empty nodeList clears the list unless it answers a load-more
                        // request, which keeps the rows already loaded.
                        if (loadingMore) {
                            refresh.finishLoadMore(true);
                        } else {
                            songAdapter.clearItems();
                        }
                        refreshing = false;
                        loadingMore = false;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
         });

        // Not gated by requesting; an empty payload only shows a toast and keeps the old playInfo,
        // while a parsed one redraws every row to move the highlight.
        LiveEventBus.get("playerInfo", String.class).observe(this, o -> {
            Gson gson = new Gson();
            if (StringUtils.isNotEmpty(o)) {
                playInfo = gson.fromJson(o, new AllSongPlayInfoTypeToken(this).getType());
                songAdapter.notifyDataSetChanged();
            } else {
                CustomToast.showText(context, getString(R.string.no_player_info));
            }
        });

        requestParams.put("name","play");
        requestParams.put("begin",0);
        requestParams.put("size",pageSize);
        requestParams.put("metaLevel",3);
        // Only the list request sets requesting and starts the timer; player.info sends no arg and
        // is answered on the playerInfo channel.
        sendRequest("list.mediaList",requestParams,true);
        sendRequest("player.info",null,false);
    }

    @Override
    public void initData() {
        songAdapter = new FooterLoadAdapter<MusicArgsValBean.MusicSongInfoBean>(context, R.layout.item_song) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<MusicArgsValBean.MusicSongInfoBean> items) {
                MusicArgsValBean.MusicSongInfoBean model = items.get(position);
                TextView title = holder.getView(R.id.music_name);
                TextView artist = holder.getView(R.id.artist);
                ImageView like_img = holder.getView(R.id.like_img);
                ImageView song_img = holder.getView(R.id.song_img);

                // The row whose id equals playInfo's gets the playing icon and accent colour;
                // every other row is set back, so a reused holder drops an old highlight.
                if (playInfo != null && playInfo.getId() == model.getId()){
                    song_img.setVisibility(View.VISIBLE);
                    title.setTextColor(context.getColor(R.color.colorAccent));
                    artist.setTextColor(context.getColor(R.color.colorAccent));
                }else {
                    song_img.setVisibility(View.GONE);
                    title.setTextColor(context.getColor(R.color.colorAccentF9));
                    artist.setTextColor(context.getColor(R.color.colorAccentF9));
                }
                if (model.isLike()){
                    com.bumptech.glide.Glide.with(context).load(R.drawable.icon_like_1).into(like_img);
                }else {
                    com.bumptech.glide.Glide.with(context).load(R.drawable.icon_like_0).into(like_img);
                }
                title.setText(model.getName());
                artist.setText("-" + model.getArtist());

                holder.getView(R.id.item_click).setOnClickListener((v)->{
                    // Setting the id locally first moves the highlight at once, before any
                    // playerInfo event confirms it.
                    playInfo.setId(model.getId());
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("id",model.getId());
                    sendRequest("player.play",params,false);
                    notifyDataSetChanged();
                });

                holder.getView(R.id.like_click).setOnClickListener((v)->{
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("id",model.getId());
                    // The call is picked from the flag before it is flipped, so a liked row sends
                    // player.unlike; the flag then flips without waiting for the device.
                    if (model.isLike()){
                        sendRequest("player.unlike",params,false);
                    }else {
                        sendRequest("player.like",params,false);
                    }
                    model.setLike(!model.isLike());
                    notifyDataSetChanged();
                });
            }
        };
        all_list_rcy.setLayoutManager(new LinearLayoutManager(context));
        all_list_rcy.setAdapter(songAdapter);

        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(context));
        refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(context));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
        // Refresh starts over at page 0; resetting lastBegin to -1 lets a page-0 reply through
        // even when page 0 was the last one accepted.
        refresh.setOnRefreshListener(refreshLayout -> {
            refreshing = true;
            requestParams.clear();
            requestParams.put("name","play");
            requestParams.put("begin",0);
            requestParams.put("size",pageSize);
            requestParams.put("metaLevel",3);
            currentPage = 0;
            lastBegin = -1;
            sendRequest("list.mediaList",requestParams,true);
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            loadingMore = true;
            requestParams.clear();
            requestParams.put("name","play");
            // Asks for the page after the loaded ones, and currentPage makes the observer expect
            // exactly that begin; lastBegin stays, so a repeat of the previous page is still
            // dropped.
            requestParams.put("begin",pageIndex * pageSize);
            requestParams.put("size",pageSize);
            requestParams.put("metaLevel",3);
            currentPage = pageIndex;
            sendRequest("list.mediaList",requestParams,true);
        });
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
    }

    /**
     * Wraps the call name, plus the params as a Gson JSON string when present, into args for the
     * "TransparentTransmission" service. With isLoadData it first marks a list request pending,
     * restarts the timeout and shows the dialog.
     */
    public final void sendRequest(String call, HashMap<String, Object> params,boolean isLoadData){
        if (isLoadData){
            requesting = true;
            startTimeout();
            showLoadingDialog();
        }
        ExecuteDeviceServiceJson json = new ExecuteDeviceServiceJson();
        json.setCode("TransparentTransmission");
        List<ExecuteDeviceServiceJson.ArgsBean> argsBeanList = new ArrayList<>();
        ExecuteDeviceServiceJson.ArgsBean bean1 = new ExecuteDeviceServiceJson.ArgsBean("call",call);
        argsBeanList.add(bean1);
        // A null params, as for player.info, sends only the call arg.
        if (params != null) {
            String args = new Gson().toJson(params);
            ExecuteDeviceServiceJson.ArgsBean bean2 = new ExecuteDeviceServiceJson.ArgsBean("arg", args);
            argsBeanList.add(bean2);
        }
        json.setArgs(argsBeanList);
        viewModel.executeDeviceService(new Callback<BaseDataBean<String>>(){
            @Override
            public void onSuccess(BaseDataBean<String> result) {
            }

            @Override
            public void onError(Throwable e) {
            }
        }, houseId, deviceId, json);
    }

    public final void startTimeout() {
        // Cancelling any earlier timer means only the latest list request can time out.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        timeoutTimer = new CountDownTimer(5 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // On timeout each pending spinner ends as failed and requesting goes false so a
                // late reply is dropped; timeoutTimer keeps the finished timer.
                if (refreshing){
                    refresh.finishRefresh(false);
                    refreshing = false;
                }
                if (loadingMore){
                    refresh.finishLoadMore(false);
                    loadingMore = false;
                }
                CustomToast.showText(context,getString(R.string.timeout));
                requesting = false;
                dismissLoadingDialog();
            }
        };
        timeoutTimer.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelling here keeps onFinish from reaching views and the dialog after the view is
        // gone.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        dismissLoadingDialog();
        super.onDestroyView();
    }

    public final void showLoadingDialog() {
        // Built once and made non-cancelable, so only a reply, the timeout or onDestroyView closes
        // it.
        if (loadingDialog2 == null) {
            loadingDialog2 = new LoadingDialog(context, R.style.Theme_CustomDialog);
            loadingDialog2.setCancelable(false);
            loadingDialog2.setCanceledOnTouchOutside(false);
        }
        loadingDialog2.show();
    }
}
