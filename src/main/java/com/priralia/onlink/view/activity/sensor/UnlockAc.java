/*
 * Screen with an on-screen keypad for typing a door code into a VerificationCodeView and sending
 * it to a device as the "OpenDoor" service. Digit buttons append to the code view, and delete
 * removes the last digit. When the view reports the code as complete, onComplete stores it in
 * password. The advance button builds the service request from password and the deviceId taken
 * from the intent, and it shows a toast when the reply code is 200.
 */
package com.priralia.onlink.view.activity.sensor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.json.ExecuteDeviceServiceJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.widget.edittext.VerificationCodeView;

import app.base.http.Callback;
import app.base.util.CustomToast;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.List;

public class UnlockAc extends BaseAc implements VerificationCodeView.OnCodeFinishListener {

    @BindView(R.id.edit_view)
    public VerificationCodeView edit_view;
    @BindView(R.id.open_tips)
    public TextView open_tips;
    @BindView(R.id.control_set)
    public ImageView control_set;
    @BindView(R.id.title_place)
    public TextView title_place;

    /**
     * Set by initViewModel and used to send the OpenDoor request.
     */
    public SmartHomeViewModel viewModel;
    /**
     * Read from the intent extra "deviceId" in initView; it is null if the extra is absent.
     */
    public String deviceId;
    /**
     * This is set only when the code view reports that it is complete. Until then it stays null,
     * and deleting a digit clears it again.
     */
    public String password;

    @Override
    public int getLayoutId() {
        return R.layout.ac_unlock;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The title is always the unlock string, and the control_set icon is hidden on this
        // screen.
        title_place.setText(getString(R.string.unlock));
        control_set.setVisibility(View.GONE);
        // Registers this activity so that onComplete receives the finished code.
        edit_view.setOnCodeFinishListener(this);
        deviceId=getIntent().getStringExtra("deviceId");

    }

    @OnClick({R.id.back_iv,R.id.number_1,R.id.number_2,R.id.number_3,R.id.number_4,R.id.number_5,
            R.id.number_6,R.id.number_7,R.id.number_8,R.id.number_9,R.id.number_0,R.id.number_delete
    ,R.id.number_advance})
    public void Onclick(View view){
        switch (view.getId())
        {
            case R.id.back_iv:
                finish();
                break;
            case R.id.number_1:
                // Each digit button appends one character to the code view; no password is stored
                // until the view calls onComplete.
                edit_view.appendCode("1");
                break;
            case R.id.number_2:
                edit_view.appendCode("2");
                break;
            case R.id.number_3:
                edit_view.appendCode("3");
                break;
            case R.id.number_4:
                edit_view.appendCode("4");
                break;
            case R.id.number_5:
                edit_view.appendCode("5");
                break;
            case R.id.number_6:
                edit_view.appendCode("6");
                break;
            case R.id.number_7:
                edit_view.appendCode("7");
                break;
            case R.id.number_8:
                edit_view.appendCode("8");
                break;
            case R.id.number_9:
                edit_view.appendCode("9");
                break;
            case R.id.number_0:
                edit_view.appendCode("0");
                break;
            case R.id.number_delete:
                // Removing a digit makes the code incomplete again, so the stored password is
                // dropped at the same time.
                edit_view.deleteLast();
                password = null;
                break;
            // This submits the currently completed password. It is null while the code is
            // incomplete, and the server refuses it with its own message.
            case R.id.number_advance:
                ExecuteDeviceServiceJson executeDeviceServiceJson=new ExecuteDeviceServiceJson();
                List<ExecuteDeviceServiceJson.ArgsBean> list=new ArrayList<>();
                // The request carries a single argument named "password" together with the service
                // code "OpenDoor".
                list.add(new ExecuteDeviceServiceJson.ArgsBean("password",password));
                executeDeviceServiceJson.setCode("OpenDoor");
                executeDeviceServiceJson.setArgs(list);
                // The house id, the device id and the request body are sent together. Only a reply
                // code of 200 produces visible feedback.
                viewModel.executeDeviceService(new Callback<BaseDataBean<String>>() {
                    @Override
                    public void onSuccess(BaseDataBean<String> data) {
                        if (data.getCode() == 200) {
                            CustomToast.showText(context,getString(R.string.pressAffirm));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                },houseId,deviceId,executeDeviceServiceJson);

                break;
        }
    }

    @Override
    public void onComplete(View v, String content) {
        // The code view calls this with the full code, which the advance button then sends.
        password=content;
    }

    @Override
    public void onTextChange(View v, String message) {

    }

    @Override
    public ViewModel initViewModel() {
        // Stored in the field as well as returned, so the click handler can send the request.
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);

        return viewModel;
    }

}
