/*
 * Runs infrared code matching for one device. initView picks the air-conditioner or TV picture and
 * text from the intent's type, and the match button asks the server to run MatchInfraredCodeBase
 * for the infrared device. A 200 reply opens a waiting dialog that listens for matchDevice events
 * and starts a 26-second timer. The first of two things decides between the success and fail
 * result dialogs: an event whose id equals infraredDeviceId, or the timer ending while matched is
 * still false. countDownTimer and matched are shared between the dialog's listeners and the timer.
 */
package com.priralia.onlink.view.activity.sensor;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.json.ExecuteDeviceServiceJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.base.http.Callback;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchingAc extends BaseAc {
    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.match_bg)
    public ImageView match_bg;
    /**
     * Read from the intent in initView; it is sent with the match request and compared with the id
     * of each matchDevice event.
     */
    public String infraredDeviceId;
    public String deviceId;
    public String type;
    public SmartHomeViewModel viewModel;
    public CountDownTimer countDownTimer;//倒计时
    /**
     * Once set true it stays true for the activity's life, so the onFinish of any later timer
     * skips the fail dialog.
     */
    public boolean matched = false;//是否已经匹配成功

    @OnClick({R.id.back, R.id.btn_match})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_match:
                // The request asks the server to run MatchInfraredCodeBase on deviceId, with one
                // argument naming the infrared device to match.
                ExecuteDeviceServiceJson json = new ExecuteDeviceServiceJson();
                json.setCode("MatchInfraredCodeBase");
                List<ExecuteDeviceServiceJson.ArgsBean> argsBeanList = new ArrayList<>();
                argsBeanList.add(new ExecuteDeviceServiceJson.ArgsBean("infraredDeviceId", infraredDeviceId));
                json.setArgs(argsBeanList);
                viewModel.executeDeviceService(new Callback<BaseDataBean<String>>() {
                    @Override
                    public void onSuccess(BaseDataBean<String> data) {
                        // Only a 200 code opens the waiting dialog; other codes and request errors
                        // leave the screen unchanged.
                        if (data.getCode() == 200) {
                            showMatchingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                }, houseId, deviceId, json);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_matching;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        type = this.getIntent().getStringExtra("type");
        infraredDeviceId = this.getIntent().getStringExtra("infraredDeviceId");
        deviceId = this.getIntent().getStringExtra("deviceId");
        // Any type other than "air" gets the TV picture and text.
        if (type.equals("air")) {
            Glide.with(context).load(R.mipmap.mipmap_matching_ac_4).into(match_bg);
            center_tv.setText(getString(R.string.match_air));
        } else {
            Glide.with(context).load(R.mipmap.mipmap_matching_ac_c0).into(match_bg);
            center_tv.setText(getString(R.string.match_tv));
        }
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    public void showMatchingDialog() {
        Dialog dialog = new Dialog(context, R.style.style_add_execute_ac_e4);
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_matching, null);
        dialog.setContentView(layout);
        TextView giveUP = layout.findViewById(R.id.btn_no);
        //监听匹配结果
        LiveEventBus.get("matchDevice", String.class).observe(this, str -> {
            try {
                JSONObject jsonObject = new JSONObject(str);
                // Each event is a JSON string; only one whose id equals infraredDeviceId counts,
                // and other ids or unparsable strings are ignored.
                if (jsonObject.optString("id").equals(infraredDeviceId)) {//匹配成功
                    //关闭匹配搜索窗口
                    dialog.dismiss();
                    setBackgroundAlpha(1f);
                    showResultDialog(R.layout.layout_match_success, true);
                    // The timer keeps running after a success; its onFinish then sees matched as
                    // true and shows nothing.
                    matched = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        giveUP.setOnClickListener(view -> {
            //关闭倒计时，匹配搜索窗口
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });
        //倒计时任务 26s倒计时
        if (countDownTimer != null) {
            // Cancelling any earlier timer keeps a single countdown alive when the dialog is
            // opened again.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        //匹配超时未收到匹配成功的消息
        countDownTimer = new CountDownTimer(26000, 1000) {
            // With 26000 ms in total and a 1000 ms step, onTick fires about once a second but does
            // nothing; only onFinish acts.
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                if (!matched) {
                    dialog.dismiss();
                    setBackgroundAlpha(1f);
                    // Nulling countDownTimer lets a later give-up click skip its own cancel.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    showResultDialog(R.layout.layout_match_fail, false);
                }
            }
        };
        countDownTimer.start();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Touches outside do not close the dialog, so it ends through give-up, a match or the
        // timer.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Shows the success or fail layout that the caller chose; ok closes the whole activity, while
     * back_2 closes only this dialog and leaves the matching screen open for another try.
     */
    public void showResultDialog(int layout, boolean success) {
        Dialog dialog = new Dialog(context, R.style.style_add_execute_ac_e4);
        View layoutView = LayoutInflater.from(context).inflate(layout, null);
        dialog.setContentView(layoutView);
        Button ok = layoutView.findViewById(R.id.ok);
        ImageView back = layoutView.findViewById(R.id.back_2);
        ok.setOnClickListener(view -> finish());
        back.setOnClickListener(view -> {
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The waiting dialog spans the full width, but the result dialog wraps its content in both
        // directions.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
