/*
 * Shows the models of one brand as a two-level list and sends the download of the chosen code base
 * to a device. loadBrands asks the view model for a map of group names to model lists and turns
 * each entry into a BrandModelBean row. Each row binds its own inner list, and tapping a model
 * opens the confirm dialog with that model's bin. Confirming builds a URL from type, brandId and
 * bin and sends a DownloadInfraredCodeBase service call. showDownloadProgressDialog follows
 * "downloadProgress" events against a three-minute countdown kept in the shared countDownTimer
 * field.
 */
package com.priralia.onlink.view.activity.home;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BrandModelBean;
import com.priralia.onlink.bean.ModelBean;
import com.priralia.onlink.bean.json.ExecuteDeviceServiceJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.widget.LineProView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.net.ApiUrls;
import app.base.http.Callback;
import app.base.util.CustomToast;
import app.home.callback.BrandModelCallback;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择红外码库型号
 */
public class ChooseBrandModelAc extends BaseAc {

    @BindView(R.id.model_rcy)
    public RecyclerView model_rcy;
    @BindView(R.id.refresh_2_2_2)
    public SmartRefreshLayout refresh;
    @BindView(R.id.center_tv)
    public TextView center_tv;

    /**
     * Intent extras read once in initView. type and brandId key the model request and form the
     * download path, brandName only fills the confirm text, and deviceId and infraredDeviceId go
     * into the service call.
     */
    public String type;
    public String brandId;
    public String deviceId;
    public String infraredDeviceId;
    public String brandName;
    public SmartHomeViewModel viewModel;
    /**
     * Outer adapter with one row per group. Each successful load replaces its items wholesale.
     */
    public FooterLoadAdapter<BrandModelBean> brandAdapter;
    /**
     * Rebuilt each time the confirm button is pressed. It holds the last URL that was sent.
     */
    public String downloadUrl;
    /**
     * Shared by the progress dialog, its close button and the progress observer. Whichever ends
     * the wait cancels it and sets it to null, so a later dialog never finds a running timer.
     */
    public CountDownTimer countDownTimer;

    /**
     * Reached through the binding's debounced listener on back_ll. Other ids fall through and do
     * nothing.
     */
    @OnClick({R.id.back_ll})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        // No extra is checked for null. A missing one goes into the request as null, or appears as
        // the text "null" in the download URL.
        type = getIntent().getStringExtra("type");
        brandId = getIntent().getStringExtra("brand");
        brandName = getIntent().getStringExtra("brand_name");
        deviceId = getIntent().getStringExtra("deviceId");
        infraredDeviceId = getIntent().getStringExtra("infraredDeviceId");
        center_tv.setText(getString(R.string.modelList));

