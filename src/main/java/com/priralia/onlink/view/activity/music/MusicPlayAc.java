/*
 * Runs a playback screen for one networked music device, whose record comes in through the
 * launching intent. On start it asks the device to play, loads the device detail and feeds each
 * property through applyProperty to fill shared fields: power, play state, song, source, play
 * mode, position, duration and the volume, bass and treble ranges. It then keeps those fields
 * current from LiveEventBus messages filtered by this device's id. Button taps and slider releases
 * send property settings or service commands through the view model, with the house and device
 * ids. A local CountDownTimer moves the shown position forward once a second between device
 * reports, and only while the playing flag is set.
 */
package com.priralia.onlink.view.activity.music;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDetailBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.MusicSetBean;
import com.priralia.onlink.bean.json.ExecuteDeviceServiceJson;
import com.priralia.onlink.bean.json.SetDeviceTypeJson;
import com.priralia.onlink.bean.music.MusicArgsValBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.activity.home.DeviceSetAc;
import com.priralia.onlink.widget.RingScaleSlideView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.dialog.PlaylistDialog;
import app.base.core.widget.floating.EventBusManager;
import app.base.http.Callback;
import app.ui.music.typetoken.MusicPlayInfoToken;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.ImageLoader;
import app.base.util.StringUtils;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MusicPlayAc extends BaseAc {
    /**
     * Label that a PlayState item must carry for the device to count as playing; the item keys
     * differ by device, so the key is looked up in the property's items first.
     */
    private static final String PLAY_STATE_PLAY = "Play";

    @BindView(R.id.title_place)
    public TextView title_place;
    @BindView(R.id.music_bg)
    public RelativeLayout music_bg;
    @BindView(R.id.cover)
    public ImageView cover;
    @BindView(R.id.collection)
    public ImageView collection;
    @BindView(R.id.play_mode)
    public ImageView play_mode;
    @BindView(R.id.play_state_iv)
    public ImageView play_state_iv;
    @BindView(R.id.change_source)
    public ImageView change_source;
    @BindView(R.id.cloud_music)
    public ImageView cloud_music;
    @BindView(R.id.control_set)
    public ImageView control_set;
    @BindView(R.id.music_list)
    public ImageView music_list;
    @BindView(R.id.channel_switch_iv)
    public ImageView channel_switch_iv;

    @BindView(R.id.volume_seek)
    public SeekBar volume_seek;
    @BindView(R.id.progress_view)
    public RingScaleSlideView progress_view;
    @BindView(R.id.start_tv)
    public TextView start_tv;
    @BindView(R.id.end_tv)
    public TextView end_tv;

    /**
     * Key of the current play mode. It changes only when the detail load or a PlayMode event
     * reports one, not when the mode button is tapped.
     */
    public String playMode = "3";

    public Animation rotateAnimation;

    public CountDownTimer progressTimer;

    /**
     * Both ids are plain strings. songId stays null until the detail load or a SongId event sets
     * it.
     */
    public String deviceId, songId;
    /**
     * Raw string values and bounds as the device reports them. The volume bounds set the seek bar
     * range, and all of them are copied into the volume settings screen.
     */
    public String volumeValue, volumeMax, volumeMin, bassValue, bassMax, bassMin, trebleValue, trebleMax, trebleMin;
    /**
     * 1 means disabled. Each flag becomes 0 only when its detail property reports disabled == 0,
     * and it is never set back to 1.
     */
    public int volumeDisabled = 1, bassDisabled = 1, trebleDisabled = 1;
    /**
     * Seconds into the song and its length. The timer, the ring and the time labels all read these
     * two fields, so every update path writes them before restarting the timer.
     */
    public int positionSeconds, durationSeconds;
    public boolean liked, playing, powerOn;
    public String currentSource;
    /**
     * Detail properties kept so that later PlayState and PlayMode events can map a reported key to
     * its item label.
     */
    public List<DeviceDetailBean.PropertiesBean> properties = new ArrayList<>();
    public List<DeviceDetailBean.PropertiesBean.ItemsBean> sourceItems = new ArrayList<>();
    public List<String> playModes = new ArrayList<>();
    public DeviceDetailBean deviceDetail = new DeviceDetailBean();

    public HomeDeviceBean.RecordsBean deviceBean;
    public MusicArgsValBean.MusicPlayInfo playInfo = new MusicArgsValBean.MusicPlayInfo();
    public SmartHomeViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.ac_music_play;
    }

    @Override
    public void initView() {
        // The spin animation for the cover background is loaded once and reused, so
        // updatePlayState can test whether it is already running.
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        // Mirrors the ring vertically. The ring starts disabled; applyProperty turns on touch
        // seeking only for a writable position property.
        progress_view.setScaleY(-1);
        progress_view.setEnabled(false);

        // The launching intent must supply the device record under "deviceBean", because its id is
        // read straight away.
        deviceBean = getIntent().getParcelableExtra("deviceBean");
        deviceId = deviceBean.getId();

        control_set.setVisibility(View.VISIBLE);
        // Source switching stays dimmed until the detail load reports an enabled PlaySource
        // property.
        change_source.setAlpha(0.3f);
        change_source.setEnabled(false);

        // When the user lets go of the ring, its progress in seconds is sent as the new play
        // position. The ring's range comes from PlayTotalDuration.
        progress_view.setOnTouchListener(() -> {
            SetDeviceTypeJson setDeviceTypeJson = new SetDeviceTypeJson("PlayPositionDuration", progress_view.getProgress() + "");
            sendSetting(setDeviceTypeJson);
        });

        volume_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // the seek bar starts at 0, so the volume minimum is added back
                if (volumeMin == null) {
                    return;
                }
                SetDeviceTypeJson setDeviceTypeJson = new SetDeviceTypeJson("Volume", volume_seek.getProgress() + Integer.parseInt(volumeMin) + "");
                sendSetting(setDeviceTypeJson);
            }
        });
        // Asks the device to play as soon as the screen opens. This is the same value the play
        // button sends when playback is stopped.
        SetDeviceTypeJson setDeviceTypeJson = new SetDeviceTypeJson("PlayState", "1");
        sendSetting(setDeviceTypeJson);
    }

    @Override
    public void initData() {
        // Detail load: on code 200 with a property list, each property is applied in list order.
        // Then the extra buttons are turned on or dimmed by brand.
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> result) {
                // On a failed load or a missing property list, updatePlayState still runs below,
                // so the icons show the current playing flag, which is false by default.
                if (result.getCode() == 200 && result.getData().getProperties() != null) {
                    deviceDetail = result.getData();

                    properties = result.getData().getProperties();
                    for (DeviceDetailBean.PropertiesBean item : result.getData().getProperties()) {
                        applyProperty(item);
                    }
                    // Favourite, cloud music and playlist buttons are enabled only for one brand
                    // value. Every other brand gets them disabled and dimmed.
                    if (deviceBean.getBrand().equals("Yodaar")) {
                        collection.setEnabled(true);
                        collection.setAlpha(1.0f);
                        cloud_music.setEnabled(true);
                        cloud_music.setAlpha(1.0f);
                        music_list.setEnabled(true);
                        music_list.setAlpha(1.0f);
                    }else {
                        collection.setEnabled(false);
                        collection.setAlpha(0.3f);
                        cloud_music.setEnabled(false);
                        cloud_music.setAlpha(0.3f);
                        music_list.setEnabled(false);
                        music_list.setAlpha(0.3f);
                    }
                }
                updatePlayState();

            }

            @Override
            public void onError(Throwable e) {
            }
        }, houseId, deviceId);

        viewModel.loadDeviceProperty(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> result) {

            }

            @Override
            public void onError(Throwable e) {

            }
        }, houseId, deviceId, "PlayState");

        // Pushed property changes come as JSON holding an "id" and a "property" string, which is
        // itself JSON with code, val and unit. Messages for other devices, or with an empty code
        // or val, are ignored. Malformed JSON is only logged.
        LiveEventBus.get("property", String.class).observe(this, value -> {
            try {
                JSONObject object = new JSONObject(value);
                String property = object.optString("property");
                String propertyId = object.optString("id");
                if (StringUtils.isNotEmpty(property)) {
                    JSONObject name = new JSONObject(property);
                    String code = name.optString("code");
                    String val = name.optString("val");
                    String unit = name.optString("unit");
                    if (StringUtils.isNotEmpty(propertyId) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(val) && propertyId.equals(deviceBean.getId())) {
                        switch (code) {
                            // Power: "1" means on and any other value off. Unlike the detail load,
                            // this path never sends a power-on request.
                            case "OnOff":
                                if (val.equals("1")) {
                                    powerOn = true;
                                } else {
                                    powerOn = false;
                                }
                                updatePowerIcon();
                                break;
                            case "SongId":
                                // A new song id resets the position to the start; songId may
                                // still be null before the detail load sets it.
                                if (!val.equals(songId)) {
                                    positionSeconds = 0;
                                    songId = val;
                                    restartProgressTimer();
                                }
                                break;
                            // Only the title changes. The position is reset by the SongId case, so
                            // a new song needs both events to refresh fully.
                            case "SongName":
                                title_place.setText(val);
                                break;
                            // The new source is kept only for the source picker. Its enabled state
                            // stays as the detail load set it.
                            case "PlaySource":
                                currentSource = val;
                                break;
                            // The key is looked up in the stored PlayState items. For example, if
                            // an item with key "1" has label "Play", val "1" sets playing to true.
                            // The stored value is updated as well. If the detail load has not
                            // filled properties, playing keeps its old value, but the icons are
                            // still refreshed.
                            case "PlayState":
                                for (int i = 0; i < properties.size(); i++) {
                                    if (properties.get(i).getCode().equals(code)) {
                                        for (DeviceDetailBean.PropertiesBean.ItemsBean item : properties.get(i).getItems()) {
                                            if (val.equals(item.getKey())) {
                                                properties.get(i).setVal(val);
                                                if (item.getVal().equals(PLAY_STATE_PLAY)) {
                                                    playing = true;
                                                } else {
                                                    playing = false;
                                                }
                                            }
                                        }
                                    }
                                }
                                updatePlayState();
                                break;
                            // The mode's item label, not its key, picks the icon. A key missing
                            // from the stored items changes nothing.
                            case "PlayMode":
                                for (int i = 0; i < properties.size(); i++) {
                                    if (properties.get(i).getCode().equals(code)) {
                                        for (DeviceDetailBean.PropertiesBean.ItemsBean item : properties.get(i).getItems()) {
                                            if (val.equals(item.getKey())) {
                                                playMode = item.getKey();
                                                updatePlayModeIcon(item.getVal());
                                            }
                                        }
                                    }
                                }
                                break;
                            // A new length sets the ring's maximum and restarts the timer, so the
                            // remaining span is (length − position) seconds.
                            case "PlayTotalDuration":
                                durationSeconds = Integer.parseInt(val);
                                progress_view.setMaxProgress(Integer.parseInt(val));
                                end_tv.setText(formatTime(val));
                                restartProgressTimer();
                                break;
                            // A reported position replaces the locally counted one, which corrects
                            // drift in the timer's count.
                            case "PlayPositionDuration":
                                positionSeconds = Integer.parseInt(val);
                                progress_view.setProgress(Integer.parseInt(val));
                                start_tv.setText(formatTime(val));
                                restartProgressTimer();
                                break;
                            case "Volume":
                                volumeValue = val;
                                // The seek bar runs from 0, so the minimum is taken away. For
                                // example, min 10 and val 40 gives progress 30. Before the range
                                // is known, the value is used as it is.
                                volume_seek.setProgress(Integer.parseInt(val) - (volumeMin == null ? 0 : Integer.parseInt(volumeMin)));
                                break;
                            // Bass and treble values are only stored here, to be passed to the
                            // settings screen.
                            case "Bass":
                                bassValue = val;
                                break;
                            case "Treble":
                                trebleValue = val;
                                break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        // Player info JSON is parsed into playInfo, then the cover, favourite icon, length and
        // position are updated. Zero length or position leave the old values in place. An empty
        // message shows a network error instead.
        LiveEventBus.get("playerInfo", String.class).observe(this, value -> {
            Gson gson = new Gson();
            if (StringUtils.isNotEmpty(value)) {
                // The token built from this activity supplies the generic type for Gson, so
                // playInfo is replaced as a whole, not merged.
                playInfo = gson.fromJson(value, new MusicPlayInfoToken(this).getType());
                if (StringUtils.isNotEmpty(playInfo.getPicUrl())) {
                    ImageLoader.load(context, playInfo.getPicUrl(), cover);
                }
                if (playInfo.getLike() == 1) {
                    liked = true;
                    Glide.with(context).load(R.drawable.st_device_collect_up).into(collection);
                } else {
                    liked = false;
                    Glide.with(context).load(R.drawable.st_device_collect_nor).into(collection);
                }
                if (playInfo.getDuration() != 0) {
                    durationSeconds = playInfo.getDuration();
                    end_tv.setText(formatTime(durationSeconds + ""));
                }
                if (playInfo.getPlayTime() != 0) {
                    positionSeconds = playInfo.getPlayTime();
                    progress_view.setProgress(positionSeconds);
                    start_tv.setText(formatTime(positionSeconds + ""));
                }
                // Restarted even when only the cover changed. The timer starts only if playing is
                // set.
                restartProgressTimer();
            } else {
                CustomToast.showText(context, getString(R.string.err_network));
            }
        });

        // Like and unlike events set the flag that decides which call the favourite button sends
        // next.
        LiveEventBus.get("playerLike", String.class).observe(this, value -> {
            liked = true;
            Glide.with(context).load(R.drawable.st_device_collect_up).into(collection);
        });

        LiveEventBus.get("playerUnLike", String.class).observe(this, value -> {
            liked = false;
            Glide.with(context).load(R.drawable.st_device_collect_nor).into(collection);
        });
    }

    @Override
    public ViewModel initViewModel() {
        // The view model is scoped to this activity and assigned here. Every load and send goes
        // through it, so this must run before initData.
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    /**
     * Applies one property from the detail load. Beyond the live-event handling, it also reads
     * bounds, disabled flags, write permission and item lists, and turns the device on if it
     * reports off. A code that is not listed is ignored.
     */
    public final void applyProperty(DeviceDetailBean.PropertiesBean properties) {
        switch (properties.getCode()) {
            case "OnOff":
                if (properties.getVal().equals("1")) {
                    powerOn = true;
                } else {
                    powerOn = false;
                }
                updatePowerIcon();
                // A device that is off is sent "1" at once, but the flag and icon stay off until
                // an OnOff event arrives.
                if (!powerOn) {
                    SetDeviceTypeJson setDeviceTypeJson = new SetDeviceTypeJson("OnOff", "1");
                    sendSetting(setDeviceTypeJson);
                }
                break;
            case "SongName":
                title_place.setText(properties.getVal());
                break;
            case "SongId":
                songId = properties.getVal();
                break;
            case "PlaySource":
                // disabled == 0 means the property is usable, so the source button is shown at
                // full strength and made clickable.
                if (properties.getDisabled() == 0) {
                    change_source.setAlpha(1.0f);
                    change_source.setEnabled(true);
                } else {
                    change_source.setAlpha(0.3f);
                    change_source.setEnabled(false);
                }
                // The source items and current source are handed to the source picker when that
                // button is tapped.
                sourceItems = properties.getItems();
                currentSource = properties.getVal();
                break;
            case "PlayState":
                // Same lookup as the live-event path: find the item whose key equals the property
                // value, then compare its label with "Play". If no item matches, playing stays
                // false.
                for (DeviceDetailBean.PropertiesBean.ItemsBean item : properties.getItems()) {
                    if (properties.getVal().equals(item.getKey())) {
                        if (item.getVal().equals(PLAY_STATE_PLAY)) {
                            playing = true;
                        } else {
                            playing = false;
                        }
                    }
                }
                break;
            case "PlayMode":
                // Builds the cycle order for the mode button from the enabled items, in the order
                // the device lists them. Each matching item also sets the current key and its
                // icon.
                for (DeviceDetailBean.PropertiesBean.ItemsBean item : properties.getItems()) {
                    if (item.getDisabled() == 0) {
                        playModes.add(item.getKey());
                    }
                    if (properties.getVal().equals(item.getKey())) {
                        playMode = item.getKey();
                        updatePlayModeIcon(item.getVal());
                    }
                }
                break;
            case "PlayTotalDuration":
                durationSeconds = Integer.parseInt(properties.getVal());
                progress_view.setMaxProgress(Integer.parseInt(properties.getVal()));
                end_tv.setText(formatTime(properties.getVal()));
                break;
            case "PlayPositionDuration":
                // Seeking by touch is enabled only when the position property's permissions
                // include "W".
                if (properties.getPermissions().contains("W")) {
                    progress_view.setOnTouch(true);
                }
                positionSeconds = Integer.parseInt(properties.getVal());
                progress_view.setProgress(Integer.parseInt(properties.getVal()));
                start_tv.setText(formatTime(properties.getVal()));
                break;
            case "Volume":
                if (properties.getDisabled() == 0) {
                    volumeDisabled = 0;
                }
                volumeValue = properties.getVal();
                volumeMax = properties.getMax();
                volumeMin = properties.getMin();
                // The seek bar covers max − min. For example, min 10, max 100 and value 40 give a
                // range of 90 with progress 30. onStopTrackingTouch adds min back, so 30 is sent
                // as 40.
                volume_seek.setMax(Integer.parseInt(volumeMax) - Integer.parseInt(volumeMin));
                volume_seek.setProgress(Integer.parseInt(volumeValue) - Integer.parseInt(volumeMin));
                break;
            case "Bass":
                if (properties.getDisabled() == 0) {
                    bassDisabled = 0;
                }
                bassValue = properties.getVal();
                bassMax = properties.getMax();
                bassMin = properties.getMin();
                break;
            case "Treble":
                if (properties.getDisabled() == 0) {
                    trebleDisabled = 0;
                }
                trebleValue = properties.getVal();
                trebleMax = properties.getMax();
                trebleMin = properties.getMin();
                break;
        }
    }

    // formats a number of seconds as mm:ss
    public final String formatTime(String positionSeconds) {
        // Works on whole seconds. For example, "125" gives 2 minutes and 5 seconds, so "02:05".
        // Minutes are not wrapped into hours, so 3725 gives "62:05".
        int second = Integer.parseInt(positionSeconds);
        int sm = second / 60;
        String sms;
        if (sm < 10) {
            sms = "0" + sm;
        } else {
            sms = "" + sm;
        }
        int se = second - sm * 60;
        String ses;
        if (se < 10) {
            ses = "0" + se;
        } else {
            ses = "" + se;
        }
        return sms + ":" + ses;
    }

    // advances the shown position once per second until the track ends
    public final void restartProgressTimer() {
        // Any running timer is cancelled first, so that only one timer ever advances
        // positionSeconds.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        // Runs for the remaining (duration − position) seconds with one-second ticks. For example,
        // 200 − 50 gives 150 000 ms. If the position has reached the duration, the span is zero or
        // less and the timer finishes at once.
        progressTimer = new CountDownTimer((durationSeconds - positionSeconds) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick counts one second locally. Device position reports later overwrite the
                // count.
                positionSeconds++;
                start_tv.setText(formatTime(positionSeconds + ""));
                progress_view.setProgress(positionSeconds);
            }

            @Override
            public void onFinish() {
                // On finish the last counted position is drawn again. updatePlayState also calls
                // this directly when playback stops.
                start_tv.setText(formatTime(positionSeconds + ""));
                progress_view.setProgress(positionSeconds);
            }
        };
        // The timer is always rebuilt but started only while playing, so a paused screen keeps its
        // position frozen.
        if (playing) {
            progressTimer.start();
        }
    }

    public final void updatePowerIcon() {
        if (powerOn) {
            Glide.with(context).load(R.drawable.icon_bg_on).into(channel_switch_iv);
        } else {
            Glide.with(context).load(R.drawable.icon_bg_off).into(channel_switch_iv);
        }
    }

    public final void updatePlayState() {
        // Playing shows the pause icon and spins the background. The spin starts only if none is
        // attached, so repeated calls do not restart it.
        if (playing) {
            Glide.with(context).load(R.drawable.st_device_stop).into(play_state_iv);
            if (music_bg.getAnimation() == null) {
                music_bg.startAnimation(rotateAnimation);
            }
            // The timer restarts only once a length is known, so the count never starts against a
            // zero duration.
            if (durationSeconds > 0) {
                restartProgressTimer();
            }
        } else {
            if (progressTimer != null) {
                // onFinish is called directly to draw the current position before the timer is
                // cancelled and dropped.
                progressTimer.onFinish();
                progressTimer.cancel();
                progressTimer = null;
            }
            Glide.with(context).load(R.drawable.st_device_play).into(play_state_iv);
            music_bg.clearAnimation();
        }
    }

    public final void updatePlayModeIcon(String strPlayMode) {
        // Maps a play-mode label to its icon. Any unknown string falls back to the same icon as
        // "SinglePlay".
        switch (strPlayMode) {
            case "OrderPlay":
                Glide.with(context).load(R.drawable.st_device_orderplay).into(play_mode);
                break;
            case "RepeatPlay":
                Glide.with(context).load(R.drawable.st_device_loop_list).into(play_mode);
                break;
            case "SinglePlay":
                Glide.with(context).load(R.drawable.drawable_music_play_ac_e4).into(play_mode);
                break;
            case "SingleRepeatPlay":
                Glide.with(context).load(R.drawable.icon_device_single_play).into(play_mode);
                break;
            case "RandomPlay":
                Glide.with(context).load(R.drawable.icon_device_doll_play).into(play_mode);
                break;
            default:
                Glide.with(context).load(R.drawable.drawable_music_play_ac_e4).into(play_mode);
                break;
        }
    }

    @OnClick({R.id.ivBack, R.id.play_mode, R.id.collection,
            R.id.play_state_iv, R.id.change_source, R.id.control_set,
            R.id.music_list, R.id.cloud_music, R.id.last_music, R.id.next_music,
            R.id.channel_switch_iv, R.id.volume_set})
    public void OnClick(View view) {
        // One bundle is shared by all cases, and each case fills only the keys its target screen
        // reads.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.change_source:
                // The picker receives the source items, the current source key and the device id.
                bundle.putParcelableArrayList("sourceList", (ArrayList<? extends Parcelable>) sourceItems);
                bundle.putString("chooseSource", currentSource);
                bundle.putString("deviceId", deviceId);
                ActivityNavigator.startWithBundle(context, MusicSourceAc.class, bundle);
                break;
            case R.id.channel_switch_iv:
                // Sends the opposite of the current power state, then flips the flag and icon at
                // once without waiting for a reply.
                if (powerOn) {
                    SetDeviceTypeJson setDeviceTypeJson = new SetDeviceTypeJson("OnOff", "0");
                    sendSetting(setDeviceTypeJson);
                } else {
                    SetDeviceTypeJson setDeviceTypeJson = new SetDeviceTypeJson("OnOff", "1");
                    sendSetting(setDeviceTypeJson);
                }
                powerOn = !powerOn;
                updatePowerIcon();
                break;
            case R.id.cloud_music:
                // The cloud music screen receives the whole device detail and the latest player
                // info.
                bundle.putParcelable("detailBean", deviceDetail);
                bundle.putParcelable("playInfo", playInfo);
                ActivityNavigator.startWithBundle(context, MusicCloudAc.class, bundle);
                break;
            case R.id.play_mode:
                // Moves to the enabled mode after the current key, wrapping at the end. For
                // example, with ["1","2","3"] and current "3", i + 1 = 3 passes the last index, so
                // "1" is sent. A current key not in the list also sends the first mode.
                if (playModes.size() > 0) {
                    String playModeStr = playModes.get(0);
                    for (int i = 0; i < playModes.size(); i++) {
                        if (playMode.equals(playModes.get(i))) {
                            if (i + 1 <= playModes.size() - 1) {
                                playModeStr = playModes.get(i + 1);
                            } else {
                                playModeStr = playModes.get(0);
                            }
                        }
                    }
                    updatePlayModeIcon(playModeStr);
                    SetDeviceTypeJson setDeviceTypeJson = new SetDeviceTypeJson("PlayMode", playModeStr);
                    sendSetting(setDeviceTypeJson);
                } else {
                    CustomToast.showText(context, getString(R.string.err_mode));
                }
                break;
            case R.id.last_music:
                // Previous and next track are service commands, not property settings. The new
                // song comes back through SongId and SongName events.
                ExecuteDeviceServiceJson lastJson = new ExecuteDeviceServiceJson();
                lastJson.setCode("PrevSong");
                sendServiceCommand(lastJson);
                break;
            case R.id.play_state_iv:
                // Sends "2" while playing and "1" otherwise, then flips the flag straight away so
                // the icon, spin and timer react without waiting for the device.
                if (playing) {
                    SetDeviceTypeJson setDeviceTypeJson = new SetDeviceTypeJson("PlayState", "2");
                    sendSetting(setDeviceTypeJson);
                } else {
                    SetDeviceTypeJson setDeviceTypeJson = new SetDeviceTypeJson("PlayState", "1");
                    sendSetting(setDeviceTypeJson);
                }
                playing = !playing;
                updatePlayState();
                break;
            case R.id.next_music:
                ExecuteDeviceServiceJson nextJson = new ExecuteDeviceServiceJson();
                nextJson.setCode("NextSong");
                sendServiceCommand(nextJson);
                break;
            case R.id.music_list:
                // The playlist dialog is given only the device id and loads its own data.
                PlaylistDialog fragment = new PlaylistDialog(deviceId);
                fragment.show(getSupportFragmentManager(), null);
                break;
            case R.id.control_set:
                bundle.putString("deviceId", deviceId);
                // Opened for a result. onActivityResult closes this screen when the settings
                // screen returns the matching code pair.
                ActivityNavigator.startForResult(this, DeviceSetAc.class, bundle);
                break;
            case R.id.volume_set:
                // Takes a snapshot of the audio fields as they are now. Any of them may still be
                // null if the detail load has not finished.
                MusicSetBean musicSetBean = new MusicSetBean();
                musicSetBean.setVolumePro(volumeValue);
                musicSetBean.setVolumeMax(volumeMax);
                musicSetBean.setVolumeMin(volumeMin);
                musicSetBean.setBassMax(bassMax);
                musicSetBean.setBassMin(bassMin);
                musicSetBean.setBassPro(bassValue);
                musicSetBean.setTrebleMax(trebleMax);
                musicSetBean.setTrebleMin(trebleMin);
                musicSetBean.setTreblePro(trebleValue);
                musicSetBean.setVolumeDisable(volumeDisabled);
                musicSetBean.setBassDisable(bassDisabled);
                musicSetBean.setTrebleDisable(trebleDisabled);
                bundle.putParcelable("musicSet", musicSetBean);
                bundle.putString("deviceId", deviceId);
                ActivityNavigator.startWithBundle(this, VolumeSetAc.class, bundle);
                break;
            case R.id.collection:
                // Favourites use a pass-through command. "call" is player.like or player.unlike,
                // chosen from the current flag, and "arg" is a JSON object holding the song id.
                // The flag itself changes only when a like or unlike event arrives.
                HashMap<String, Object> argMap = new HashMap<>();
                String call = liked ? "player.unlike" : "player.like";
                argMap.put("id", playInfo.getId());
                ExecuteDeviceServiceJson json = new ExecuteDeviceServiceJson();
                json.setCode("TransparentTransmission");
                List<ExecuteDeviceServiceJson.ArgsBean> args = new ArrayList<>();
                args.add(new ExecuteDeviceServiceJson.ArgsBean("call", call));
                Gson gson = new Gson();
                String strArg = gson.toJson(argMap);
                args.add(new ExecuteDeviceServiceJson.ArgsBean("arg", strArg));
                json.setArgs(args);
                sendServiceCommand(json);
                break;
        }
    }

    /**
     * Sends a device service command. Neither callback changes the screen; the new state comes
     * back through the pushed events.
     */
    public final void sendServiceCommand(ExecuteDeviceServiceJson json) {
        viewModel.executeDeviceService(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> result) {

            }

            @Override
            public void onError(Throwable e) {

            }
        }, houseId, deviceId, json);
    }

    /**
     * Writes one device property. As with service commands, the screen is updated by the property
     * events that follow, not by this reply.
     */
    public final void sendSetting(SetDeviceTypeJson json) {
        viewModel.setDeviceProperty(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> result) {

            }

            @Override
            public void onError(Throwable e) {

            }
        }, houseId, deviceId, json);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 100/100 closes the player. Any other result leaves it open.
        if (requestCode == 100 && resultCode == 100) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled on destroy so that no tick writes to views after the activity is
        // gone.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        EventBusManager.getInstance().refresh();
    }
}
