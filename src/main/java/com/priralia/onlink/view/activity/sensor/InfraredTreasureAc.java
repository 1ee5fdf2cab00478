/*
 * Shows the child devices of one infrared hub, passed in the intent as "deviceBean", in a paged
 * pull-to-refresh list, and lets the user open, match, learn, add or delete them. initView reads
 * the hub and builds the list, and initData then loads page one, checks the hub's InfraredVersion
 * property and listens for property pushes; initData relies on device and deviceId already being
 * set. When the version is missing, the page requests it, blocks with a loading dialog and closes
 * itself unless a push for this hub arrives within 60 seconds. Adding and deleting send
 * device-service commands and refresh the list after a fixed delay while the loading dialog is
 * still up.
 */
package com.priralia.onlink.view.activity.sensor;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceDetailBean;
import com.priralia.onlink.bean.HomeDeviceBean;
import com.priralia.onlink.bean.json.ExecuteDeviceServiceJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.activity.home.ChooseBrandAc;
import com.priralia.onlink.view.activity.home.TvAc;
import com.priralia.onlink.view.activity.home.TvLearnAc;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.dialog.FullScreenDialog;
import app.base.http.Callback;
import app.base.util.ActivityNavigator;
import app.base.util.ImageLoader;
import app.base.util.StringUtils;
import app.sensor.listener.InfraredTreasureCallback;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红外宝
 */