        // Each outer bind creates a fresh inner adapter and layout manager. A recycled row
        // therefore never keeps the previous group's models.
        brandAdapter = new FooterLoadAdapter<BrandModelBean>(this, R.layout.item_model) {
            @Override
            public void bindItems(ItemViewHolder itemViewHolder, int position, List<BrandModelBean> list) {
                BrandModelBean itemResponse = list.get(position);
                TextView brand_tv = itemViewHolder.getView(R.id.brand_tv);
                brand_tv.setText(itemResponse.getName());
                // Looked up inside the row layout. This local name shadows the activity's
                // model_rcy field.
                RecyclerView model_rcy = itemViewHolder.getView(R.id.view_30f);
                FooterLoadAdapter<ModelBean> modelAdapter = new FooterLoadAdapter<ModelBean>(ChooseBrandModelAc.this.context, R.layout.item_brand) {
                    @Override
                    public void bindItems(ItemViewHolder itemViewHolder, int position, List<ModelBean> list) {
                        ModelBean bean = list.get(position);
                        TextView version_tv = itemViewHolder.getView(R.id.brand_tv);
                        version_tv.setText(bean.getVersion());
                        // The listener captures this row's bean, so a click passes that model's
                        // bin to the confirm dialog.
                        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDownloadConfirmDialog(bean.getBin());
                            }
                        });
                    }
                };
                model_rcy.setLayoutManager(new LinearLayoutManager(ChooseBrandModelAc.this.context));
                model_rcy.setAdapter(modelAdapter);
                modelAdapter.setItems(itemResponse.getModelBeanList());
            }
        };
        model_rcy.setLayoutManager(new LinearLayoutManager(ChooseBrandModelAc.this));
        model_rcy.setAdapter(brandAdapter);
        refresh.setRefreshHeader(new ClassicsHeader(this));
        // A footer is set but load more stays off. The whole list comes from one request, and only
        // pull to refresh reloads it.
        refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // The first load passes false, so it does not close a refresh header that was never
        // opened. Pulls go through the listener with true.
        loadBrands(false);
        refresh.setOnRefreshListener(refreshLayout -> loadBrands(true));
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    /**
     * Requires viewModel to be set by initViewModel. On error the list keeps its old content, and
     * only an open refresh header is closed as failed.
     */
    public final void loadBrands(boolean refreshFlag) {
        viewModel.loadModels(new Callback<Map<String, List<ModelBean>>>() {
            @Override
            public void onError(Throwable throwable) {
                if (refreshFlag) {
                    refresh.finishRefresh(false);
                }
            }

            @Override
            public void onSuccess(Map<String, List<ModelBean>> response) {
                if (refreshFlag) {
                    refresh.finishRefresh(true);
                }
                // Rows follow the map's own iteration order, unsorted. For example,
                // {"A":[m1,m2],"B":[m3]} gives two rows, A with two models and B with one. An
                // empty map clears the list.
                List<BrandModelBean> dataList = new ArrayList<>();
                for (String name : response.keySet()) {
                    BrandModelBean itemResponse = new BrandModelBean(name, response.get(name));
                    dataList.add(itemResponse);
                }
                brandAdapter.setItems(dataList);
            }
        }, type, brandId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_model;
    }

    /**
     * 显示下载中进度弹窗
     */
    public void showDownloadProgressDialog() {
        Dialog selectDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download_progress, null);
        selectDialog.setContentView(view);
        ImageView close_iv = view.findViewById(R.id.close_iv);
        TextView time_tv = view.findViewById(R.id.time_tv_2);
        LineProView line_process = view.findViewById(R.id.line_process);

        // The observer is bound to the activity's lifecycle. Each event is a JSON string whose
        // processingProgress field drives the bar.
        LiveEventBus.get("downloadProgress", String.class)
                .observe(ChooseBrandModelAc.this, new Observer<String>() {
                    @Override
                    public void onChanged(String downloadInfoJson) {
                        try {
                            JSONObject jsonObject = new JSONObject(downloadInfoJson);
                            // optInt gives 0 when the field is missing or not a number, so such an
                            // event sets the bar to 0. Only text that is not valid JSON reaches
                            // the catch.
                            int processingProgress = jsonObject.optInt("processingProgress");
                            line_process.setProgress(processingProgress);
                            // Only an exact 100 counts as done. Cancelling the timer here keeps
                            // onFinish from later reporting a failure for a finished download.
                            if (processingProgress == 100) {
                                CustomToast.showText(context, getString(R.string.download_code_success));
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                    countDownTimer = null;
                                }
                                selectDialog.dismiss();
                                setBackgroundAlpha(1.0f);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

        // A timer left from an earlier call is stopped before the field is replaced, so only one
        // countdown runs at a time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Runs for 180000 ms (3 × 60 × 1000) and ticks every second. The division truncates, so
        // 179999 ms left shows 179.
        countDownTimer = new CountDownTimer(60 * 3 * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int passSecond = (int) (millisUntilFinished / 1000);
                time_tv.setText(String.format(getString(R.string.remainingDownloadTime), passSecond));
            }

            @Override
            public void onFinish() {
                // Reached only if no 100 event arrived and close was not pressed, because both of
                // those cancel the timer first.
                CustomToast.showText(context, getString(R.string.download_code_failed));
                selectDialog.dismiss();
                setBackgroundAlpha(1.0f);
            }
        };
        countDownTimer.start();

        close_iv.setOnClickListener(v -> {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            selectDialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        // The progress dialog spans the full width, while the confirm dialog below wraps its
        // content.
        Window dialogWindow = selectDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        selectDialog.setCanceledOnTouchOutside(false);
        selectDialog.show();
    }

    /**
     * 显示是否确定下载弹窗
     */
    public void showDownloadConfirmDialog(String bin) {
        Dialog selectDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_download, null);
        selectDialog.setContentView(view);
        TextView content_tv = view.findViewById(R.id.content_tv);
        TextView sure_tv = view.findViewById(R.id.sure_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);

        // The tip text is formatted with the brand name and the chosen bin, in that order.
        content_tv.setText(String.format(getString(R.string.choose_model_tips), brandName, bin));

        sure_tv.setOnClickListener(v -> {
            // For example, type t1, brandId 12 and bin a.bin give IR_URL + "t1/12/a.bin".
            downloadUrl = ApiUrls.IR_URL + type + "/" + brandId + "/" + bin;
            ExecuteDeviceServiceJson json = new ExecuteDeviceServiceJson();
            json.setCode("DownloadInfraredCodeBase");
            List<ExecuteDeviceServiceJson.ArgsBean> list = new ArrayList<>();
            list.add(new ExecuteDeviceServiceJson.ArgsBean("infraredDeviceId", infraredDeviceId));
            list.add(new ExecuteDeviceServiceJson.ArgsBean("url", downloadUrl));
            json.setArgs(list);
            // The dialog closes right after the call is sent, without waiting for a reply. The
            // outcome is handled by BrandModelCallback, which receives this activity.
            viewModel.executeDeviceService(new BrandModelCallback(this), houseId, deviceId, json);
            selectDialog.dismiss();
            setBackgroundAlpha(1.0f);
        });

        cancel_tv.setOnClickListener(v -> {
            selectDialog.dismiss();
            setBackgroundAlpha(1.0f);
        });

        Window dialogWindow = selectDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Taps outside do not close the dialog. It ends through the sure or cancel handlers, and
        // both restore the background alpha.
        selectDialog.setCanceledOnTouchOutside(false);
        selectDialog.show();
    }
}
