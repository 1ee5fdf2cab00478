/*
 * Shows a cloud-music screen for one device: a three-column grid of albums and a floating bottom
 * bar with track name, artist, cover, a play/pause button and a previous button. initView reads
 * the device detail and play info from the launching intent, builds the grid and attaches the
 * floating bar, then sets playing and currentSongId from the device properties. initData uses
 * songAdapter and deviceId from initView, subscribes to the albumList, property and playerInfo
 * LiveEventBus channels, and asks the device for its album list. Taps on albums or category
 * buttons open child screens for result, and a result of 100 for request 100 closes this screen as
 * well.
 */
package com.priralia.onlink.view.activity.music;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDetailBean;
import com.priralia.onlink.bean.json.ExecuteDeviceServiceJson;
import com.priralia.onlink.bean.json.SetDeviceTypeJson;
import com.priralia.onlink.bean.music.MusicArgsValBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.ImageLoader;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.base.core.widget.floating.EventBusManager;
import app.ui.music.typetoken.MusicCloudNodeListToken;
import app.ui.music.typetoken.MusicCloudPlayInfoToken;
import app.viewmodel.SmartHomeViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MusicCloudAc extends BaseAc {
    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.song_list_rcy)
    public RecyclerView song_list_rcy;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;

    /**
     * Album grid adapter; it is filled once, from the first albumList message whose nodeList is
     * non-empty.
     */
    public FooterLoadAdapter<MusicArgsValBean.NodeListBean> songAdapter;
    public SmartHomeViewModel musicViewModel;
    /**
     * Guards the albumList observer so later album list messages never replace the grid after the
     * first one has been applied.
     */
    public boolean albumLoaded = false;
    /**
     * Taken from deviceDetail in initView; property messages are filtered against it, and it is
     * sent with every service and property call.
     */
    public String deviceId;
    //设备详情信息
    public DeviceDetailBean deviceDetail = new DeviceDetailBean();
    /**
     * Local view of the device play state; the state button sends PlayState 2 when this is true
     * and 1 when it is false.
     */
    public boolean playing = false;
    /**
     * Last known SongId; if it is empty after initView, previous and state are disabled until a
     * new SongId message arrives.
     */
    public String currentSongId;

    /**
     * Views inside the floating bar, looked up in initView; every use checks them for null in case
     * the bar layout lacks them.
     */
    public TextView nameTv;
    public TextView artistTv;
    public ImageView coverIv;
    public ImageView playStateIv;

    /**
     * Replaced by the intent extra in initView and again by each playerInfo message.
     */
    public MusicArgsValBean.MusicPlayInfo playInfo = new MusicArgsValBean.MusicPlayInfo();

    @Override
    public int getLayoutId() {
        return R.layout.act_music_cloud;
    }

    @Override
    public void initData() {
        // The message is a JSON string whose nodeList field holds a JSON array, parsed with Gson
        // through the type from MusicCloudNodeListToken; malformed JSON is only logged.
        LiveEventBus.get("albumList", String.class).observe(this, s -> {
            try {
                Gson gson = new Gson();
                JSONObject jsonObject = new JSONObject(s);
                String nodeList = jsonObject.optString("nodeList");
                if (StringUtils.isNotEmpty(nodeList)) {
                    if (!albumLoaded) {
                        List<MusicArgsValBean.NodeListBean> list = gson.fromJson(nodeList, new MusicCloudNodeListToken(this).getType());
                        songAdapter.setItems(list);
                        albumLoaded = true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        // Only messages whose id equals deviceId and whose nested property has non-empty code and
        // val are acted on. Example: {"id": deviceId, "property":
        // "{\"code\":\"PlayState\",\"val\":\"1\"}"} sets playing to true and shows the pause icon.
        LiveEventBus.get("property", String.class).observe(this, s -> {
            try {
                JSONObject jsonObject = new JSONObject(s);
                String propertyJson = jsonObject.optString("property");
                String id = jsonObject.optString("id");
                if (StringUtils.isNotEmpty(propertyJson)) {
                    JSONObject jsonObject1 = new JSONObject(propertyJson);
                    String code = jsonObject1.optString("code");
                    String val = jsonObject1.optString("val");
                    String unit = jsonObject1.optString("unit");
                    if (StringUtils.isNotEmpty(id)) {
                        if (StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(val)) {
                            if (id.equals(deviceId)) {
                                switch (code) {
                                    //用来判断有无切换歌曲 若有切换
                                    case "SongId":
                                        // A repeated id changes nothing; a new one restores the
                                        // previous and state buttons that initView may have dimmed
                                        // to 0.3 alpha and disabled.
                                        if (!val.equals(currentSongId)) {
                                            currentSongId = val;
                                            EventBusManager.getInstance().getView().findViewById(R.id.pre).setAlpha(1);
                                            EventBusManager.getInstance().getView().findViewById(R.id.pre).setEnabled(true);
                                            EventBusManager.getInstance().getView().findViewById(R.id.state).setAlpha(1);
                                            EventBusManager.getInstance().getView().findViewById(R.id.state).setEnabled(true);
                                        }
                                        break;
                                    case "PlayState":
                                        // Only val "1" counts as playing; any other value, such as
                                        // the "2" the state button sends, shows the play icon and
                                        // clears the flag.
                                        if (val.equals("1")) {
                                            if (playStateIv != null) {
                                                playStateIv.setBackground(getDrawable(R.drawable.ic_music_bar_pause));
                                            }
                                            playing = true;
                                        } else {
                                            if (playStateIv != null) {
                                                playStateIv.setBackground(getDrawable(R.drawable.ic_music_bar_play));
                                            }
                                            playing = false;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }

                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        // The message holds the whole track info as JSON; an empty message shows a failure toast
        // instead. Fields are only overwritten by non-empty values, so a missing name, artist or
        // cover keeps the one already shown.
        LiveEventBus.get("playerInfo", String.class).observe(this, s -> {
            Gson gson = new Gson();
            if (StringUtils.isNotEmpty(s)) {
                playInfo = gson.fromJson(s, new MusicCloudPlayInfoToken(this).getType());

                if (nameTv != null && StringUtils.isNotEmpty(playInfo.getName())) {
                    nameTv.setText(playInfo.getName());
                }
                if (artistTv != null && StringUtils.isNotEmpty(playInfo.getArtist())) {
                    artistTv.setText(playInfo.getArtist());
                }
                if (coverIv != null && StringUtils.isNotEmpty(playInfo.getPicUrl())) {
                    com.bumptech.glide.Glide.with(context).load(playInfo.getPicUrl()).into(coverIv);
                }
            } else {
                CustomToast.showText(context, getString(R.string.music_get_player_info_fail));
            }
        });

        //获取播放器播放列表
        ExecuteDeviceServiceJson executeDeviceServiceJson = new ExecuteDeviceServiceJson();
        // The request is a TransparentTransmission service with two args, call = list.albumList
        // and arg = {"type":"album"}. executeService ignores the reply, so the grid is filled only
        // through the albumList channel above.
        executeDeviceServiceJson.setCode("TransparentTransmission");
        List<ExecuteDeviceServiceJson.ArgsBean> list = new ArrayList<>();
        ExecuteDeviceServiceJson.ArgsBean callArgs = new ExecuteDeviceServiceJson.ArgsBean("call", "list.albumList");
        Map<String, Object> argsMap = new HashMap<>();
        argsMap.put("type", "album");
        String json = new Gson().toJson(argsMap);
        ExecuteDeviceServiceJson.ArgsBean argBean = new ExecuteDeviceServiceJson.ArgsBean("arg", json);
        list.add(callArgs);
        list.add(argBean);
        executeDeviceServiceJson.setArgs(list);
        executeService(executeDeviceServiceJson);
    }

    @Override
    public void initView() {
        // Both extras must be present: getId and the playInfo getters below are called without
        // null checks.
        deviceDetail = getIntent().getParcelableExtra("detailBean");

        playInfo = getIntent().getParcelableExtra("playInfo");

        deviceId = deviceDetail.getId();

        center_tv.setText(getString(R.string.music_cloud_music));
        // Each cell shows the album cover with corner radius 7 and its name; a tap opens
        // MusicSongListAc for result with deviceId, the album's integer id, its picture and its
        // title.
        songAdapter = new FooterLoadAdapter<MusicArgsValBean.NodeListBean>(this, R.layout.music_album_item_view) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<MusicArgsValBean.NodeListBean> items) {
                MusicArgsValBean.NodeListBean nodeListBean = items.get(position);
                ImageView iv_icon = holder.getView(R.id.iv_icon);
                TextView tv_album_name = holder.getView(R.id.tv_album_name);
                ImageLoader.loadRound(context, nodeListBean.getPicUrl(), 7, iv_icon);
                tv_album_name.setText(nodeListBean.getName());

                holder.itemView.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceId", deviceId);
                    bundle.putInt("albumId", nodeListBean.getId());
                    bundle.putString("pic", nodeListBean.getPicUrl());
                    bundle.putString("title", nodeListBean.getName());
                    ActivityNavigator.startForResult(MusicCloudAc.this, MusicSongListAc.class, bundle);
                });
            }
        };
        song_list_rcy.setLayoutManager(new GridLayoutManager(this, 3));
        song_list_rcy.setAdapter(songAdapter);

        // Pull-down refresh is on with a classic header, and load-more is off because the whole
        // album list arrives in one message.
        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(false);

        FrameLayout.LayoutParams eventBusParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        eventBusParams.gravity = Gravity.BOTTOM | Gravity.START;//根据实际情况，设置对齐方式
        // The floating bar is set up and attached before getView is used; every lookup of pre,
        // state, name_tv, artist_tv, icon and play_state below goes through the view it returns.
        EventBusManager.getInstance().setLayout(R.layout.bottom_sheep_layout);
        EventBusManager.getInstance().setLayoutParams(eventBusParams);//设置布局属性
        EventBusManager.getInstance().attach();//添加布局出浮动窗口

        EventBusManager.getInstance().getView().findViewById(R.id.state).setOnClickListener(view -> {
            // Sends the opposite PlayState, 2 while playing and 1 otherwise; the playing flag and
            // icon change only when the device reports back on the property channel.
            setDeviceType(playing ? new SetDeviceTypeJson("PlayState", "2") : new SetDeviceTypeJson("PlayState", "1"));
        });

        EventBusManager.getInstance().getView().findViewById(R.id.pre).setOnClickListener(view -> {
            // Going back a track needs only the PrevSong service code, with no args.
            ExecuteDeviceServiceJson executeDeviceServiceJson = new ExecuteDeviceServiceJson();
            executeDeviceServiceJson.setCode("PrevSong");
            executeService(executeDeviceServiceJson);
        });
        nameTv = EventBusManager.getInstance().getView().findViewById(R.id.name_tv);
        artistTv = EventBusManager.getInstance().getView().findViewById(R.id.artist_tv);
        coverIv = EventBusManager.getInstance().getView().findViewById(R.id.icon);
        playStateIv = EventBusManager.getInstance().getView().findViewById(R.id.play_state);

        // Fills the bar from the intent's play info until the first playerInfo message arrives.
        if (nameTv != null && StringUtils.isNotEmpty(playInfo.getName())) {
            nameTv.setText(playInfo.getName());
        }
        if (artistTv != null && StringUtils.isNotEmpty(playInfo.getArtist())) {
            artistTv.setText(playInfo.getArtist());
        }
        if (coverIv != null && StringUtils.isNotEmpty(playInfo.getPicUrl())) {
            com.bumptech.glide.Glide.with(context).load(playInfo.getPicUrl()).into(coverIv);
        }

        // Sets up state from the device snapshot. For PlayState the property val is a key, and the
        // item with that key gives its meaning: if val is "1" and the item keyed "1" has val
        // "Play", playing becomes true and the pause icon shows; any other matching item shows the
        // play icon.
        for (DeviceDetailBean.PropertiesBean propertiesBean : deviceDetail.getProperties()) {
            String code = propertiesBean.getCode();
            switch (code) {
                case "PlayState":
                    for (DeviceDetailBean.PropertiesBean.ItemsBean itemsBean : propertiesBean.getItems()) {
                        if (propertiesBean.getVal().equals(itemsBean.getKey())) {
                            if (itemsBean.getVal().equals("Play")) {
                                playing = true;
                                if (playStateIv != null) {
                                    playStateIv.setBackground(getDrawable(R.drawable.ic_music_bar_pause));
                                }
                            } else {
                                if (playStateIv != null) {
                                    playStateIv.setBackground(getDrawable(R.drawable.ic_music_bar_play));
                                }
                                playing = false;
                            }
                        }
                    }
                    break;
                case "SongId":
                    currentSongId = propertiesBean.getVal();
                    break;
                default:
                    break;
            }
        }

        // With no song id known, previous and state are dimmed to 0.3 alpha and disabled; a SongId
        // property message with a new id enables them again.
        if (StringUtils.isEmpty(currentSongId)) {
            EventBusManager.getInstance().getView().findViewById(R.id.pre).setAlpha(0.3f);
            EventBusManager.getInstance().getView().findViewById(R.id.pre).setEnabled(false);
            EventBusManager.getInstance().getView().findViewById(R.id.state).setAlpha(0.3f);
            EventBusManager.getInstance().getView().findViewById(R.id.state).setEnabled(false);
        }
    }

    @Override
    public ViewModel initViewModel() {
        // Activity-scoped model, kept in musicViewModel for executeService and setDeviceType.
        musicViewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return musicViewModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.back_btn, R.id.album_btn, R.id.artist_btn, R.id.list_btn, R.id.directory_btn,R.id.search_btn})
    public void OnClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.album_btn:
                bundle.putString("loadType", "album");
                bundle.putString("title", getString(R.string.music_album));
                ActivityNavigator.startForResult(MusicCloudAc.this, MusicPlayListAc.class, bundle);
                break;
            case R.id.artist_btn:
                bundle.putString("loadType", "aritst");
                bundle.putString("title", getString(R.string.music_artist));
                ActivityNavigator.startForResult(MusicCloudAc.this, MusicPlayListAc.class, bundle);
                break;
            case R.id.list_btn:
                bundle.putString("loadType", "list");
                bundle.putString("title", getString(R.string.music_collection));
                ActivityNavigator.startForResult(MusicCloudAc.this, MusicPlayListAc.class, bundle);
                break;
            case R.id.directory_btn:
                bundle.putString("loadType", "directory");
                bundle.putString("title", getString(R.string.music_directory));
                ActivityNavigator.startForResult(MusicCloudAc.this, MusicPlayListAc.class, bundle);
                break;
            case R.id.search_btn:
                ActivityNavigator.startForResult(MusicCloudAc.this,MusicSearchAc.class,bundle);
                break;
        }
    }

    /**
     * Sends one device service call for houseId and deviceId. Success and error are both ignored,
     * so any change in state reaches this screen only through the LiveEventBus channels.
     */
    public final void executeService(ExecuteDeviceServiceJson executeDeviceServiceJson) {
        musicViewModel.executeDeviceService(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> data) {

            }

            @Override
            public void onError(Throwable error) {

            }
        }, houseId, deviceId, executeDeviceServiceJson);
    }

    /**
     * Writes one device property, as the state button does with PlayState; the result is ignored,
     * as in executeService.
     */
    public final void setDeviceType(SetDeviceTypeJson setDeviceTypeJson) {
        musicViewModel.setDeviceProperty(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> data) {

            }

            @Override
            public void onError(Throwable error) {

            }
        }, houseId, deviceId, setDeviceTypeJson);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The close listener is set again on every resume, on whatever view the floating bar holds
        // at that time, so coming back from a child screen still closes this one.
        EventBusManager.getInstance().getView().findViewById(R.id.close).setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 ending with result 100 closes this screen too; any other pair leaves it
        // open.
        if (requestCode == 100 && resultCode == 100) {
            finish();
        }
    }
}
