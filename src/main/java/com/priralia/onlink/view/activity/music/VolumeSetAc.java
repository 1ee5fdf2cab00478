/*
 * An audio settings screen for one device, with three seek bars for volume, treble and bass.
 * initView reads the device id and a MusicSetBean from the launching Intent, shifts each setting's
 * min..max range onto a bar that starts at 0, and dims rows whose disable flag is non-zero.
 * Releasing a bar adds the minimum back and sends the value through the activity-scoped
 * SmartHomeViewModel in postSetting. initData listens on the "property" LiveEventBus channel and
 * moves the matching bar when this device reports a change. Both paths read musicSet and deviceId,
 * so initView must have run before either is used.
 */
package com.priralia.onlink.view.activity.music;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.MusicSetBean;
import com.priralia.onlink.bean.json.SetDeviceTypeJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.base.http.Callback;
import app.base.util.StringUtils;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class VolumeSetAc extends BaseAc {
    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.volume_seek)
    public SeekBar volume_seek;
    @BindView(R.id.treble_seek)
    public SeekBar treble_seek;
    @BindView(R.id.bass_seek)
    public SeekBar bass_seek;
    @BindView(R.id.volume_ll)
    public LinearLayout volume_ll;
    @BindView(R.id.bass_ll)
    public LinearLayout bass_ll;
    @BindView(R.id.treble_ll)
    public LinearLayout treble_ll;
    /**
     * Range and current values arrive as strings and are parsed with Integer.parseInt wherever
     * they are used, so every min, max and current value must be a decimal integer.
     */
    public MusicSetBean musicSet;
    public SmartHomeViewModel viewModel;
    /**
     * Compared against the "id" of each incoming property event, so events for other devices are
     * dropped.
     */
    public String deviceId;

    /**
     * Only back_rl is wired to this handler by the binding class, so any other id falls through
     * the switch and does nothing.
     */
    @OnClick({R.id.back_rl})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.back_rl:
                finish();
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_volume_set;
    }

    @Override
    public void initData() {
        // Observing with the activity as lifecycle owner ties delivery to its lifecycle. The
        // payload is JSON whose "property" field is itself a JSON string holding code and val, so
        // it is parsed twice.
        LiveEventBus.get("property",String.class).observe(this, (s) -> {
            try {
                JSONObject jsonObject = new JSONObject(s);
               String property = jsonObject.optString("property");
               String id = jsonObject.optString("id");
                if(StringUtils.isNotEmpty(property)){
                    JSONObject propertyJson = new JSONObject(property);
                    String code = propertyJson.optString("code");
                    String val = propertyJson.optString("val");
                    String unit = propertyJson.optString("unit");
                    // If any of id, code or val is empty, the event is ignored. A malformed outer
                    // or inner string lands in the JSONException catch, which only prints the
                    // trace.
                    if(StringUtils.isNotEmpty(id)&&StringUtils.isNotEmpty(code)&&StringUtils.isNotEmpty(val)){
                        if(id.equals(deviceId)){
                            // Codes are the same strings postSetting sends, and any other code is
                            // ignored. Example: code "Bass" with val "3" and a bass minimum of
                            // "-6" gives bar position 3 - (-6) = 9.
                            switch (code){
                                case "Volume":
                                    // The minimum is subtracted from val to get the bar position,
                                    // matching the send path; a non-numeric val throws
                                    // NumberFormatException, which the JSONException catch does
                                    // not handle.
                                    volume_seek.setProgress(Integer.parseInt(val)-Integer.parseInt(musicSet.getVolumeMin()));
                                    break;
                                case "Bass":
                                    bass_seek.setProgress(Integer.parseInt(val)-Integer.parseInt(musicSet.getBassMin()));
                                    break;
                                case "Treble":
                                    treble_seek.setProgress(Integer.parseInt(val)-Integer.parseInt(musicSet.getTrebleMin()));
                                    break;
                            }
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
        center_tv.setText(getString(R.string.音频调节));
        // The caller must put a Parcelable "musicSet" extra. Without it musicSet is null and the
        // disable checks below throw.
        musicSet = getIntent().getParcelableExtra("musicSet");
        deviceId = getIntent().getStringExtra("deviceId");
       // A disable flag of 0 shows the row fully opaque and enabled; any other value dims it to
       // half alpha and disables the row.
       if(musicSet.getBassDisable()==0){
           bass_ll.setAlpha(1f);
           bass_ll.setEnabled(true);
       }else {
           bass_ll.setAlpha(0.5f);
           bass_ll.setEnabled(false);
       }
        if(musicSet.getTrebleDisable()==0){
            treble_ll.setAlpha(1f);
            treble_ll.setEnabled(true);
        }else {
            treble_ll.setAlpha(0.5f);
            treble_ll.setEnabled(false);
        }
        if(musicSet.getVolumeDisable()==0){
            volume_ll.setAlpha(1f);
            volume_ll.setEnabled(true);
        }else {
            volume_ll.setAlpha(0.5f);
            volume_ll.setEnabled(false);
        }
        // The bar runs from 0 to max - min and shows current - min. Example: min "0", max "100"
        // and current "35" give bar max 100 and progress 35.
        volume_seek.setProgress(Integer.parseInt(musicSet.getVolumePro())-Integer.parseInt(musicSet.getVolumeMin()));
        volume_seek.setMax(Integer.parseInt(musicSet.getVolumeMax())-Integer.parseInt(musicSet.getVolumeMin()));
        volume_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Sending only on release posts one request per drag instead of one per step, since
            // onProgressChanged is empty.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = 0;
                // the bar starts at 0, so the minimum is added back before sending
                progress = seekBar.getProgress()+Integer.parseInt(musicSet.getVolumeMin());
                // The value goes out as a decimal string under the code "Volume". Example: a bar
                // at 12 with minimum "-10" sends "2".
                SetDeviceTypeJson setDeviceTypeJson = new SetDeviceTypeJson("Volume",""+progress);
                postSetting(setDeviceTypeJson);
            }
        });
        treble_seek.setProgress(Integer.parseInt(musicSet.getTreblePro())-Integer.parseInt(musicSet.getTrebleMin()));
        treble_seek.setMax(Integer.parseInt(musicSet.getTrebleMax())-Integer.parseInt(musicSet.getTrebleMin()));
        treble_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = 0;
                progress = seekBar.getProgress()+Integer.parseInt(musicSet.getTrebleMin());
                SetDeviceTypeJson setDeviceTypeJson = new SetDeviceTypeJson("Treble",""+progress);
                postSetting(setDeviceTypeJson);
            }
        });
        // Bass uses the same mapping as volume: with min "-10", max "10" and current "2", the bar
        // max is 20 and progress is 12.
        bass_seek.setProgress(Integer.parseInt(musicSet.getBassPro())-Integer.parseInt(musicSet.getBassMin()));
        bass_seek.setMax(Integer.parseInt(musicSet.getBassMax())-Integer.parseInt(musicSet.getBassMin()));
        bass_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = 0;
                progress = seekBar.getProgress()+Integer.parseInt(musicSet.getBassMin());
                SetDeviceTypeJson setDeviceTypeJson = new SetDeviceTypeJson("Bass",""+progress);
                postSetting(setDeviceTypeJson);
            }
        });

    }

    @Override
    public ViewModel initViewModel() {
        // Kept in a field because postSetting calls through it, so settings can only be posted
        // after this has run.
        viewModel = ViewModelHelper.getActivityViewModel(this,SmartHomeViewModel.class);
        return viewModel;
    }
    /**
     * houseId is not declared here and is inherited; deviceId comes from the Intent. The callbacks
     * do nothing with either outcome, so the bar keeps the user's position and only moves again
     * when a property event for this device arrives.
     */
    public final void postSetting(SetDeviceTypeJson json ){
        viewModel.setDeviceProperty(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> data) {

            }

            @Override
            public void onError(Throwable t) {

            }
        },houseId,deviceId,json);
    }
}
