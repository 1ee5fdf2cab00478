/*
 * Lets the user pick a device icon from a server list or upload a cropped photo, and returns the
 * chosen URL to the caller with result code 100. Icons load 18 per page into a two-column grid.
 * loadIcons fetches page 1 on start and on pull-to-refresh, while load-more fetches the page held
 * in the shared page field and advances it. For an upload, openGallery runs first, then
 * IconPickCallback builds a multipart part from the cropped file, and uploadFile sends it through
 * HouseViewModel.
 */
package com.priralia.onlink.view.activity.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceIconBean;
import com.priralia.onlink.bean.UploadFileBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.GlideImageEngine;
import app.base.util.ImageLoader;
import app.viewmodel.HouseViewModel;
import app.base.vm.ViewModelHelper;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 模  块：图标选择界面
 */
public class SetSystemIconAc extends BaseAc {
    /**
     * Log tag for the picker results.
     */
    public static final String TAG = SetSystemIconAc.class.getSimpleName();
    @BindView(R.id.icon_refresh)
    public SmartRefreshLayout icon_refresh;
    @BindView(R.id.icon_rcy)
    public RecyclerView icon_rcy;
    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.right_tv)
    public TextView right_tv;
    public FooterLoadAdapter<DeviceIconBean.RecordsBean> adapter;
    public HouseViewModel viewModel;
    /**
     * Icon category from the launching intent; passed to every icon request.
     */
    public String iconType;
    /**
     * Next page for load-more. Page 1 is always fetched by loadIcons, which sets this back to 2
     * after a successful refresh.
     */
    public int page = 2;
    //设置动画模式
    public int animationMode = -1;

    /**
     * Back closes the screen; the right-hand text opens the gallery to upload an icon.
     */
    @OnClick({R.id.left_img, R.id.right_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.right_tv:
                openGallery();
                break;
        }

    }

    @Override
    public void initData() {
        // The first page loads at once, and only a response with code 200 fills the grid.
        loadIcons(false);

        icon_refresh.setOnRefreshListener(refreshHandler -> loadIcons(true));
        // Load-more finishes the footer on any response, but only a 200 response appends records
        // and advances the page: a success on page 2 leaves page at 3. Any other code retries the
        // same page next time.
        icon_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout handler) {
                viewModel.getDeviceIcons(new Callback<BaseDataBean<DeviceIconBean>>() {
                    @Override
                    public void onSuccess(BaseDataBean<DeviceIconBean> deviceIconBeanBaseDataBean) {
                        icon_refresh.finishLoadMore(true);
                        if (deviceIconBeanBaseDataBean.getCode() == 200) {
                            showIcons(deviceIconBeanBaseDataBean.getData(), true);
                            page = page + 1;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        icon_refresh.finishLoadMore(false);
                    }
                }, iconType, 18, page);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hose_icon;
    }

    @Override
    public void initView() {
        center_tv.setText(R.string.lable_chose_icons);
        right_tv.setText(getString(R.string.lable_upload));
        right_tv.setVisibility(View.VISIBLE);
        iconType = getIntent().getStringExtra("iconType");
        adapter = new FooterLoadAdapter<DeviceIconBean.RecordsBean>(this, R.layout.item_icon) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<DeviceIconBean.RecordsBean> items) {
                DeviceIconBean.RecordsBean record = items.get(position);
                ImageView iv_icon = holder.getView(R.id.iv_device_icon);
                ImageLoader.load(context, record.getIcon(), iv_icon);
                // Tapping an icon returns its normal and selected URLs to the caller with result
                // code 100 and closes the screen.
                holder.itemView.setOnClickListener(view -> {
                    String iconUrl = record.getIcon();
                    Intent intent = new Intent();
                    intent.putExtra("iconUrl", iconUrl);
                    intent.putExtra("iconUrlSelected", record.getIconSelected());
                    setResult(100, intent);
                    finish();
                });
            }
        };
        // Two cells per row.
        icon_rcy.setLayoutManager(new GridLayoutManager(this, 2));
        adapter.setEmptyLayoutRes(R.layout.layout_nodata_failed);
        icon_rcy.setAdapter(adapter);
        icon_refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        icon_refresh.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(this));
        icon_refresh.setEnableRefresh(true);
        icon_refresh.setEnableLoadMore(true);
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, HouseViewModel.class);
        return viewModel;
    }

    //权限申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1: each granted result clears the picture library's image cache folder and
        // each denied one shows a toast, so several denied results show several toasts.
        if (requestCode == 1) {
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
                } else {
                    Toast.makeText(context, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    // 打开相册选择图片并裁剪
    public final void openGallery() {
        // Picks exactly one image, crops it to 69:34 without compression, and delivers the result
        // to a new IconPickCallback.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .isWeChatStyle(true)// 是否使用微信图片选择风格
                .setRecyclerAnimationMode(animationMode)
                .isWithVideoImage(false)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true) // 选择数到了最大阈值列表是否启用蒙层效果
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                .setRequestedOrientation(-1)// 屏幕方向
                .isPreviewImage(true)// 是否可预览图片
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(true)// 是否裁剪
                .withAspectRatio(69, 34)// 裁剪比例
                .isCompress(false)// 是否压缩
                .synOrAsy(false)//同步true或异步false 压缩
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .isOpenClickSound(false)// 是否开启点击声音
                .cutOutQuality(100)// 裁剪输出质量
                .minimumCompressSize(100)// 小于该值的图片不压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .forResult(new IconPickCallback());//结果回调
    }

    /**
     * Always fetches page 1 with size 18 and replaces the grid. Though named isLoadMore, the flag
     * marks a pull-to-refresh. When it is true, a 200 response resets page and the no-more-data
     * state and finishes the header as successful, while any other code or an error finishes it as
     * failed.
     */
    public final void loadIcons(boolean isLoadMore) {
        viewModel.getDeviceIcons(new Callback<BaseDataBean<DeviceIconBean>>() {
            @Override
            public void onSuccess(BaseDataBean<DeviceIconBean> deviceIconBeanBaseDataBean) {
                if (deviceIconBeanBaseDataBean.getCode() == 200) {
                    if (isLoadMore){
                        page = 2;
                        icon_refresh.resetNoMoreData();
                        icon_refresh.finishRefresh(true);
                    }
                    showIcons(deviceIconBeanBaseDataBean.getData(), false);
                } else if (isLoadMore) {
                    icon_refresh.finishRefresh(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isLoadMore) {
                    icon_refresh.finishRefresh(false);
                }
            }
        }, iconType, 18, 1);
    }

    /**
     * A last page switches the footer to no more data; the flag chooses between appending records
     * and replacing them.
     */
    public final void showIcons(DeviceIconBean datum, boolean isLoadMore) {
        if (datum.isLast()) {
            icon_refresh.setNoMoreData(true);
        }
        if (isLoadMore) {
            adapter.addAll(datum.getRecords());
        } else {
            adapter.setItems(datum.getRecords());
        }
    }

    /**
     * Only a 200 response returns the uploaded file's URL, under iconUrl alone, with result code
     * 100; any other outcome leaves the screen open.
     */
    public final void uploadFile(MultipartBody.Part part) {
        viewModel.uploadFile(new Callback<BaseDataBean<UploadFileBean>>() {
            @Override
            public void onSuccess(BaseDataBean<UploadFileBean> uploadFileBeanBaseDataBean) {
                if (uploadFileBeanBaseDataBean.getCode() == 200) {
                    String iconUrl = uploadFileBeanBaseDataBean.getData().getUrl();
                    Intent intent = new Intent();
                    intent.putExtra("iconUrl", iconUrl);
                    setResult(100, intent);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, part);
    }

    /**
     * Receives the picker's selection, logs each item's paths and sizes, and then uploads the
     * first item.
     */
    public class IconPickCallback implements OnResultCallbackListener<LocalMedia> {

        public IconPickCallback() {
            new WeakReference<>(this);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "绝对路径:" + media.getRealPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i(TAG, "Size: " + media.getSize());
            }
            // Uses the cropped path of the first item, which relies on the single selection and
            // cropping set in openGallery.
            File file = new File(result.get(0).getCutPath());
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The server receives the image under the form field name file, with the cropped
            // file's own name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
            uploadFile(part);
        }

        @Override
        public void onCancel() {

        }
    }
}
