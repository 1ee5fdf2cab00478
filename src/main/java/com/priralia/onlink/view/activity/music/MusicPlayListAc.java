/*
 * Shows a three-column grid of albums for one device and opens the song list of a tapped album.
 * initView reads title, deviceId and loadType from the intent, builds the adapter and sends a
 * TransparentTransmission request asking the device for its album list. The reply is not read from
 * the request callback; it arrives as an "albumList" LiveEventBus event that initData turns into
 * adapter items. A result code of 100 coming back from the song list, or a tap on the floating
 * view's view_2c9, sets result 100 and closes this screen.
 */
package com.priralia.onlink.view.activity.music;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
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

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.base.util.ActivityNavigator;
import app.base.util.ImageLoader;
import app.base.util.StringUtils;
import app.ui.music.typetoken.MusicPlayListNodeListToken;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;
import app.base.core.widget.floating.EventBusManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MusicPlayListAc extends BaseAc {

    @BindView(R.id.center_tv)
    public TextView center_tv;

    @BindView(R.id.play_list_rcy)
    public RecyclerView play_list_rcy;
    /**
     * Created in initView; the albumList observer in initData writes into it, so it must exist
     * before such an event is delivered.
     */
    public FooterLoadAdapter<MusicArgsValBean.NodeListBean> adapter;
    public SmartHomeViewModel viewModel;
    public String title;
    public String deviceId;
    /**
     * Sent to the device as the "type" value of the album list request.
     */
    public String loadType;

    /**
     * Static accessors used from the adapter's anonymous subclass to read this activity's deviceId
     * and inherited context.
     */
    public static String deviceIdOf(MusicPlayListAc musicPlayListAc) {
        return musicPlayListAc.deviceId;
    }

    public static Context contextOf(MusicPlayListAc musicPlayListAc) {
        return musicPlayListAc.context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_play_list;
    }

    @OnClick({R.id.back})
    public void OnClick(View view) {
        // back is the only id bound to this method, so any other view is ignored.
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void initView() {
        this.title = getIntent().getStringExtra("title");
        this.deviceId = getIntent().getStringExtra("deviceId");
        this.loadType = getIntent().getStringExtra("loadType");
        this.center_tv.setText(this.title);
        this.adapter = new FooterLoadAdapter<MusicArgsValBean.NodeListBean>(this, R.layout.music_play_list_item) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<MusicArgsValBean.NodeListBean> itemList) {
                // Each cell loads the album picture, shows the album name and, on tap, opens
                // MusicSongListAc for a result with the device id, album id, picture URL and name.
                MusicArgsValBean.NodeListBean nodeListBean = itemList.get(position);
                ImageView albumImg = holder.getView(R.id.album_img);
                TextView albumName = holder.getView(R.id.album_name);
                ImageLoader.load(MusicPlayListAc.contextOf(MusicPlayListAc.this), nodeListBean.getPicUrl(), 7, albumImg);
                albumName.setText(nodeListBean.getName());
                holder.itemView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceId", MusicPlayListAc.deviceIdOf(MusicPlayListAc.this));
                    bundle.putInt("albumId", nodeListBean.getId());
                    bundle.putString("pic", nodeListBean.getPicUrl());
                    bundle.putString("title", nodeListBean.getName());
                    ActivityNavigator.startForResult(MusicPlayListAc.this, MusicSongListAc.class, bundle);
                });
            }
        };
        // A span count of 3 puts three albums in each row.
        this.play_list_rcy.setLayoutManager(new GridLayoutManager(this, 3));
        this.play_list_rcy.setAdapter(this.adapter);
        // The request is built as code TransparentTransmission with two args, call =
        // list.albumList and arg = a JSON object holding loadType; for loadType "hot" the arg
        // value is {"type":"hot"}.
        ExecuteDeviceServiceJson executeDeviceServiceJson = new ExecuteDeviceServiceJson();
        executeDeviceServiceJson.setCode("TransparentTransmission");
        List<ExecuteDeviceServiceJson.ArgsBean> arrayList = new ArrayList<>();
        ExecuteDeviceServiceJson.ArgsBean argsBean = new ExecuteDeviceServiceJson.ArgsBean("call", "list.albumList");
        HashMap hashMap = new HashMap<>();
        hashMap.put("type", this.loadType);
        ExecuteDeviceServiceJson.ArgsBean argsBean2 = new ExecuteDeviceServiceJson.ArgsBean("arg", new Gson().toJson(hashMap));
        arrayList.add(argsBean);
        arrayList.add(argsBean2);
        executeDeviceServiceJson.setArgs(arrayList);
        // The reply comes back through the albumList event observed in initData, not through this
        // call's callback.
        sendDeviceService(executeDeviceServiceJson);
    }

    /**
     * Uses viewModel, which initViewModel assigns, and the inherited houseId, so initViewModel
     * must have run first; both callback methods are empty, so neither outcome changes this
     * screen.
     */
    public final void sendDeviceService(ExecuteDeviceServiceJson executeDeviceServiceJson) {
        this.viewModel.executeDeviceService(new Callback<BaseDataBean<String>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(BaseDataBean<String> data) {
            }
        }, this.houseId, this.deviceId, executeDeviceServiceJson);
    }

    @Override
    public ViewModel initViewModel() {
        // Stores the view model in the field and returns the same instance.
        return this.viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
    }

    @Override
    public void initData() {
        // The album list arrives asynchronously from the device
        LiveEventBus.get("albumList", String.class).observe(this, str -> {
            try {
                Gson gson = new Gson();
                // optString returns an empty string when nodeList is absent, so isNotEmpty skips
                // the update and the grid keeps its current items.
                String nodeListStr = new JSONObject(str).optString("nodeList");
                if (StringUtils.isNotEmpty(nodeListStr)) {
                    // setItems replaces the whole list with the parsed albums, using the type from
                    // MusicPlayListNodeListToken.
                    this.adapter.setItems((List) gson.fromJson(nodeListStr, new MusicPlayListNodeListToken(this).getType()));
                }
            } catch (JSONException e) {
                // A payload that is not a JSON object is only logged; the grid is left unchanged.
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the song list returns result 100 for request 100, this screen passes 100 to its own
        // caller and closes, so the whole chain of screens closes together.
        if (requestCode == 100 && resultCode == 100) {
            setResult(100);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is set again on every onResume, so a tap on view_2c9 closes whichever of
        // these screens is currently resumed, with result 100.
        EventBusManager.getInstance().getView().findViewById(R.id.view_2c9).setOnClickListener(view -> {
            setResult(100);
            finish();
        });
    }
}
