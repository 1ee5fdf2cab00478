/*
 * Lets the user set a dimmable device's brightness with a SeekBar and keeps the bar in line with
 * the device. initView reads the device's "Brightness" property to choose between a plain
 * percentage scale and a min–max range. It then places the bar and listens on the "property" bus
 * channel for updates to this device. initData labels the bar as it moves and sends the value when
 * the user lets go. minValue is set once in initView and is the offset every direction uses to
 * convert between bar positions and device values.
 */
package com.priralia.onlink.view.fragment.home;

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
import com.priralia.onlink.widget.CircularProgressView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.base.http.Callback;
import app.base.ui.BaseFragment;
import app.base.util.StringUtils;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Controls the brightness of a dimmable device.
 */
public class DimmingBrightFg extends BaseFragment {
    @BindView(R.id.progress_view)
    public CircularProgressView view;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    @BindView(R.id.progress_tv)
    public TextView progress_tv;
    /**
     * Becomes false only when the Brightness property has a data type other than "Percentage";
     * while true, bar positions equal device values and maxValue and minValue stay 0.
     */
    public boolean percentageMode = true;//进度是否只显示百分比
    public int maxValue;//Max*
    public int minValue;//Min*
    /**
     * Starting bar position in range mode only: the stored value minus minValue.
     */
    public int progressOffset;
    public HomeDeviceBean.RecordsBean device;
    public SmartHomeViewModel viewModel;

    public DimmingBrightFg() {
    }

    public DimmingBrightFg(HomeDeviceBean.RecordsBean device) {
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
    public void initView() {
        for (int i = 0; i < device.getProperties().size(); i++) {
            if (device.getProperties().get(i).getCode().equals("Brightness")){
                if (!device.getProperties().get(i).getDataType().equals("Percentage")) {
                    percentageMode = false;
                    // Max, Min and Val must be integer strings here, or parseInt throws a
                    // NumberFormatException while the view is set up.
                    maxValue = Integer.parseInt(device.getProperties().get(i).getMax());
                    minValue = Integer.parseInt(device.getProperties().get(i).getMin());
                    // The bar runs from 0 to max minus min, so min 10, max 200 and a stored value
                    // of 60 give a bar maximum of 190 and a position of 50.
                    seekBar.setMax(maxValue - minValue);
                    progressOffset = Integer.parseInt(device.getProperties().get(i).getVal()) - minValue;
                }
                // the seek bar starts at zero, so non-percentage values are shifted by the minimum
                seekBar.setProgress(percentageMode ? Integer.parseInt(device.getProperties().get(i).getVal()) : progressOffset);
            }
        }
        // Observed with the view lifecycle as owner, so the observer is removed together with
        // this fragment's views.
        LiveEventBus.get("property", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String json) {
                try {
                    // Same shape as the events ColorTemLampFg reads: an outer object with "id" and
                    // a JSON string "property" holding "code" and "val"; optString returns "" for
                    // missing keys, which the checks reject.
                    JSONObject jsonObject = new JSONObject(json);
                    String property = jsonObject.optString("property");
                    String id = jsonObject.optString("id");
                    if (StringUtils.isNotEmpty(property)) {
                        JSONObject object = new JSONObject(property);
                        String code = object.optString("code");
                        String val = object.optString("val");
                        if (StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(val)){
                            if (id.equals(device.getId())) {
                                if (code.equals("Brightness")) {
                                    int value = Integer.parseInt(val);
                                    // Incoming values get the same shift as at setup, so with
                                    // minValue 10 a reported 60 puts the bar at 50; in percentage
                                    // mode the value is used as is.
                                    seekBar.setProgress(percentageMode ? value : value - minValue);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public ViewModel createViewModel() {
        // Obtained through the hosting activity rather than this fragment; kept in a field for the
        // seek bar listener.
        viewModel = ViewModelHelper.getActivityViewModel(getActivity(), SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void initData() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Runs for every progress change, including the setProgress calls made for bus
                // events, since the fromUser flag is ignored.
                if (percentageMode){
                    progress_tv.setText(i + "%");
                }else{
                    // The two ints are added before the text is joined, so position 50 with
                    // minValue 10 shows "60%".
                    progress_tv.setText(i + minValue + "%");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the position on release is sent, not each step of a drag; range mode adds
                // minValue back to get the device value.
                int progress = seekBar.getProgress();
                if (!percentageMode)
                    progress = progress + minValue;
                SetDeviceTypeJson json = new SetDeviceTypeJson("Brightness", progress+"");
                viewModel.setDeviceProperty(new Callback<BaseDataBean<String>>() {
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onSuccess(BaseDataBean<String> httpResultBean) {

                    }
                }, houseId, device.getId(), json);

            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_dimming_bright;
    }


}
