/*
 * Runs a song search against a music device and shows its results and a search history. Each
 * search, refresh or load-more call goes through sendRequest as a "TransparentTransmission" device
 * service call, and the results come back separately on the "songSearch" LiveEventBus channel,
 * which initData handles. The paging fields and the searching, newSearch, refreshing and
 * loadingMore flags are set before each request and read when the answer arrives, to match the
 * answer to that request. A five-second CountDownTimer and a blocking dialog cover the wait, and
 * either the answer or the timer ends it.
 */
package com.priralia.onlink.view.activity.music;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.priralia.onlink.widget.FlowLayoutManager;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.base.util.CustomToast;
import app.base.util.DictManager;
import app.base.util.LruCache;
import app.base.util.StringUtils;
import app.ui.music.typetoken.MusicSearchSongListToken;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;
import app.dialog.FullScreenDialog;
import app.base.core.widget.floating.EventBusManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MusicSearchAc extends BaseAc {
    /**
     * Filled by initViewModel, which must run before any request, since sendRequest calls it
     * directly.
     */
    public SmartHomeViewModel viewModel;
    public String keyword;
    public String deviceId;
    public List<String> historyList = new ArrayList<>();
    public LruCache<String, String> historyCache = new LruCache<>(10);
    public FooterLoadAdapter<String> historyAdapter;
    public FooterLoadAdapter<MusicArgsValBean.SongSearchBean> searchAdapter;
    public HashMap<String, Object> requestParams = new HashMap<>();
    /**
     * pageIndex is the next page to fetch, requestPage the page of the outstanding request, and
     * lastBegin the begin offset of the last answer taken, so a repeated answer for the same
     * offset is dropped.
     */
    public int pageSize = 12, pageIndex = 1, requestPage = 0, lastBegin = -1;
    public boolean searching, newSearch, loadingMore, refreshing;
    public FullScreenDialog loadingDialog;
    public CountDownTimer timeoutTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_search;
    }


    @BindView(R.id.search_edit)
    public EditText search_edit;
    @BindView(R.id.history_rcy)
    public RecyclerView history_rcy;
    @BindView(R.id.search_rcy)
    public RecyclerView search_rcy;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;

    /**
     * The success and error callbacks are empty: results arrive only through the "songSearch"
     * channel, so only an intercepted call gets the dialog and timeout. With params
     * {"key":"a","begin":0,"size":12} the args are "call" = callFunction and "arg" = that map
     * serialized by Gson; a null map sends "call" alone.
     */
    public void sendRequest(String callFunction, HashMap<String, Object> params, boolean shouldInterceptResponse) {
        if (shouldInterceptResponse) {
            searching = true;
            showLoading();
            startTimeoutTimer();
        }
        ExecuteDeviceServiceJson executeDeviceServiceJson = new ExecuteDeviceServiceJson();
        executeDeviceServiceJson.setCode("TransparentTransmission");
        List<ExecuteDeviceServiceJson.ArgsBean> argsBeans = new ArrayList<>();
        argsBeans.add(new ExecuteDeviceServiceJson.ArgsBean("call", callFunction));
        if (params != null) {
            Gson gson = new Gson();
            String paramsJson = gson.toJson(params);
            argsBeans.add(new ExecuteDeviceServiceJson.ArgsBean("arg", paramsJson));
        }
        executeDeviceServiceJson.setArgs(argsBeans);
        viewModel.executeDeviceService(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> t) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, houseId, deviceId, executeDeviceServiceJson);
    }

    // Gives up waiting for the device's answer after five seconds
    public void startTimeoutTimer() {
        // Cancels any earlier timer so a stale one cannot fire in the middle of a newer request.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        timeoutTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // On timeout, the refresh header or load-more footer still spinning is closed as
                // failed, and searching is cleared so a late answer is ignored by initData.
                if (refreshing) {
                    refresh.finishRefresh(false);
                    refreshing = false;
                }
                if (loadingMore) {
                    refresh.finishLoadMore(false);
                    loadingMore = false;
                }
                CustomToast.showText(context, getString(R.string.musicTip_req_timeout));
                searching = false;
                dismissSearchLoading();
            }
        }.start();
    }

    public void showLoading() {
        // The dialog is built once and reused; it cannot be cancelled by back or an outside touch,
        // and its item click listener closes both the dialog and the activity.
        if (loadingDialog == null) {
            loadingDialog = new FullScreenDialog(this, R.style.DialogTheme_half);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnItemClickListener(() -> {
                dismissSearchLoading();
                finish();
            });
        }
        loadingDialog.show();
    }

    @OnClick({R.id.action_bar_lef,
            R.id.clearHistory,})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.action_bar_lef:
                finish();
                break;
            case R.id.clearHistory:
                // Clears the in-memory list, the cache, the shown list and the stored
                // "MusicHistory" entry, so the history stays empty after a restart too.
                historyList.clear();
                historyCache.clear();
                historyAdapter.setItems(historyList);
                DictManager.getInstance().remove("MusicHistory");
                break;
        }
    }

    @Override
    public void initData() {
        LiveEventBus.get("songSearch", String.class).observe(this, skill -> {
            try {
                // Drops answers that come when no search is waiting or after the timeout has
                // already fired.
                if (!searching || timeoutTimer == null) return;
                Gson gson = new Gson();
                JSONObject skillObject = new JSONObject(skill);
                String songSearch = skillObject.optString("nodeList");
                int begin = skillObject.optInt("begin", 0);
                int total = skillObject.optInt("total", 0);
                // Only the page that was requested last is taken, and only once
                if (begin == requestPage * pageSize && begin != lastBegin) {
                    lastBegin = begin;
                    if (timeoutTimer != null) {
                        timeoutTimer.cancel();
                        timeoutTimer = null;
                    }
                    dismissSearchLoading();
                    if (StringUtils.isNotEmpty(songSearch)) {
                        searching = false;
                        List<MusicArgsValBean.SongSearchBean> result = gson.fromJson(songSearch, new MusicSearchSongListToken(this).getType());
                        // A fresh search replaces the list and returns early, so refresh and
                        // load-more state are not touched for it.
                        if (newSearch) {
                            searchAdapter.setItems(result);
                            refresh.resetNoMoreData();
                            newSearch = false;
                            return;
                        }
                        if (begin == 0 && refreshing) {
                            searchAdapter.setItems(result);
                        } else {
                            searchAdapter.addAll(result);
                        }
                        if (begin == 0 && refreshing) {
                            refresh.finishRefresh(true);
                            pageIndex = 1;
                            refresh.resetNoMoreData();
                            refreshing = false;
                        }
                        // Trace with total 30: the first page gives 12 items, the load-more at
                        // begin 12 gives 24 and moves pageIndex to 2, and the one at begin 24
                        // gives 30, which equals total, so the footer is marked as having no more
                        // data.
                        if (total > 0 && loadingMore) {
                            refresh.finishLoadMore(true);
                            loadingMore = false;
                            pageIndex++;
                            if (total == searchAdapter.getItems().size()) {
                                refresh.setNoMoreData(true);
                            }
                        }
                    } else {
                        // An empty nodeList ends a load-more with no more data; for a fresh search
                        // or a refresh it empties the result list.
                        CustomToast.showText(context, getString(R.string.musicTip_noMoreData));
                        searching = false;
                        if (refreshing) {
                            refresh.finishRefresh(true);
                            refreshing = false;
                        }
                        if (loadingMore) {
                            refresh.finishLoadMoreWithNoMoreData();
                            loadingMore = false;
                        } else {
                            searchAdapter.clearItems();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void initView() {
        deviceId = getIntent().getStringExtra("deviceId");
        // The stored list is replaced here, so the initial empty list is only a default before
        // initView runs.
        historyList = DictManager.getInstance().getList("MusicHistory", String.class);
        // Goes from last to first, so the first entry in the stored list is the last one put into
        // the cache.
        for (int i = historyList.size() - 1; i >= 0; i--) {
            historyCache.put(historyList.get(i), historyList.get(i));
        }
        historyAdapter = new FooterLoadAdapter<String>(this, R.layout.item_music4) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<String> items) {
                holder.getView(R.id.header_view).setBackground(getDrawable(R.drawable.transparent_menu));
                ((TextView) holder.getView(R.id.history_text)).setText(items.get(position));
                holder.itemView.setOnClickListener(v -> {
                    keyword = items.get(position);
                    // The result of this lookup is not used; the line has an effect only through
                    // the cache's own get, before the list is rebuilt from its keys below.
                    historyCache.get(keyword);
                    search_edit.setText(keyword);
                    search_edit.setSelection(keyword.length());
                    historyList.clear();

                    // Resets paging as a fresh search: page 1, requestPage 0 and lastBegin -1, so
                    // the begin 0 answer is accepted.
                    requestParams.put("key", keyword);
                    requestParams.put("begin", 0);
                    requestParams.put("size", pageSize);
                    pageIndex = 1;
                    lastBegin = -1;
                    requestPage = 0;
                    newSearch = true;
                    sendRequest("list.search", requestParams, true);

                    // Prepending each key reverses the order in which the cache's keySet yields
                    // them.
                    for (String key : historyCache.keySet()) {
                        historyList.add(0, key);
                    }
                    historyAdapter.setItems(historyList);
                });
            }
        };
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        history_rcy.setLayoutManager(layoutManager);
        history_rcy.setAdapter(historyAdapter);
        historyAdapter.setItems(historyList);


        searchAdapter = new FooterLoadAdapter<MusicArgsValBean.SongSearchBean>(this, R.layout.item_music_song) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<MusicArgsValBean.SongSearchBean> items) {
                MusicArgsValBean.SongSearchBean bean = items.get(position);
                TextView artist = holder.getView(R.id.artist);
                TextView album = holder.getView(R.id.album);
                // The view with id artist shows the song's name and the view with id album shows
                // its artist.
                artist.setText(bean.getName());
                album.setText(bean.getArtist());
                holder.itemView.setOnClickListener(v -> {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", bean.getId());
                    // Playback is sent without intercepting, so it neither shows the dialog nor
                    // starts the timeout, and it does not touch the search flags.
                    sendRequest("player.play", map, false);
                });
            }
        };
        search_rcy.setLayoutManager(new LinearLayoutManager(this));
        search_rcy.setAdapter(searchAdapter);
        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
        search_edit.setOnEditorActionListener((v, actionId, event) -> {
            // The search starts even for an empty keyword, but only a non-empty keyword is added
            // to the history and saved under "MusicHistory".
            if (actionId == EditorInfo.IME_NULL) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                keyword = search_edit.getText().toString();

                requestParams.put("key", keyword);
                requestParams.put("begin", 0);
                requestParams.put("size", pageSize);
                pageIndex = 1;
                lastBegin = -1;
                requestPage = 0;
                newSearch = true;
                sendRequest("list.search", requestParams, true);

                if (StringUtils.isNotEmpty(keyword)) {
                    historyCache.put(keyword, keyword);
                    historyList.clear();
                    for (String key : historyCache.keySet()) {
                        historyList.add(0, key);
                    }
                    historyAdapter.setItems(historyList);
                    DictManager.getInstance().putList("MusicHistory", historyList);
                }
            }
            return false;
        });
        // The title bar's right button comes from the view held by EventBusManager; it closes this
        // screen with result code 100.
        EventBusManager.getInstance()
                .getView()
                .findViewById(R.id.title_right)
                .setOnClickListener(v -> {
                    setResult(100);
                    finish();
                });
        // A refresh asks again for begin 0 with the current keyword; resetting lastBegin lets a
        // begin 0 answer through again, and pageIndex goes back to 1 only once that answer comes.
        refresh.setOnRefreshListener(refreshLayout -> {
            refreshing = true;
            newSearch = false;
            requestParams.clear();
            requestParams.put("key", keyword);
            requestParams.put("begin", 0);
            requestParams.put("size", pageSize);
            requestPage = 0;
            lastBegin = -1;
            sendRequest("list.search", requestParams, true);
        });
        // Load-more asks from pageIndex × pageSize, e.g. pageIndex 1 gives begin 12; lastBegin is
        // kept, because the next page's begin is always larger than the last one taken.
        refresh.setOnLoadMoreListener(refreshLayout -> {
            loadingMore = true;
            newSearch = false;
            requestParams.clear();
            requestParams.put("key", keyword);
            requestParams.put("begin", pageIndex * pageSize);
            requestParams.put("size", pageSize);
            requestPage = pageIndex;
            sendRequest("list.search", requestParams, true);
        });
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a waiting timer so its onFinish cannot touch views or show a toast after the
        // activity is gone.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    /**
     * Safe to call when the dialog was never created or is already hidden.
     */
    public void dismissSearchLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
