/*
 * Screen for teaching infrared codes to the keys of a TV remote: a key grid plus a five-part
 * direction pad, each key shown on or off according to the key records the view model loads.
 * initView gathers every key view into keyViews, reads the device from the intent and shapes the
 * pad into a circle and four sectors. loadKeys then matches each record to a view by tag and
 * updates its state. Tapping a key opens a confirm dialog that sends a StudyInfraredCode service
 * call. A later studyFlag event whose code equals infraredCode ends learning by stopping the
 * timer, closing the dialog held in the dialog field and reloading the keys.
 */
package com.priralia.onlink.view.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.http.Callback;
import app.home.callback.TvLearnCallback;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.shape.view.shape.SectorShape;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TvLearnAc extends BaseAc {
    @BindView(R.id.title_place)
    public TextView title_place;
    @BindView(R.id.center_view)
    public View mCenterView;
    @BindView(R.id.bottom_view)
    public View mBottomView;
    @BindView(R.id.left_view)
    public View mLeftView;
    @BindView(R.id.top_view)
    public View mTopView;
    @BindView(R.id.right_view)
    public View mRightView;
    /**
     * Only pull-down refresh is enabled; loadKeys ends its animation with success or failure.
     */
    @BindView(R.id.learn_refresh)
    public SmartRefreshLayout learn_refresh;
    @BindView(R.id.switch_tv)
    public TextView switch_tv;
    @BindView(R.id.mute_tv)
    public TextView mute_tv;
    @BindView(R.id.back_tv)
    public TextView back_tv;
    @BindView(R.id.menu_tv)
    public TextView menu_tv;
    @BindView(R.id.volume_add_tv)
    public TextView volume_add_tv;
    @BindView(R.id.channel_add_tv)
    public TextView channel_add_tv;
    @BindView(R.id.volume_reduce_tv)
    public TextView volume_reduce_tv;
    @BindView(R.id.channel_reduce_tv)
    public TextView channel_reduce_tv;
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
    @BindView(R.id.num_0_tv)
    public TextView num_0_tv;
    @BindView(R.id.center_iv)
    public ImageView center_iv;
    @BindView(R.id.right_iv)
    public ImageView right_iv;
    @BindView(R.id.left_iv)
    public ImageView left_iv;
    @BindView(R.id.top_iv)
    public ImageView top_iv;
    @BindView(R.id.bottom_iv)
    public ImageView bottom_iv;
    @BindView(R.id.icon_bg)
    public ImageView icon_bg;
    /**
     * Read from the deviceBean intent extra in initView. Its id names the device in every key
     * load, settings launch and learn request, so it must be set before any of them.
     */
    public HomeDeviceBean.RecordsBean device;
    public SmartHomeViewModel learnViewModel;
    /**
     * At most one timer is live: showCountdownDialog cancels any earlier one, and a matching
     * studyFlag event cancels and clears it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set by showCountdownDialog and showMenuDialog but not by showConfirmDialog, so the studyFlag
     * observer can dismiss only whichever of those two was opened last.
     */
    public Dialog dialog;
    /**
     * Nothing in this class clears it, so a later studyFlag event carrying the same code runs the
     * success path again.
     */
    public String infraredCode;

    /**
     * All learnable keys: 18 text keys and the five pad icons. Their tags are compared with key
     * codes in loadKeys.
     */
    public List<View> keyViews;

    /**
     * Static, so code holding only the activity reference can record the pending key code; it
     * returns the same string so the call can be used inline.
     */
    public static String setInfraredCode(TvLearnAc ac, String infraredCode) {
        ac.infraredCode = infraredCode;
        return infraredCode;
    }

    /**
     * One handler for the three bound click targets, told apart by id. The edit branch needs
     * device to be set already, since it reads device.getId().
     */
    @OnClick({R.id.back_btn, R.id.edit_btn, R.id.icon_bg})
    public void OnClick(View v) {
        int id = v.getId();
        if (R.id.back_btn == id) {
            finish();

        } else if (R.id.edit_btn == id) {
            Bundle bundle = new Bundle();
            bundle.putString("deviceId", device.getId());
            ActivityNavigator.startForResult(this, DeviceSetAc.class, bundle);

        } else if (R.id.icon_bg == id) {
            showMenuDialog();

        }
    }

    @Override
    public void initData() {
        // The first load shows the loading indicator and is not a refresh, so the refresh header
        // is left alone.
        loadKeys(true, false);

        // Observed with this activity as lifecycle owner, so delivery is tied to the activity's
        // lifecycle.
        LiveEventBus.get("studyFlag", String.class).observe(this, info -> {
            JSONObject jsonObject;
            try {
                // The event is JSON whose key field is itself a JSON string holding code. A
                // missing key gives an empty string, the inner parse throws, and the catch drops
                // the event.
                jsonObject = new JSONObject(info);
                String cmdJson = jsonObject.optString("key");
                JSONObject jsonObject1 = new JSONObject(cmdJson);
                String code = jsonObject1.optString("code");
                // infraredCode is only set after a learn request has been sent, so an event
                // arriving before any key was chosen is ignored, as are reports for other
                // keys.
                if (code.equals(infraredCode)) {
                    CustomToast.showText(context, getString(R.string.learn_success));
                    // Cancelling before dismissing keeps the timer's onFinish from later showing
                    // the timeout toast.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Reloads without the loading indicator so the newly learned key shows its
                    // updated state.
                    loadKeys(false, false);
                    setBackgroundAlpha(1.0f);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        });

        // Pulling down reloads with fromRefresh set, so the callback closes the header on both
        // success and error.
        learn_refresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadKeys(false, true);
            }
        });
    }

    @Override
    public void initView() {
        // Arrays.asList gives a fixed-size list. Order does not matter, since loadKeys compares
        // each key record with every view.
        keyViews = Arrays.asList(switch_tv, mute_tv,
                back_tv, menu_tv, volume_add_tv,
                volume_reduce_tv, channel_add_tv,
                channel_reduce_tv, num_0_tv, num_1_tv,
                num_2_tv, num_3_tv, num_4_tv, num_5_tv,
                num_6_tv, num_7_tv, num_8_tv, num_9_tv,
                top_iv, bottom_iv, left_iv, right_iv, center_iv);
        title_place.setText(getString(R.string.tv_detail));
        icon_bg.setVisibility(View.VISIBLE);
        device = getIntent().getParcelableExtra("deviceBean");
        // The centre view becomes a circle. The other four become sectors whose second argument
        // steps by 90 (51, 141, 231, 321) while the first and third are shared; they are applied
        // to bottom, left, top and right in that order.
        new com.shape.view.builder.ShapeBuilder(new com.shape.view.shape.CircleShape(), mCenterView).build().apply();
        new com.shape.view.builder.ShapeBuilder(new SectorShape(0.69F, 51, 78), mBottomView).build().apply();
        new com.shape.view.builder.ShapeBuilder(new SectorShape(0.69F, 141, 78), mLeftView).build().apply();
        new com.shape.view.builder.ShapeBuilder(new SectorShape(0.69F, 231, 78), mTopView).build().apply();
        new com.shape.view.builder.ShapeBuilder(new SectorShape(0.69F, 321, 78), mRightView).build().apply();



        learn_refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        learn_refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
        learn_refresh.setEnableRefresh(true);//是否启用下拉刷新功能
        learn_refresh.setEnableLoadMore(false);//是否启用上拉加载功能
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_tv_learn;
    }

    @Override
    public ViewModel initViewModel() {
        // Stores the view model in learnViewModel as well as returning it; loadKeys and the learn
        // request depend on this field.
        return learnViewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
    }

    /**
     * showLoading goes to the view model's load, and fromRefresh only decides whether the refresh
     * header is finished. On error the header gets finishRefresh(false) and every key keeps its
     * state.
     */
    public final void loadKeys(boolean showLoading, boolean fromRefresh) {
        learnViewModel.loadDeviceKeys(new Callback<BaseDataBean<List<DeviceKeyBean>>>() {
            @Override
            public void onError(Throwable error) {
                if (fromRefresh) {
                    learn_refresh.finishRefresh(false);
                }
            }

            @Override
            public void onSuccess(BaseDataBean<List<DeviceKeyBean>> response) {
                if (fromRefresh) {
                    learn_refresh.finishRefresh(true);
                }
                // Only a 200 code with a non-empty list changes anything, and views whose tag
                // matches no record keep their state. For example, a record whose code equals
                // num_5_tv's tag and whose disabled is 0 turns num_5_tv off with white text.
                if (response.getCode() == 200) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        for (int i = 0; i < response.getData().size(); i++) {
                            String code = response.getData().get(i).getCode();
                            int disabled = response.getData().get(i).getDisabled();

                            for (int j = 0; j < keyViews.size(); j++) {
                                // Every view whose tag equals the code is updated, not just the
                                // first; a view with a null tag never matches.
                                if (code.equals(keyViews.get(j).getTag())) {
                                    // Any key view that is not a TextView is cast to ImageView and
                                    // styled as a pad icon.
                                    if (keyViews.get(j) instanceof TextView) {
                                        updateTextState((TextView) keyViews.get(j), disabled);
                                    } else {
                                        updateImageState((ImageView) keyViews.get(j), disabled);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }, houseId, device.getId(), showLoading);
    }

    /**
     * A disabled value of 0 turns the key off with white text (-1 is opaque white as an ARGB int);
     * any other value turns it on in the title colour.
     */
    public final void updateTextState(TextView view, int disabled) {
        if (disabled == 0) {
            view.setEnabled(false);
            view.setTextColor(-1);
        } else {
            view.setEnabled(true);
            view.setTextColor(getColor(R.color.title));
        }
    }

    /**
     * Same rule as updateTextState for pad icons: 0 loads the grey drawable and makes the matching
     * sector unclickable, and any other value loads the normal drawable and makes it clickable.
     * The icon itself is never disabled; clickability is set on the sector view behind it.
     */
    public final void updateImageState(ImageView view, int disabled) {
        if (disabled == 0) {//灰色
            int resId;
            // Icons are matched by identity, and any image other than the centre, right, left and
            // top icons falls through to the bottom branch.
            if (view == center_iv) {
                resId = R.drawable.ic_center_g;
                mCenterView.setClickable(false);
            } else if (view == right_iv) {
                resId = R.drawable.ic_right_g;
                mRightView.setClickable(false);
            } else if (view == left_iv) {
                resId = R.drawable.ic_left_g;
                mLeftView.setClickable(false);
            } else if (view == top_iv) {
                resId = R.drawable.ic_top_g;
                mTopView.setClickable(false);
            } else {
                resId = R.drawable.ic_down_g;
                mBottomView.setClickable(false);
            }
            com.bumptech.glide.Glide.with(context).load(resId).into(view);

        } else {//原色
            int resId;
            if (view == center_iv) {
                resId = R.drawable.ic_center;
                mCenterView.setClickable(true);
            } else if (view == right_iv) {
                resId = R.drawable.ic_right;
                mRightView.setClickable(true);
            } else if (view == left_iv) {
                resId = R.drawable.ic_left;
                mLeftView.setClickable(true);
            } else if (view == top_iv) {
                resId = R.drawable.ic_top;
                mTopView.setClickable(true);
            } else {
                resId = R.drawable.ic_down;
                mBottomView.setClickable(true);
            }
            com.bumptech.glide.Glide.with(context).load(resId).into(view);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with request code 100 closes this screen, whatever resultCode or data it
        // carries.
        if (requestCode == 100) {
            finish();
        }
    }

    /**
     * The view's tag must be set, because its string form becomes the key code sent for learning.
     * The dialog label is a text key's own text, or for a pad sector a string chosen by id, with
     * OK for the centre; any other non-text view gets an empty label.
     */
    public void onClickView(View v) {
        String key = v.getTag().toString();
        String name = "";
        if (v instanceof TextView) {
            TextView textView = (TextView) v;
            name = textView.getText().toString();
        } else {
            switch (v.getId()) {
                case R.id.top_view:
                    name = getString(R.string.ctl_up);
                    break;
                case R.id.bottom_view:
                    name = getString(R.string.ctl_down);
                    break;
                case R.id.center_view:
                    name = "OK";
                    break;
                case R.id.left_view:
                    name = getString(R.string.ctl_left);
                    break;
                case R.id.right_view:
                    name = getString(R.string.ctl_right);
                    break;
            }
        }

        showConfirmDialog(name, key);

    }

    /**
     * 学习红外码倒计时
     */
    public void showCountdownDialog() {

        // Stored in the shared field so a matching studyFlag event can close it.
        dialog = new Dialog(context, R.style.LoadingDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_countdown_layout, null);
        dialog.setContentView(view);
        TextView sure_tv = view.findViewById(R.id.sure_tv);

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Counts down 60 seconds in one-second ticks; if no matching studyFlag event cancels it
        // first, onFinish reports a timeout and closes the dialog.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                long ss = millisUntilFinished / 1000;
            }

            @Override
            public void onFinish() {
                CustomToast.showText(context, getString(R.string.learn_timeout));
                dialog.dismiss();
                setBackgroundAlpha(1.0f);
            }
        }.start();

        // The button closes the dialog but leaves the countdown running, so onFinish still fires
        // when the 60 seconds end.
        sure_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });

        // Centred and full width; touches outside do not close it.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  //高度
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 红外遥控器菜单
     */
    public void showMenuDialog() {

        // Overwrites the dialog field, so the studyFlag observer now dismisses this menu rather
        // than any earlier countdown dialog.
        dialog = new Dialog(context, R.style.LoadingDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ir_menu_layout, null);
        dialog.setContentView(view);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);

        confirm_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  //高度
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 发送红外对码
     */
    public void showConfirmDialog(String name, String code) {
        // A local that shadows the field, so the studyFlag observer never reaches this dialog;
        // only its own buttons close it.
        Dialog dialog = new Dialog(context, R.style.LoadingDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exit_group_layout, null);
        dialog.setContentView(view);
        TextView name_tv = view.findViewById(R.id.name_tv);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        name_tv.setText(name);
        cancel_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });

        // Confirm sends StudyInfraredCode with the device id and key code as arguments, and
        // TvLearnCallback receives this activity and the code to handle the reply. The dialog
        // closes at once without waiting for that reply.
        confirm_tv.setOnClickListener(v -> {
            ExecuteDeviceServiceJson json = new ExecuteDeviceServiceJson();
            json.setCode("StudyInfraredCode");

            List<ExecuteDeviceServiceJson.ArgsBean> args = new ArrayList<>();
            args.add(new ExecuteDeviceServiceJson.ArgsBean("infraredDeviceId", device.getId()));
            args.add(new ExecuteDeviceServiceJson.ArgsBean("keyCode", code));

            json.setArgs(args);
            learnViewModel.executeDeviceService(new TvLearnCallback(this, code), houseId, device.getId(), json);

            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  //高度
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