public class InfraredTreasureAc extends BaseAc {
    @BindView(R.id.title_place)
    public TextView title_place;
    @BindView(R.id.control_set)
    public ImageView control_set;
    @BindView(R.id.infrared_rcy)
    public RecyclerView infrared_rcy;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.device_ll)
    public LinearLayout device_ll;
    public SmartHomeViewModel viewModel;
    /**
     * Holds the hub's child devices; whether it has items decides if the device_ll container is
     * shown.
     */
    public FooterLoadAdapter<HomeDeviceBean.RecordsBean> adapter;
    /**
     * Set from the intent in initView and used by every request; its id is matched against
     * property pushes and its code selects which children are listed.
     */
    public HomeDeviceBean.RecordsBean device;//是红外宝
    /**
     * Next page to request on load-more; page 1 comes from loadDevices, so this starts at 2 and is
     * set back to 2 after each pull-to-refresh.
     */
    public int pageIndex = 2;
    //添加的是空调还是电视
    public Dialog typeDialog;
    /**
     * Created once by showLoadingDialog and reused; a property push for this hub, the delayed
     * checks after add or delete, or its own item click dismiss it.
     */
    public FullScreenDialog loadingDialog;
    /**
     * At most one countdown is live at a time; it is cancelled by a matching property push and in
     * onDestroy.
     */
    public CountDownTimer countDownTimer;

    /**
     * 60秒内未收到属性推送则关闭页面
     */
    public final void startCountdown() {
        // Cancelling the old timer first keeps a second call from leaving an earlier timer running
        // that would still finish the page.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // 60000 ms in total with 1000 ms ticks; the ticks do nothing, so only onFinish has an
        // effect.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
        countDownTimer.start();
    }

    /**
     * Copy of device.getId(), used as the hub id for the detail and property requests.
     */
    public String deviceId;

    @Override
    public int getLayoutId() {
        return R.layout.ac_infrared_treasure;
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @Override
    public void initData() {
        loadDevices(false);
        // Requests the hub detail for this house. A 200 reply with no properties, or with an
        // InfraredVersion entry that is empty or "0", triggers saveProperty, the loading dialog
        // and the 60-second countdown. Errors and other codes leave the page as it is.
        viewModel.loadDeviceDetail(new Callback<BaseDataBean<DeviceDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceDetailBean> bean) {
                if (bean.getCode() == 200) {
                    if (bean.getData().getProperties().size() > 0) {
                        for (DeviceDetailBean.PropertiesBean propertiesBean : bean.getData().getProperties()) {
                            // Each InfraredVersion entry is checked on its own: a value such as
                            // "3" does nothing, while "" or "0" starts the wait.
                            if (propertiesBean.getCode().equals("InfraredVersion")) {
                                if (StringUtils.isEmpty(propertiesBean.getVal()) || propertiesBean.getVal().equals("0")) {
                                    saveProperty("InfraredVersion");
                                    showLoadingDialog();
                                    startCountdown();
                                }
                            }
                        }
                    } else {
                        saveProperty("InfraredVersion");
                        showLoadingDialog();
                        startCountdown();
                    }

                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, houseId, deviceId);
        // Pull-to-refresh reloads page 1 and resets paging; load-more asks for 10 records at the
        // current pageIndex through the separate InfraredTreasureCallback.
        refresh.setOnRefreshListener(refreshLayout -> {
            loadDevices(true);
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            viewModel.loadDevicesByParent(new InfraredTreasureCallback(InfraredTreasureAc.this), houseId, device.getCode(), 10, pageIndex);
        });
        // Property pushes arrive as JSON strings. Only one whose id equals this hub's id ends the
        // wait, by hiding the loading dialog and stopping the countdown. Malformed JSON is printed
        // and otherwise ignored.
        LiveEventBus.get("property", String.class).observe(this, msg -> {
            JSONObject obj = null;
            try {
                obj = new JSONObject(msg);
                String property = obj.optString("property");
                String id = obj.optString("id");
                if (StringUtils.isNotEmpty(id) && id.equals(device.getId())) {
                    dismissLoadingDialog();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void initView() {
        title_place.setText(getString(R.string.my_infrared));
        control_set.setVisibility(View.GONE);
        // The hub must be present in the intent, because device and deviceId are used by initData
        // and by every later request.
        device = getIntent().getParcelableExtra("deviceBean");//是红外宝
        deviceId = device.getId();
        adapter = new FooterLoadAdapter<HomeDeviceBean.RecordsBean>(this, R.layout.item_infrared_treasure) {
            @Override
            public void bindItems(ItemViewHolder itemHolder, int position, List<HomeDeviceBean.RecordsBean> list) {
                final HomeDeviceBean.RecordsBean recordsBean = list.get(position);
                ImageView control_iv = itemHolder.getView(R.id.control_iv);
                TextView add_device = itemHolder.getView(R.id.add_device);
                ImageLoader.load(context, recordsBean.getIcon(), control_iv);//是红外宝里的空调和电视
                add_device.setText(recordsBean.getName());
                // disabled == 0 opens the device's control page and passes it the record.
                // Otherwise the device is not set up yet and a dialog opens: the air-conditioner
                // one for AirConditioner and the TV one for every other type.
                itemHolder.getView(R.id.refresh_ll).setOnClickListener(v -> {
                    //是空调还是电视
                    if (recordsBean.getDisabled() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("deviceBean", recordsBean);//是空调还是电视
                        if (recordsBean.getDeviceType().equals("AirConditioner")) {
                            //空调 进入和自己的空调一样的界面
                            ActivityNavigator.startWithBundle(context, AirConditionerAc.class, bundle);
                        } else {//电视 进入遥控器页面
                            ActivityNavigator.startWithBundle(context, TvAc.class, bundle);
                        }
                    } else {//还没有
                        if (recordsBean.getDeviceType().equals("AirConditioner")) {
                            showAirDialog(recordsBean.getId());//recordsBean.getId()）红外宝空调id
                        } else {
                            showTvDialog(recordsBean);
                        }
                    }
                });
                itemHolder.getView(R.id.delete_device).setOnClickListener(v -> {
                    // position is the index captured at bind time, and it is the row
                    // deleteInfraredDevice removes on success.
                    deleteInfraredDevice(recordsBean.getId(), position);
                });
            }
        };
        infrared_rcy.setLayoutManager(new LinearLayoutManager(this));
        adapter.setEmptyLayoutRes(R.layout.ui_data_empty);
        infrared_rcy.setAdapter(adapter);
        refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
        // No items have been set on the new adapter at this point, so this check normally hides
        // device_ll until loadDevices fills the list.
        if (adapter.getItems().size() == 0) {
            device_ll.setVisibility(View.GONE);
        } else {
            device_ll.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back_left, R.id.add_iv})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.back_left:
                finish();
                break;
            case R.id.add_iv://添加空调或电视
                showDeviceTypeDialog();
                break;
        }
    }

    //选择添加的类型
    public void showDeviceTypeDialog() {
        // 使用自定义Dialog
        typeDialog = new Dialog(context, R.style.bottom_dialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.activity_select_infra_device, null);
        typeDialog.setContentView(dialogView);
        RelativeLayout add_air = dialogView.findViewById(R.id.add_air);//添加空调
        RelativeLayout add_TV = dialogView.findViewById(R.id.add_TV);//添加电视
        RelativeLayout add_cancel = dialogView.findViewById(R.id.add_cancel);
        // The TV row sends type "01" and the air-conditioner row sends "02" to addInfraredDevice.
        add_TV.setOnClickListener(v -> {
            addInfraredDevice("01");
        });
        add_air.setOnClickListener(v -> {
            addInfraredDevice("02");
        });
        // Cancel dismisses the dialog and sets the background alpha to 1.0; touches outside the
        // dialog do not close it.
        add_cancel.setOnClickListener(v -> {
            typeDialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        //获取Dialog窗口
        Window window = typeDialog.getWindow();
        //设置Dialog位置
        window.setGravity(Gravity.BOTTOM);
        //获取布局属性
        WindowManager.LayoutParams params = window.getAttributes();
        //设置Dialog宽度为屏幕宽度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        typeDialog.setCanceledOnTouchOutside(false);
        typeDialog.show();
    }

    public final void showLoadingDialog() {
        // Built lazily, once. Back and outside touches cannot cancel it, so it closes only through
        // its item click, which also closes the page, or through code that dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new FullScreenDialog(this, R.style.dialog);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnItemClickListener(() -> {
                dismissLoadingDialog();
                finish();
            });
        }
        loadingDialog.show();
    }

    public void showAirDialog(String infraredDeviceId) {//是红外宝里的空调
        // 使用自定义Dialog
        final Dialog dialog = new Dialog(context, R.style.dialog);//在style.xml中
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_change_password, null);
        dialog.setContentView(dialogView);
        ImageView cancel_btn = dialogView.findViewById(R.id.cancel_btn);//关闭
        TextView sure_btn = dialogView.findViewById(R.id.sure_btn);//匹码
        TextView choose_air = dialogView.findViewById(R.id.choose_air);//选择品牌
        cancel_btn.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        // Both buttons pass type "air", the hub id and the child id; the first opens MatchingAc
        // and the second opens ChooseBrandAc.
        sure_btn.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
            Bundle bundle = new Bundle();
            bundle.putString("type", "air");
            bundle.putString("deviceId", device.getId());//红外宝id
            bundle.putString("infraredDeviceId", infraredDeviceId);//红外宝空调id
            ActivityNavigator.startWithBundle(context, MatchingAc.class, bundle);
        });
        choose_air.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "air");
            bundle.putString("deviceId", device.getId());//红外宝id
            bundle.putString("infraredDeviceId", infraredDeviceId);//红外宝空调id
            ActivityNavigator.startWithBundle(context, ChooseBrandAc.class, bundle);
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();//通过Window对象来获取和修改属性  大小
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void showTvDialog(HomeDeviceBean.RecordsBean deviceBean) {//是红外宝里的非空调
        // 使用自定义Dialog
        final Dialog dialog = new Dialog(context, R.style.dialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_change_password1, null);
        dialog.setContentView(dialogView);
        ImageView cancel_btn = dialogView.findViewById(R.id.cancel_btn);
        TextView sure_btn = dialogView.findViewById(R.id.sure_btn);
        TextView choose_TV = dialogView.findViewById(R.id.choose_air);
        TextView show_learn = dialogView.findViewById(R.id.show_learn);
        cancel_btn.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        // Same flow as showAirDialog but with type "TV"; the extra learn button passes the whole
        // record to TvLearnAc instead of ids.
        sure_btn.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
            Bundle bundle = new Bundle();
            bundle.putString("type", "TV");
            bundle.putString("deviceId", device.getId());//红外宝id
            bundle.putString("infraredDeviceId", deviceBean.getId());//红外宝里设备id
            ActivityNavigator.startWithBundle(context, MatchingAc.class, bundle);
        });
        choose_TV.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "TV");
            bundle.putString("deviceId", device.getId());//红外宝id
            bundle.putString("infraredDeviceId", deviceBean.getId());//红外宝里设备id
            ActivityNavigator.startWithBundle(context, ChooseBrandAc.class, bundle);
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        show_learn.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("deviceBean", deviceBean);
            ActivityNavigator.startWithBundle(context, TvLearnAc.class, bundle);
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();//通过Window对象来获取和修改属性  大小
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public final void addInfraredDevice(String infraredDeviceType) {//新增红外转发器apt
        ExecuteDeviceServiceJson executeDeviceServiceJson = new ExecuteDeviceServiceJson();
        executeDeviceServiceJson.setCode("AddInfraredDevice");
        List<ExecuteDeviceServiceJson.ArgsBean> args = new ArrayList<>();
        args.add(new ExecuteDeviceServiceJson.ArgsBean("infraredDeviceType", infraredDeviceType));
        executeDeviceServiceJson.setArgs(args);
        // The reply is not acted on; the list is refreshed by the delayed check below instead.
        viewModel.executeDeviceService(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> dataBeanBaseDataBean) {
                dataBeanBaseDataBean.getCode();
            }

            @Override
            public void onError(Throwable error) {
            }
        }, houseId, device.getId(), executeDeviceServiceJson);
        // typeDialog must exist here, which holds because this method is only called from that
        // dialog's buttons.
        typeDialog.dismiss();
        setBackgroundAlpha(1.0f);
        showLoadingDialog();
        // After 1000 ms the list refreshes only if the loading dialog is still showing. If a
        // property push has already dismissed it, no refresh happens.
        new Handler().postDelayed(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                refresh.autoRefresh();
                loadingDialog.dismiss();
            }
        }, 1000);
    }

    //删除红外宝里的设备
    public final void deleteInfraredDevice(String deviceId, int position) {
        // Delete carries no args; its target is the child id passed in, which shadows the hub's
        // deviceId field.
        ExecuteDeviceServiceJson executeDeviceServiceJson = new ExecuteDeviceServiceJson();
        executeDeviceServiceJson.setCode("Delete");
        viewModel.executeDeviceService(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> dataBeanBaseDataBean) {
                // Only a 200 reply removes the row at the bound position.
                if (dataBeanBaseDataBean.getCode() == 200) {
                    adapter.removeItem(position);
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        }, houseId, deviceId, executeDeviceServiceJson);
        showLoadingDialog();
        // Same delayed check as after adding, but the delay is 2000 ms.
        new Handler().postDelayed(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                refresh.autoRefresh();
                loadingDialog.dismiss();
            }
        }, 2000);
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final void saveProperty(String properties) {
        // Sends the property code for this hub and ignores the reply; the wait started in initData
        // ends only through a property push or the countdown.
        viewModel.loadDeviceProperty(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> dataBeanBaseDataBean) {
            }

            @Override
            public void onError(Throwable error) {

            }
        }, houseId, deviceId, properties);
    }

    public final void loadDevices(boolean refresh1) {
        // Always requests page 1 with 10 records under the hub's code, and the result replaces the
        // adapter's items instead of being appended.
        viewModel.loadDevicesByParent(new Callback<BaseDataBean<HomeDeviceBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeDeviceBean> dataBeanBaseDataBean) {
                // For a pull-to-refresh, paging is reset before the code is checked, so a non-200
                // reply still ends the refresh as successful.
                if (refresh1) {
                    refresh.resetNoMoreData();
                    pageIndex = 2;
                    refresh.finishRefresh(true);
                }
                if (dataBeanBaseDataBean.getCode() == 200) {
                    adapter.setItems(dataBeanBaseDataBean.getData().getRecords());
                    if (adapter.getItems().size() == 0) {//如果空
                        device_ll.setVisibility(View.GONE);
                    } else {
                        device_ll.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                if (refresh1) {
                    refresh.finishRefresh(false);
                }
            }
        }, houseId, device.getCode(), 10, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it cannot call finish after the page has been destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Static accessors give code outside the activity access to the adapter and the page counter.
     */
    public static FooterLoadAdapter<HomeDeviceBean.RecordsBean> getAdapter(InfraredTreasureAc ac) {
        return ac.adapter;
    }

    /**
     * Returns the current page and then advances it: with pageIndex 2 it returns 2 and leaves 3.
     */
    public static int nextPageIndex(InfraredTreasureAc ac) {
        return ac.pageIndex++;
    }
}
