/*
 * Lets the user set an RGB light's colour as a hue on a ring picker plus saturation and brightness
 * on two seek bars, all held in the hue, sunValue and brightValue fields. initData seeds these
 * fields from the device's "Color" property, a "hue,sat,bright" string, and wires up the controls.
 * initView listens on the "property" event bus and applies pushed Color updates for the same
 * device id. Every user change rebuilds the full three-part string from the shared fields and
 * sends it through postProperty, so changing one part keeps the other two.
 */
package com.priralia.onlink.view.fragment.home;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import butterknife.BindView;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.json.SetDeviceTypeJson;
import com.priralia.onlink.widget.RingColorPicker;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.base.http.Callback;
import app.base.util.ColorUtils;
import app.base.util.StringUtils;
import app.base.ui.BaseFragment;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * rgb灯光调节
 */
public class RgbLightFg extends BaseFragment {

    @BindView(R.id.color_view)
    public RingColorPicker color_view;
    @BindView(R.id.sun_seek_bar)
    public SeekBar sun_seek_bar;
    @BindView(R.id.sun_progress_tv)
    public TextView sun_progress_tv;
    @BindView(R.id.bright_seek_bar)
    public SeekBar bright_seek_bar;
    @BindView(R.id.bright_progress_tv)
    public TextView bright_progress_tv;

    /**
     * The light being controlled: its id filters bus events and addresses each update, and its
     * properties seed the controls.
     */
    public HomeDeviceBean.RecordsBean device;

    /**
     * Hue in degrees, as used by the ring's angle and by Color.colorToHSV; sunValue and
     * brightValue are the values shown with a percent sign on the seek bars' labels.
     */
    public int hue;
    public int sunValue;
    public int brightValue;

    /**
     * Assigned in createViewModel and used by postProperty to send changes.
     */
    public SmartHomeViewModel viewModel;

    public RgbLightFg() {
    }

    /**
     * Stores the device both in the field and in the arguments under "device", the key onCreate
     * reads back.
     */
    public RgbLightFg(HomeDeviceBean.RecordsBean device) {
        this.device = device;
        Bundle args = new Bundle();
        args.putParcelable("device", device);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system makes again (after a rotation or a restart) has only its arguments.
        device = requireArguments().getParcelable("device");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rgb_light;
    }

    @Override
    public void initView() {
        // Bus messages are JSON with an "id" and a "property" field, whose value is itself a JSON
        // string holding "code" and "val".
        LiveEventBus.get("property", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    String property = object.optString("property");
                    String id = object.optString("id");
                    if (StringUtils.isNotEmpty(property)) {
                        JSONObject propertyObj = new JSONObject(property);
                        String code = propertyObj.optString("code");
                        String val = propertyObj.optString("val");
                        // Only a non-empty Color update addressed to this device's id is applied;
                        // anything else is dropped silently.
                        if (StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(code) &&
                                StringUtils.isNotEmpty(val) && id.equals(device.getId()) &&
                                code.equals("Color")) {
                            // Expects "hue,sat,bright", e.g. "120,80,60"; fewer than three parts
                            // or a non-numeric part is ignored.
                            String[] values = val.split(",");
                            if (values != null && values.length >= 3) {
                                // All three parts are parsed into locals first, so if any part
                                // throws NumberFormatException the fields keep their old values.
                                int newHue = Integer.parseInt(values[0]);
                                int newSun = Integer.parseInt(values[1]);
                                int newBright = Integer.parseInt(values[2]);
                                hue = newHue;
                                sunValue = newSun;
                                brightValue = newBright;

                                // Only the angle moves here; unlike initData, no setCurrentColor
                                // call is made. Once initData's listeners are attached,
                                // setProgress also refreshes the percent labels through
                                // onProgressChanged when the value changes.
                                color_view.setAngle(hue);
                                sun_seek_bar.setProgress(sunValue);
                                bright_seek_bar.setProgress(brightValue);
                            }
                        }
                    }
                } catch (JSONException | NumberFormatException e) {
                    // Malformed JSON is logged and ignored the same way as a bad number.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public ViewModel createViewModel() {
        viewModel = ViewModelHelper.getViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void initData() {
        // Scans every property; each "Color" entry with at least three comma parts overwrites the
        // fields and controls, so the last such entry wins.
        for (HomeDeviceBean.RecordsBean.PropertiesBean bean : device.getProperties()) {
            if (bean.getCode().equals("Color")) {
                String[] values = bean.getVal().split(",");
                if (values != null && values.length >= 3) {
                    hue = Integer.parseInt(values[0]);
                    sunValue = Integer.parseInt(values[1]);
                    brightValue = Integer.parseInt(values[2]);

                    // Saturation and brightness are scaled from percent to 0–1; for example
                    // "120,80,60" gives hue 120, 0.8 and 0.6.
                    int currentColor = ColorUtils.hsvToColor(255, hue, sunValue / 100f, brightValue / 100f);

                    // The ring's colour is set only when all three values are nonzero; "0,50,50"
                    // sets the angle and bars but leaves the ring's colour as it was.
                    if (hue != 0 && sunValue != 0 && brightValue != 0) {
                        color_view.setCurrentColor(currentColor);
                    }

                    color_view.setAngle(hue);
                    sun_seek_bar.setProgress(sunValue);
                    bright_seek_bar.setProgress(brightValue);

                    sun_progress_tv.setText(sunValue + "%");
                    bright_progress_tv.setText(brightValue + "%");
                }
            }
        }

        // Only the hue is taken from the picked colour. Its saturation and value are dropped and
        // the seek bar values are sent instead; picking pure green gives hsv[0] = 120, sent as
        // "120,80,60" when the bars read 80 and 60.
        color_view.setSelectColorListener(color -> {
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            // The cast truncates fractional degrees, so 119.7 becomes 119.
            hue = (int) hsv[0];
            postProperty("Color", hue + "," + sunValue + "," + brightValue);
        });

        sun_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows every move, but the value is stored and sent only in
                // onStopTrackingTouch, so one drag sends one update.
                sun_progress_tv.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                sunValue = seekBar.getProgress();
                String val = hue + "," + sunValue + "," + brightValue;
                postProperty("Color", val);
            }
        });

        bright_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Works like the saturation bar: the label updates live and one value is sent when
                // the drag ends.
                bright_progress_tv.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                brightValue = seekBar.getProgress();
                String val = hue + "," + sunValue + "," + brightValue;
                postProperty("Color", val);
            }
        });
    }

    /**
     * Sends one code/value pair for this device. Both callbacks are empty, so the result is
     * ignored and the controls keep whatever the user set.
     */
    public final void postProperty(String code, String val) {
        SetDeviceTypeJson json = new SetDeviceTypeJson(code, val);
        viewModel.setDeviceProperty(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> data) {

            }

            @Override
            public void onError(Throwable t) {

            }
        }, houseId, device.getId(), json);
    }
}
