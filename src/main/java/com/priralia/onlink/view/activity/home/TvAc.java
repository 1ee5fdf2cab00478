/*
 * Remote-control screen for an infrared device passed in as the parcelable "deviceBean" extra.
 * initView gathers the 23 key views into controlViews, shapes the direction pad and starts its
 * touch areas disabled. initData then calls loadKeyStates, which matches each returned key code
 * against a view's tag and enables or disables that view, showing the learn prompt icon_bg if any
 * key is disabled; pull-to-refresh repeats that lookup. onClickBtn sends the tapped view's tag as
 * keyCode in a ControlInfraredCode service call.
 */
package com.priralia.onlink.view.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceKeyBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.json.ExecuteDeviceServiceJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.shape.view.builder.ShapeBuilder;
import com.shape.view.shape.CircleShape;
import com.shape.view.shape.SectorShape;
import app.base.http.Callback;
import app.base.util.ActivityNavigator;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TvAc extends BaseAc {
    @BindView(R.id.back_tv)
    public TextView back_tv;

    @BindView(R.id.switch_tv)
    public TextView switch_tv;

    @BindView(R.id.mute_tv)
    public TextView mute_tv;

    @BindView(R.id.menu_tv)
    public TextView menu_tv;

    @BindView(R.id.volume_add_tv)
    public TextView volume_add_tv;

    @BindView(R.id.volume_reduce_tv)
    public TextView volume_reduce_tv;

    @BindView(R.id.channel_add_tv)
    public TextView channel_add_tv;

    @BindView(R.id.channel_reduce_tv)
    public TextView channel_reduce_tv;

    @BindView(R.id.num_0_tv)
    public TextView num_0_tv;
    @BindView(R.id.num_1_tv)
    public TextView num_1_tv;
    @BindView(R.id.num_2_tv)
    public TextView num_2_tv;
    @BindView(R.id.num_3_tv)
    public TextView num_3_tv;
    @BindView(R.id.num_4_tv)
    public TextView num_4_tv;
    @BindView(R.id.num_5_tv)
    public TextView num_5_tv;
    @BindView(R.id.num_6_tv)
    public TextView num_6_tv;
    @BindView(R.id.num_7_tv)
    public TextView num_7_tv;
    @BindView(R.id.num_8_tv)
    public TextView num_8_tv;
    @BindView(R.id.num_9_tv)
    public TextView num_9_tv;

    @BindView(R.id.top_iv)
    public ImageView top_iv;

    @BindView(R.id.bottom_iv)
    public ImageView bottom_iv;

    @BindView(R.id.left_iv)
    public ImageView left_iv;

    @BindView(R.id.right_iv)
    public ImageView right_iv;

    @BindView(R.id.center_iv)
    public ImageView center_iv;

    @BindView(R.id.title_place)
    public TextView title_place;

    @BindView(R.id.icon_bg)
    public ImageView icon_bg;

    @BindView(R.id.tv_refresh)
    public SmartRefreshLayout tv_refresh;

    /**
     * Shaped touch areas behind the direction images; updateImageState switches each one together
     * with its image.
     */
    @BindView(R.id.mLeftView)
    public View mLeftView;

    @BindView(R.id.mRightView)
    public View mRightView;

    @BindView(R.id.mTopView)
    public View mTopView;

    @BindView(R.id.mBottomView)
    public View mBottomView;

    @BindView(R.id.mCenterView)
    public View mCenterView;

    public SmartHomeViewModel viewModel;
    /**
     * The device from the launching intent; deviceId is read from it right after.
     */
    public HomeDeviceBean.RecordsBean device;
    public String deviceId;

    /**
     * Fixed list of every key view; each view's tag must hold its key code string, since
     * loadKeyStates compares codes with getTag() and onClickBtn sends the tag.
     */
    public List<View> controlViews;

    @Override
    public int getLayoutId() {
        return R.layout.ac_tv;
    }


    @Override
    public void initView() {
        controlViews = Arrays.asList(
                switch_tv, mute_tv, back_tv, menu_tv,
                volume_add_tv, volume_reduce_tv, channel_add_tv, channel_reduce_tv,
                num_0_tv, num_1_tv, num_2_tv, num_3_tv, num_4_tv,
                num_5_tv, num_6_tv, num_7_tv, num_8_tv, num_9_tv,
                top_iv, bottom_iv, left_iv, right_iv, center_iv
        );
        title_place.setText(getString(R.string.intelligent_scene));
        // The prompt image is loaded now but stays hidden until a key is found disabled.
        Glide.with(context).load(R.drawable.ic_learn_curtain_empty).into(icon_bg);
        icon_bg.setVisibility(View.GONE);
        // The extra must be present, because its id is read on the next line.
        device = getIntent().getParcelableExtra("deviceBean");
        deviceId = device.getId();

        // 中心按钮为圆形，四个方向按钮为环形扇区
        new ShapeBuilder(new CircleShape(), mCenterView).build().apply();
        // The four sectors share the first and third arguments; the second steps by 90, from 51 to
        // 321, across bottom, left, top and right.
        new ShapeBuilder(new SectorShape(0.69f, 51, 78), mBottomView).build().apply();
        new ShapeBuilder(new SectorShape(0.69f, 141, 78), mLeftView).build().apply();
        new ShapeBuilder(new SectorShape(0.69f, 231, 78), mTopView).build().apply();
        new ShapeBuilder(new SectorShape(0.69f, 321, 78), mRightView).build().apply();


        // Every pad area starts disabled; updateImageState enables each one only when the server
        // reports its key as usable.
        mCenterView.setEnabled(false);
        mBottomView.setEnabled(false);
        mLeftView.setEnabled(false);
        mRightView.setEnabled(false);
        mTopView.setEnabled(false);

        tv_refresh.setRefreshHeader(new ClassicsHeader(this));
        tv_refresh.setRefreshFooter(new ClassicsFooter(this));
        tv_refresh.setEnableRefresh(true);
        // Only pull-down refresh is used on this screen; load-more stays off.
        tv_refresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // The first load passes isFirst true and isRefresh false, since no header is open; the
        // pull listener is attached after this request is made.
        loadKeyStates(true, false);
        tv_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout handler) {
                loadKeyStates(false, true);
            }
        });
    }

    public final void loadKeyStates(boolean isFirst, boolean isRefresh) {
        // For each returned key, every control view is scanned for a tag equal to its code; e.g. a
        // key matching volume_add_tv's tag with disabled 1 disables that text key. Views whose
        // codes are not returned keep their current state.
        viewModel.loadDeviceKeys(new Callback<BaseDataBean<List<DeviceKeyBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<DeviceKeyBean>> data) {
                // The header is closed as successful whenever any response arrives, before the
                // code is checked.
                if (isRefresh)
                    tv_refresh.finishRefresh(true);
                if (data.getCode() == 200) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        for (int i = 0; i < data.getData().size(); i++) {
                            String keyCode = data.getData().get(i).getCode();
                            int disabled = data.getData().get(i).getDisabled();
                            for (int j = 0; j < controlViews.size(); j++) {
                                if (keyCode.equals(controlViews.get(j).getTag())) {
                                    // controlViews holds only TextView and ImageView objects, so
                                    // anything that is not a TextView can be cast to ImageView.
                                    if (controlViews.get(j) instanceof TextView) {
                                        updateTextState((TextView) controlViews.get(j), disabled);
                                    } else {
                                        updateImageState((ImageView) controlViews.get(j), disabled);
                                    }
                                }
                            }
                        }
                    }

                    // The scan stops at the first disabled view; one is enough to show the prompt.
                    for (int i = 0; i < controlViews.size(); i++) {
                        if (!controlViews.get(i).isEnabled()) {
                            icon_bg.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                if (isRefresh)
                    tv_refresh.finishRefresh(false);
            }
        }, houseId, deviceId, isFirst);
    }

    /**
     * A disabled value of 0 enables the key; any other value disables it and drops its elevation
     * to 0.
     */
    public final void updateTextState(TextView view, int disabled) {
        if (disabled == 0) {
            view.setEnabled(true);
        } else {
            view.setElevation(0);
            view.setEnabled(false);
        }
    }

    /**
     * Pairs each direction image with its shaped area and switches the enabled state and the icon,
     * selector or unselected, together. The final branch handles bottom_iv, the only other image
     * in controlViews.
     */
    public final void updateImageState(ImageView view, int disabled) {
        if (disabled == 0) {
            if (view == center_iv) {
                mCenterView.setEnabled(true);
                Glide.with(context).load(R.mipmap.ic_curtain_open_selector).into(view);
            } else if (view == right_iv) {
                mRightView.setEnabled(true);
                Glide.with(context).load(R.mipmap.ic_tv_right_selector).into(view);
            } else if (view == left_iv) {
                mLeftView.setEnabled(true);
                Glide.with(context).load(R.mipmap.ic_tv_left_selector).into(view);
            } else if (view == top_iv) {
                mTopView.setEnabled(true);
                Glide.with(context).load(R.mipmap.ic_tv_top_selector).into(view);
            } else {
                mBottomView.setEnabled(true);
                Glide.with(context).load(R.mipmap.ic_tv_buttom_selector).into(view);
            }

        } else {
            if (view == center_iv) {
                mCenterView.setEnabled(false);
                Glide.with(context).load(R.mipmap.ic_curtain_open_unselect).into(view);
            } else if (view == right_iv) {
                mRightView.setEnabled(false);
                Glide.with(context).load(R.mipmap.ic_tv_right_unselect).into(view);
            } else if (view == left_iv) {
                mLeftView.setEnabled(false);
                Glide.with(context).load(R.mipmap.ic_tv_left_unselect).into(view);
            } else if (view == top_iv) {
                mTopView.setEnabled(false);
                Glide.with(context).load(R.mipmap.ic_tv_top_unselect).into(view);
            } else {
                mBottomView.setEnabled(false);
                Glide.with(context).load(R.mipmap.ic_tv_buttom_unselect).into(view);
            }
        }
    }


    @OnClick({R.id.back_iv, R.id.edit_tv, R.id.icon_bg})
    public void OnClick(View view) {
        // The bundle is created before the switch and filled only by the two cases that open
        // another screen.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.edit_tv:
                // The edit screen gets only the id, while the learn screen opened from icon_bg
                // receives the whole device.
                bundle.putString("deviceId", deviceId);
                ActivityNavigator.startForResult(this, DeviceSetAc.class, bundle);
                break;
            case R.id.icon_bg:
                bundle.putParcelable("deviceBean", device);
                ActivityNavigator.startForResult(this, TvLearnAc.class, bundle);
                break;
        }
    }


    /**
     * Builds a ControlInfraredCode request whose arguments are the view's tag as keyCode and this
     * device's id as infraredDeviceId; the view must carry a tag, or toString on null throws.
     */
    public void onClickBtn(View view) {
        String keyCode = view.getTag().toString();
        ExecuteDeviceServiceJson serviceJson = new ExecuteDeviceServiceJson();
        serviceJson.setCode("ControlInfraredCode");
        List<ExecuteDeviceServiceJson.ArgsBean> args = new ArrayList<>();
        args.add(new ExecuteDeviceServiceJson.ArgsBean("keyCode", keyCode));
        args.add(new ExecuteDeviceServiceJson.ArgsBean("infraredDeviceId", deviceId));
        serviceJson.setArgs(args);
        viewModel.executeDeviceService(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> data) {
            }

            @Override
            public void onError(Throwable t) {
            }
        }, houseId, deviceId, serviceJson);
    }

    @Override
    public ViewModel initViewModel() {
        // Assigns the view model that loadKeyStates and onClickBtn rely on.
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }
}
