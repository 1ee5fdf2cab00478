/*
 * A feedback form where the user enters a problem description, a contact name and a phone number,
 * and attaches images. The description is capped at 300 characters and a live counter shows its
 * length. Images come from a gallery or camera picker, and each picked image's crop path is
 * uploaded at once through HouseViewModel.uploadFile. Each returned URL is stored in uploadedUrls,
 * keyed by that same path. On submit, the fields are validated and each adapter item's crop path
 * is looked up in uploadedUrls to build the attachment list, which is sent with submitSuggestion.
 * The picked media list is written to the saved-state Bundle and read back in initView.
 */
package com.priralia.onlink.view.activity.mine;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.adapter.FullyGridLayoutManager;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.SuggestionBean;
import com.priralia.onlink.bean.UploadFileBean;
import com.priralia.onlink.bean.json.SuggestionJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.ToastUtils;

import app.base.recycler.ImageGridAdapter;
import app.base.http.Callback;
import app.base.util.CustomToast;
import app.base.util.GlideImageEngine;
import app.base.util.StringUtils;
import app.viewmodel.HouseViewModel;
import app.base.vm.ViewModelHelper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackAc extends BaseAc {

    public static final String TAG = FeedBackAc.class.getSimpleName();
    @BindView(R.id.title_center_tv)
    public TextView title_center_tv;
    @BindView(R.id.problem_edt)
    public EditText problem_edt;
    @BindView(R.id.length_tv)
    public TextView length_tv;
    @BindView(R.id.upload_img_rcy)
    public RecyclerView upload_img_rcy;
    @BindView(R.id.name_edit)
    public EditText name_edit;
    @BindView(R.id.phone_edit)
    public EditText phone_edit;
    /**
     * Holds the currently picked LocalMedia items. Each item's getCutPath() is the key into
     * uploadedUrls, both when it is uploaded and when it is submitted.
     */
    public ImageGridAdapter adapter;

    //最大字符支持
    public int maxLength = 300;
    /**
     * Field initializers run in declaration order, so maxLength is already 300 here and
     * remainingCount also starts at 300.
     */
    public int remainingCount = maxLength;

    /**
     * Passed unchanged to setRecyclerAnimationMode, but only in the gallery branch of
     * openPictureSelector.
     */
    public int recyclerAnimationMode = -1;
    /**
     * Used only by the camera branch of openPictureSelector.
     */
    public int themeResId = com.luck.picture.lib.R.style.picture_WeChat_style;
    public int mediaType = PictureMimeType.ofAll();
    /**
     * Assigned in initViewModel. Both uploadImage and the submit handler call through it, so it
     * must be set before either one runs.
     */
    public HouseViewModel suggestionViewModel;

    // 存储已上传图片的URL
    public Map<String, String> uploadedUrls = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.ac_feedback;
    }

    @OnClick({R.id.back_btn, R.id.btn_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_submit:
                if (StringUtils.isEmpty(problem_edt.getText().toString())) {
                    CustomToast.showText(context, getString(R.string.系统_所有弹窗_入力してください_1));
                    return;
                }
                if (StringUtils.isEmpty(name_edit.getText().toString())) {
                    CustomToast.showText(context, getString(R.string.系统_所有弹窗_入力してください));
                    return;
                }
                // Only the length is checked, so any entry of 11 or more characters passes. For
                // example, a 10-digit number is rejected and an 11-digit one is accepted.
                if (StringUtils.isEmpty(phone_edit.getText().toString()) || phone_edit.getText().toString().length() < 11) {
                    CustomToast.showText(context, getString(R.string.系统_所有弹窗_入力してください_2_11_));
                    return;
                }

                SuggestionJson suggestionJson = new SuggestionJson();
                suggestionJson.setPhone(phone_edit.getText().toString());
                suggestionJson.setContact(name_edit.getText().toString());
                suggestionJson.setContent(problem_edt.getText().toString());

                List<SuggestionJson.AttachmentsBean> attachmentList = new ArrayList<>();
                // Attachments follow adapter order. An image whose upload has not yet succeeded,
                // or has failed, has no entry in uploadedUrls and is skipped without notice.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (uploadedUrls.containsKey(adapter.getData().get(i).getCutPath())) {
                        attachmentList.add(new SuggestionJson.AttachmentsBean(uploadedUrls.get(adapter.getData().get(i).getCutPath())));
                    }
                }

                // At least one successfully uploaded image is required. Filled-in text alone
                // cannot be submitted.
                if (attachmentList.size() == 0) {
                    CustomToast.showText(context, getString(R.string.アップロード画像を選択してください));
                    return;
                }
                suggestionJson.setAttachments(attachmentList);

                suggestionViewModel.submitSuggestion(new Callback<BaseDataBean<SuggestionBean>>() {
                    @Override
                    public void onSuccess(BaseDataBean<SuggestionBean> data) {
                        // Only code 200 shows the success toast and closes the screen, 2000 ms
                        // later. Any other code leaves the form open with nothing shown.
                        if (data.getCode() == 200) {
                            CustomToast.showTextResId(context, R.string.状态_提交成功);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    finish();
                                }
                            }, 2000);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                }, suggestionJson);

                break;
        }
    }

    @Override
    public void initView() {
        title_center_tv.setText(getString(R.string.我的_投诉_建议));
        // LengthFilter cuts typed or pasted text at maxLength, so the field never holds more than
        // 300 characters.
        problem_edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        problem_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                remainingCount = maxLength - charSequence.length();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                remainingCount = maxLength - charSequence.length();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                remainingCount = maxLength - problem_edt.getText().length();
                // The counter shows the current length over 300. For example, 42 characters gives
                // "42/300".
                length_tv.setText(editable.length() + "/300");
                if (remainingCount < 0) {
                    CustomToast.showText(context, "输入内容不能超过300字哦");
                }
            }
        });
        // spanCount sets both the grid's columns and, through setSelectMax, the most images the
        // adapter accepts (4).
        int spanCount = 4;
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                spanCount, GridLayoutManager.VERTICAL, false);
        upload_img_rcy.setLayoutManager(manager);
        upload_img_rcy.addItemDecoration(new GridSpacingItemDecoration(spanCount,
                ScreenUtils.dip2px(this, 8), false));

        adapter = new ImageGridAdapter(this, addPhotoListener);
        // Only the media list is restored from the "selectorList" key written in
        // onSaveInstanceState. uploadedUrls is not saved, so restored images count as attachments
        // only after they are uploaded again.
        if (savedState != null && savedState.getParcelableArrayList("selectorList") != null) {
            adapter.setList(savedState.getParcelableArrayList("selectorList"));
        }
        adapter.setSelectMax(spanCount);
        upload_img_rcy.setAdapter(adapter);
        //图片点击
        adapter.setOnItemClickListener((v, position) -> {
            // Re-uploads the tapped image's crop path. A successful result overwrites that path's
            // entry in uploadedUrls. The size check keeps get(position) off an empty list.
            List<LocalMedia> data = adapter.getData();
            if (data.size() > 0) {
                uploadImage(data.get(position).getCutPath());
            }
        });
    }

    @Override
    public void initData() {

    }
    /**
     * Set in onCreate from the incoming Bundle and read in initView to restore the picked images.
     */
    public Bundle savedState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public ViewModel initViewModel() {
        // Returns the activity-scoped HouseViewModel and also keeps it in suggestionViewModel for
        // later network calls.
        suggestionViewModel = ViewModelHelper.getActivityViewModel(this, HouseViewModel.class);
        return suggestionViewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for PictureConfig.CHOOSE_REQUEST is handled. Any other code is
        // ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    for (LocalMedia media : selectList) {
                        String compressedInfo = "是否压缩:" + media.isCompressed();
                        String compressPathInfo = "压缩:" + media.getCompressPath();
                        String pathInfo = "原图:" + media.getPath();
                        String realPathInfo = "绝对路径:" + media.getRealPath();
                        String cutInfo = "是否裁剪:" + media.isCut();
                        String cutPathInfo = "裁剪:" + media.getCutPath();
                        String originalInfo = "是否开启原图:" + media.isOriginal();
                        String originalPathInfo = "原图路径:" + media.getOriginalPath();
                        String androidQPathInfo = "Android Q 特有Path:" + media.getAndroidQToPath();
                        String dimensionInfo = "宽高: " + media.getWidth() + "x" + media.getHeight();
                        String sizeInfo = "Size: " + media.getSize();
                    }
                    // setList replaces the whole selection rather than adding to it. Earlier
                    // images leave the grid, and submit skips their URLs because it only reads
                    // paths still held by the adapter.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();

                    // 上传选中的图片
                    for (int i = 0; i < selectList.size(); i++) {
                        // 上传图片
                        uploadImage(selectList.get(i).getCutPath());
                    }

                    break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is saved only when it is non-empty. With nothing picked, no "selectorList" key
        // is written and initView restores nothing.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            outState.putParcelableArrayList("selectorList", (ArrayList<? extends Parcelable>) adapter.getData());
        }
    }

    /**
     * Receives the picker's result and treats it like onActivityResult: the new list replaces the
     * grid's contents and every item is uploaded.
     */
    public class MediaSelectCallback implements OnResultCallbackListener<LocalMedia> {

        /**
         * 防止内存泄露
         */
        public WeakReference<ImageGridAdapter> adapterRef;

        public MediaSelectCallback(ImageGridAdapter adapter) {
            this.adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                String compressedInfo = "是否压缩:" + media.isCompressed();
                String compressPathInfo = "压缩:" + media.getCompressPath();
                String pathInfo = "原图:" + media.getPath();
                String realPathInfo = "绝对路径:" + media.getRealPath();
                String cutInfo = "是否裁剪:" + media.isCut();
                String cutPathInfo = "裁剪:" + media.getCutPath();
                String originalInfo = "是否开启原图:" + media.isOriginal();
                String originalPathInfo = "原图路径:" + media.getOriginalPath();
                String androidQPathInfo = "Android Q 特有Path:" + media.getAndroidQToPath();
                String dimensionInfo = "宽高: " + media.getWidth() + "x" + media.getHeight();
                String sizeInfo = "Size: " + media.getSize();
            }
            // If the adapter has been garbage-collected, the result is dropped entirely, including
            // its uploads.
            if (adapterRef.get() != null) {
                adapterRef.get().setList(result);
                adapterRef.get().notifyDataSetChanged();

                // 上传选中的图片
                for (int i = 0; i < result.size(); i++) {
                    // 上传图片
                    uploadImage(result.get(i).getCutPath());
                }
            }
        }

        @Override
        public void onCancel() {
            // 取消选择时不做处理
        }
    }

    /**
     * Shows a full-width bottom dialog with camera, gallery and cancel buttons, and dims the
     * window to 0.7 while it is open. Each button restores full opacity. Touches outside the
     * dialog do not close it.
     */
    public ImageGridAdapter.AddPhotoListener addPhotoListener = () -> {

        Dialog dialog=new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.edu_add_photo_dialog_layout, null);
        dialog.setContentView(view);
        TextView openCamera = view.findViewById(R.id.opencamera);
        TextView choosePhoto = view.findViewById(R.id.choosePhoto);
        TextView cancel = view.findViewById(R.id.cancel);
        openCamera.setOnClickListener((view1) -> {
            // Passing false selects the camera branch of openPictureSelector; true, below, opens
            // the gallery.
            openPictureSelector(false);
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });

        choosePhoto.setOnClickListener((view1) -> {
            openPictureSelector(true);
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });

        cancel.setOnClickListener((view1) -> {
            dialog.dismiss();
            setBackgroundAlpha(1f);
        });
        Window window=dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params=window.getAttributes();
        params.width= ViewGroup.LayoutParams.MATCH_PARENT;
        params.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        setBackgroundAlpha(0.7f);
    };

    /**
     * 唤起选择器
     * <p>
     * 具体参数配置请看PictureSelectionModel类里面的方法
     */
    public final void openPictureSelector(boolean isOpenCamera) {
        // true opens an image-only gallery, allowing 1 to 4 picks with cropping and without
        // compression. false opens the camera with cropping. Both branches deliver to a new
        // MediaSelectCallback bound to the current adapter.
        if (isOpenCamera) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())// 相册 媒体类型 全部传PictureMimeType.ofAll() 只用照相机时不用传
                    .imageEngine(GlideImageEngine.getInstance()) // 外部传入图片加载引擎，必传项
                    .isWeChatStyle(true)  // 是否开启微信图片选择风格
                    .setRecyclerAnimationMode(recyclerAnimationMode)// 列表动画效果
                    .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                    .isMaxSelectEnabledMask(true)// 选择数到了最大阈值列表是否启用蒙层效果
                    .maxSelectNum(4)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作，只针对 chooseMode == PictureMimeType.ofImage
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                    .isPreviewImage(true)// 是否可预览图片
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(true)// 是否裁剪
                    .isCompress(false)// 是否压缩
                    .synOrAsy(false)//同步true或异步false 压缩
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .isOpenClickSound(false)// 是否开启点击声音
                    .cutOutQuality(100)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .rotateEnabled(false) // 裁剪是否可旋转图片
                    .forResult(new MediaSelectCallback(adapter));//结果回调
        } else {
            // 单独拍照
            PictureSelector.create(this)
                    .openCamera(mediaType)// 媒体类型
                    .theme(themeResId)// 主题样式
                    .imageEngine(GlideImageEngine.getInstance()) // 外部传入图片加载引擎，必传项
                    // 最大图片选择数量
                    .maxSelectNum(4)
                    .isUseCustomCamera(false)
                    // 最小选择数量 int
                    .minSelectNum(1)
                    .selectionMode(PictureConfig.MULTIPLE) //PictureConfig.MULTIPLE or use PictureConfig.SINGLE
                    .isPreviewImage(false)// 是否可预览图片
                    // 是否裁剪
                    .isEnableCrop(true)
                    // 是否压缩
                    .isCompress(false)
                    .compressQuality(60)// 图片压缩后输出质量 0~ 100
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .isOpenClickSound(false)// 是否开启点击声音
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不进行压缩
                    .rotateEnabled(false) // 裁剪是否可旋转图片
                    .forResult(new MediaSelectCallback(adapter));//结果回调

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
                    } else {
                        Toast.makeText(context,
                                getString(R.string.不能存储图片_不开启文件读写权限), Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                break;
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters deleteReceiver from the picker library's BroadcastManager for the same
        // delete-preview action it handles.
        if (deleteReceiver != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(deleteReceiver,
                    "com.luck.picture.lib.action.delete_preview_position");
        }
    }

    /**
     * On the picker's delete-preview action, removes the adapter item at the "position" extra.
     * Bundle.getInt returns 0 when that key is absent. The removed item's uploadedUrls entry
     * stays, but submit no longer finds its path.
     */
    public BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    int position = extras.getInt("position");
                    ToastUtils.s(context, "delete image index:" + position);
                    adapter.remove(position);
                    adapter.notifyItemRemoved(position);
                }
            }
        }
    };

    /**
     * 上传文件
     */
    public final void uploadImage(String path) {
        // Sends the file as a multipart part named "file" with its file name. On code 200 the
        // returned URL is stored under the same path string that submit later looks up. On error,
        // the adapter is told that this path's upload failed.
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        suggestionViewModel.uploadFile(new Callback<BaseDataBean<UploadFileBean>>() {

            @Override
            public void onSuccess(BaseDataBean<UploadFileBean> data) {
                if (data.getCode() == 200) {
                    uploadedUrls.put(path, data.getData().getUrl());
                }
            }

            @Override
            public void onError(Throwable error) {
                adapter.setUploadStatus(path,false);
            }
        }, part);
    }
}
