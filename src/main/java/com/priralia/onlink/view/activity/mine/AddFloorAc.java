/*
 * Collects a floor name and a floor number and adds the floor to the current house through
 * HouseViewModel. Saving checks that both fields are filled and that the number parses as an int,
 * then calls addFloor. On code 200 it broadcasts a structure refresh, sets the result and closes.
 * Errors and non-200 replies leave the screen open with the input kept.
 */
package com.priralia.onlink.view.activity.mine;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.AddFloorBean;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.json.AddFloorJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.base.http.Callback;
import app.base.util.CustomToast;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.viewmodel.HouseViewModel;

/**
 * 添加楼层: a name and a floor number. On success the new floor goes back under "floorBean" with
 * result code 100 (HomeFg asks for it with request code 101, RoomManageAc too).
 */
public class AddFloorAc extends BaseAc {

    @BindView(R.id.title_center_tv)
    public TextView title_center_tv;
    @BindView(R.id.right_tv)
    public TextView right_tv;
    @BindView(R.id.floor_name_edit)
    public EditText floor_name_edit;
    @BindView(R.id.floor_num_edit)
    public EditText floor_num_edit;

    public HouseViewModel viewModel;

    @OnClick({R.id.back_iv, R.id.right_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv://保存
                String name = floor_name_edit.getText().toString();
                String floorNum = floor_num_edit.getText().toString();
                // Each failed check shakes the field at fault and shows a toast, and nothing is
                // sent.
                if (StringUtils.isEmpty(name)) {
                    floor_name_edit.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                    CustomToast.showText(context, getString(R.string.please_input_floor_name));
                    return;
                }
                if (StringUtils.isEmpty(floorNum)) {
                    floor_num_edit.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
                    CustomToast.showText(context, getString(R.string.please_input_floor));
                    return;
                }
                int floor;
                // For example, "3" and "-1" are accepted, while "2F" and "1.5" show the integer
                // toast.
                try {
                    floor = Integer.parseInt(floorNum);
                } catch (NumberFormatException e) {
                    CustomToast.showText(context, getString(R.string.floor_must_be_an_integer));
                    return;
                }
                viewModel.addFloor(new Callback<BaseDataBean<AddFloorBean>>() {
                    @Override
                    public void onSuccess(BaseDataBean<AddFloorBean> data) {
                        if (data.getCode() == 200) {
                            // Tells any "RefreshStructure" observers, including those in other
                            // processes, to reload the house structure.
                            LiveEventBus.get("RefreshStructure").postAcrossProcess(true);
                            Intent intent = new Intent();
                            // The floor returned by the server is sent back, so the caller can use
                            // it without another request.
                            intent.putExtra("floorBean", data.getData());
                            setResult(100, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, houseId, new AddFloorJson(name, floor));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_floor;
    }

    @Override
    public void initView() {
        title_center_tv.setText(R.string.add_floor);
        // right_tv is the Save button on this screen, so it is labelled and shown here.
        right_tv.setText(R.string.save);
        right_tv.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public ViewModel initViewModel() {
        // Shared at activity level, so every call here goes through the same HouseViewModel
        // instance.
        viewModel = ViewModelHelper.getActivityViewModel(this, HouseViewModel.class);
        return viewModel;
    }
}
