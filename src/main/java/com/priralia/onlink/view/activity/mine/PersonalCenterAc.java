/*
 * Shows and edits the signed-in user's profile: avatar, username, email, phone, gender and
 * password state. initView first fills the views from the cached login info in DictManager.
 * initData then fetches fresh login info through HouseViewModel, caches it and repaints the same
 * views, so the screen shows cached data until the server answers with code 200. Avatar changes go
 * from a bottom dialog into PictureSelector, and the cropped image is uploaded as a multipart part
 * and then saved as the account's avatar URL. Username, email and gender edits each open a dialog
 * that builds an AccountInfoJson and hands it to updateAccountInfo with a matching callback, while
 * logout clears local session state and push registration before returning to the login screen.
 */
package com.priralia.onlink.view.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.AccountInfoBean;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.LoginInfoBean;
import com.priralia.onlink.bean.UploadFileBean;
import com.priralia.onlink.bean.json.AccountInfoJson;
import com.priralia.onlink.view.activity.LoginOrRegisterAc;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.http.Callback;
import app.ui.mine.callback.EmailCallback;
import app.ui.mine.callback.SexCallback;
import app.ui.mine.callback.UsernameCallback;
import app.base.util.ActivityNavigator;
import app.base.util.ActivityTracker;
import app.base.util.CustomToast;
import app.base.util.DictManager;
import app.base.util.GlideImageEngine;
import app.base.util.StringUtils;
import app.base.util.UserSession;
import app.viewmodel.HouseViewModel;
import app.base.vm.ViewModelHelper;
import com.lxj.xpopup.XPopup;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * 类名：PersonalCenterAc
 * 类的作用：主要用于个人中心
 */
public class PersonalCenterAc extends BaseAc {

    public static final String TAG = PersonalCenterAc.class.getSimpleName();

    @BindView(R.id.title_center_tv)
    public TextView title_center_tv;
    @BindView(R.id.head_portrait)
    public ImageView head_portrait;
    @BindView(R.id.name_iv)
    public ImageView name_iv;
    @BindView(R.id.username_tv)
    public TextView username_tv;
    @BindView(R.id.username_rl)
    public RelativeLayout username_rl;
    @BindView(R.id.email_iv)
    public ImageView email_iv;
    @BindView(R.id.email_tv)
    public TextView email_tv;
    @BindView(R.id.email_ll)
    public LinearLayout email_ll;
    @BindView(R.id.phone_tv)
    public TextView phone_tv;
    @BindView(R.id.sex_tv)
    public TextView sex_tv;
    @BindView(R.id.password_tv)
    public TextView password_tv;

    /**
     * Assigned only in initViewModel. Every server call in this class goes through it: the login
     * info fetch, the file upload and all account updates.
     */
    public HouseViewModel viewModel;

    /**
     * Login info fetched from the server, assigned only in initData's code-200 branch. Until then
     * it stays null, and the phone and password rows ignore taps.
     */
    public LoginInfoBean loginInfo;
    /**
     * Cached login info read once in initView. The edit dialog prefills from this copy. initData
     * never reassigns it, so it does not pick up the server refresh.
     */
    public LoginInfoBean localLoginInfo;
    /**
     * Avatar-choice dialog, replaced each time showAvatarChoiceDialog runs. Its button lambdas
     * read this field at click time, so they dismiss whichever instance it holds then.
     */
    public Dialog popupDialog;

    // 性别
    public String gender;
    /**
     * gender holds the code sent to the server, "M" or "F", and genderLabel holds the picker text
     * it came from. showGenderPicker resets both to the first picker entry on every open, and the
     * picker listener updates them as the user scrolls.
     */
    public String genderLabel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    /**
     * Fills the views from cached login info without waiting for the network. When nothing is
     * cached, every view keeps its layout default until initData succeeds.
     */
    @Override
    public void initView() {
        title_center_tv.setText(R.string.personal_center);
        localLoginInfo = DictManager.getInstance().getLoginInfo();
        if (null != localLoginInfo) {
            // circleCrop makes Glide draw the avatar URL as a circle into head_portrait.
            com.bumptech.glide.Glide.with(context).load(localLoginInfo.getAvatar()).circleCrop().into(head_portrait);
            // A non-empty username is shown, its edit icon hidden and its row disabled. A disabled
            // row delivers no clicks, so once a username exists it can no longer be edited from
            // this screen. An empty one leaves the row tappable.
            if (StringUtils.isNotEmpty(localLoginInfo.getUsername())) {
                username_tv.setText(localLoginInfo.getUsername());
                name_iv.setVisibility(View.INVISIBLE);
                username_rl.setEnabled(false);
            } else {
                name_iv.setVisibility(View.VISIBLE);
                username_rl.setEnabled(true);
            }
            // Same rule as the username: a filled email locks its row, and an empty one keeps it
            // open for showEditDialog.
            if (StringUtils.isNotEmpty(localLoginInfo.getEmail())) {
                email_tv.setText(localLoginInfo.getEmail());
                email_iv.setVisibility(View.INVISIBLE);
                email_ll.setEnabled(false);
            } else {
                email_iv.setVisibility(View.VISIBLE);
                email_ll.setEnabled(true);
            }
            phone_tv.setText(localLoginInfo.getPhone());
            // Only the exact codes "M" and "F" map to the male and female labels. Any other value
            // shows the unknown label.
            if (localLoginInfo.getGender().equals("M")) {
                sex_tv.setText(R.string.male);
            } else if (localLoginInfo.getGender().equals("F")) {
                sex_tv.setText(R.string.female);
            } else {
                sex_tv.setText(R.string.unknown);
            }
            // getInitPassword true labels the row as setting a password, and false as changing it.
            // The same flag is forwarded under "initPwd" when the row is tapped.
            if (localLoginInfo.getInitPassword()) {
                password_tv.setText(getString(R.string.set_password));
            } else {
                password_tv.setText(getString(R.string.change_password));
            }
        }
    }

    /**
     * Requests current login info; the false flag is passed through to the view model unchanged.
     * Only a response code of 200 is applied. Other codes and errors are dropped silently, leaving
     * the cached values from initView on screen.
     */
    @Override
    public void initData() {
        viewModel.getLoginInfo(new Callback<BaseDataBean<LoginInfoBean>>() {
            @Override
            public void onSuccess(BaseDataBean<LoginInfoBean> data) {
                if (200 == data.getCode()) {
                    loginInfo = data.getData();
                    // Storing the result in DictManager means a later initView starts from this
                    // refreshed data rather than the older cache.
                    DictManager.getInstance().setLoginInfo(loginInfo);
                    // Repaints the same views with exactly the rules initView uses. A change to
                    // one of these two blocks must be mirrored in the other, or the screen will
                    // flicker between two presentations.
                    com.bumptech.glide.Glide.with(context).load(loginInfo.getAvatar()).circleCrop().into(head_portrait);
                    if (StringUtils.isNotEmpty(loginInfo.getUsername())) {
                        username_tv.setText(loginInfo.getUsername());
                        name_iv.setVisibility(View.INVISIBLE);
                        username_rl.setEnabled(false);
                    } else {
                        name_iv.setVisibility(View.VISIBLE);
                        username_rl.setEnabled(true);
                    }
                    if (StringUtils.isNotEmpty(loginInfo.getEmail())) {
                        email_tv.setText(loginInfo.getEmail());
                        email_iv.setVisibility(View.INVISIBLE);
                        email_ll.setEnabled(false);
                    } else {
                        email_iv.setVisibility(View.VISIBLE);
                        email_ll.setEnabled(true);
                    }
                    phone_tv.setText(loginInfo.getPhone());
                    if (loginInfo.getGender().equals("M")) {
                        sex_tv.setText(R.string.male);
                    } else if (loginInfo.getGender().equals("F")) {
                        sex_tv.setText(R.string.female);
                    } else {
                        sex_tv.setText(R.string.unknown);
                    }
                    if (loginInfo.getInitPassword()) {
                        password_tv.setText(getString(R.string.set_password));
                    } else {
                        password_tv.setText(getString(R.string.change_password));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, false);
    }

    /**
     * Obtains the activity-scoped HouseViewModel, keeps it in viewModel for every other method,
     * and returns it to the base class.
     */
    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, HouseViewModel.class);
        return viewModel;
    }

    /**
     * Handles a picker result that arrives through the activity result path. Only RESULT_OK
     * together with PictureConfig.CHOOSE_REQUEST is handled; every other request or a cancelled
     * result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择请求码
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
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
                String sizeInfo = "宽高: " + media.getWidth() + "x" + media.getHeight();
                String fileSizeInfo = "Size: " + media.getSize();
            }
            // Only the first item's crop path is uploaded. This matches the single-image,
            // crop-enabled settings in openPictureSelector, and it needs the list to hold at least
            // one item.
            File file = new File(selectList.get(0).getCutPath());
            // The file is sent as the multipart field "file", with the file's own name as the
            // filename. It is the same part shape PictureResultCallback.onResult builds.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            uploadAvatar(body);
        }
    }

    /**
     * For request code 1, each entry in grantResults is checked separately. A granted one clears
     * PictureSelector's image cache directory, and a denied one shows a toast. With several
     * permissions, both actions can happen, each more than once. Other request codes do nothing
     * here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        PictureFileUtils.deleteCacheDirFile(PersonalCenterAc.this, PictureMimeType.ofImage());
                    } else {
                        Toast.makeText(context,
                                getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * 上传头像
     *
     * @param part
     */
    public final void uploadAvatar(MultipartBody.Part part) {
        // Two chained requests. The part is uploaded first. Only on code 200 is the returned URL
        // put into an AccountInfoJson and saved as the account avatar. The view is redrawn from
        // that URL only after the second call also returns 200, so a failure at either step keeps
        // the old image and shows no message.
        viewModel.uploadFile(new Callback<BaseDataBean<UploadFileBean>>() {
            @Override
            public void onSuccess(BaseDataBean<UploadFileBean> uploadResult) {
                if (uploadResult.getCode() == 200) {
                    AccountInfoJson json = new AccountInfoJson();
                    json.setAvatar(uploadResult.getData().getUrl());
                    viewModel.updateAccountInfo(new Callback<BaseDataBean<AccountInfoBean>>() {
                        @Override
                        public void onSuccess(BaseDataBean<AccountInfoBean> data) {
                            if (data.getCode() == 200) {
                                com.bumptech.glide.Glide.with(context).load(uploadResult.getData().getUrl()).circleCrop().into(head_portrait);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }, json);

                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, part);
    }

    /**
     * Bottom sheet offering camera, album or cancel. The camera choice opens the picker with
     * isGallery false and the album choice with true. Every choice dismisses the dialog and
     * restores the background alpha to 1. Touches outside are ignored, so one of the three buttons
     * must be used to leave it.
     */
    public void showAvatarChoiceDialog(Context context) {
        popupDialog = new Dialog(context, R.style.style_add_execute_ac_ed);
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_choose_head_portrait, null);
        popupDialog.setContentView(contentView);
        TextView take_photo_tv = contentView.findViewById(R.id.take_photo_tv);
        TextView albums_tv = contentView.findViewById(R.id.albums_tv);
        TextView cancel_tv = contentView.findViewById(R.id.cancel_tv);
        take_photo_tv.setOnClickListener(v -> {
            openPictureSelector(false);
            popupDialog.dismiss();
            setBackgroundAlpha(1f);
        });
        albums_tv.setOnClickListener(v -> {
            openPictureSelector(true);
            popupDialog.dismiss();
            setBackgroundAlpha(1f);
        });
        cancel_tv.setOnClickListener(v -> {
            popupDialog.dismiss();
            setBackgroundAlpha(1f);
        });
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height lays the dialog across
        // the foot of the screen at its content's height.
        Window window = popupDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        popupDialog.setCanceledOnTouchOutside(false);
        popupDialog.show();
    }

    /**
     * Passed to the gallery's list animation setting. Nothing in this class reassigns it.
     */
    public int animationMode = -1;
    /**
     * Applied only in the camera branch; the gallery branch uses isWeChatStyle instead.
     */
    public int themeStyle = com.luck.picture.lib.R.style.picture_WeChat_style;

    /**
     * Opens PictureSelector for exactly one image, since min and max selection are both 1. The
     * image is cropped to a fixed 1:1 frame with no free-style crop or rotation, and compression
     * is off. Crop output quality is 100 for the gallery and 90 for the camera. Each call
     * registers a new PictureResultCallback, so the crop path reaches uploadAvatar through
     * onResult.
     */
    public final void openPictureSelector(boolean isGallery) {
        if (isGallery) {
            PictureSelector.create(PersonalCenterAc.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideImageEngine.getInstance())
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .setRecyclerAnimationMode(animationMode)// 列表动画效果
                    .isWithVideoImage(false)// 图片和视频是否可以同选
                    .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                    .setRequestedOrientation(-1)// 设置屏幕方向
                    .isPreviewImage(true)// 是否可预览图片
                    .isZoomAnim(true)// 缩放动画效果
                    .isEnableCrop(true)//是否裁剪
                    .withAspectRatio(1, 1)//裁剪比例
                    .isCompress(false)// 是否压缩
                    .synOrAsy(false)//同步true或异步false 压缩
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .showCropFrame(true)// 是否显示裁剪矩形边框
                    .showCropGrid(false)// 是否显示裁剪矩形网格
                    .isOpenClickSound(false)// 是否开启点击声音
                    .cutOutQuality(100)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .rotateEnabled(false) // 裁剪是否可旋转图片
                    .forResult(new PictureResultCallback());
        } else {
            // Camera branch: isUseCustomCamera false hands capture to the system camera, and
            // preview is off, so the photo goes straight to cropping.
            PictureSelector.create(PersonalCenterAc.this)
                    .openCamera(PictureMimeType.ofImage())
                    .theme(themeStyle)// 主题样式设置
                    .imageEngine(GlideImageEngine.getInstance())
                    .maxSelectNum(1)// 最大图片选择数量
                    .isUseCustomCamera(false) // 是否使用自定义相机
                    .minSelectNum(1)// 最小选择数量
                    .selectionMode(2)// 多选or单选
                    .isPreviewImage(false)// 是否可预览图片
                    .isEnableCrop(true)//是否裁剪
                    .withAspectRatio(1, 1)//裁剪比例
                    .isCompress(false)// 是否压缩
                    .compressQuality(60)// 图片压缩后输出质量 0~ 100
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .showCropFrame(true)// 是否显示裁剪矩形边框
                    .showCropGrid(false)// 是否显示裁剪矩形网格
                    .isOpenClickSound(false)// 是否开启点击声音
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于多少kb的图片不压缩
                    .rotateEnabled(false) // 裁剪是否可旋转图片
                    .forResult(new PictureResultCallback());
        }
    }

    /**
     * 返回结果回调
     */
    public class PictureResultCallback implements OnResultCallbackListener<LocalMedia> {

        public PictureResultCallback() {
            new WeakReference<>(this);
        }

        /**
         * Uploads the first result's crop path through uploadAvatar, building the same part as
         * onActivityResult. result.get(0) needs at least one item, which minSelectNum(1) asks the
         * picker to enforce.
         */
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
                String sizeInfo = "宽高: " + media.getWidth() + "x" + media.getHeight();
                String fileSizeInfo = "Size: " + media.getSize();
            }
            File file = new File(result.get(0).getCutPath());
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            uploadAvatar(body);
        }

        /**
         * Cancelling the picker leaves the avatar unchanged and sends nothing.
         */
        @Override
        public void onCancel() {
        }
    }

    /**
     * ButterKnife routes taps on the ten listed views here. Rows disabled in initView or initData,
     * such as a filled username or email, never reach this method.
     */
    @OnClick({R.id.head_portrait_rl, R.id.back_tv, R.id.phone_rl, R.id.password_rl, R.id.login_log_rl,
            R.id.login_out_rl, R.id.third_party_rl, R.id.username_rl, R.id.email_ll, R.id.sex_ll})
    public void OnClick(View view) {
        // Created on every tap, though only the password and third-party branches put anything in
        // it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.head_portrait_rl:
                // 修改头像
                showAvatarChoiceDialog(PersonalCenterAc.this);
                break;
            case R.id.back_tv:
                finish();
                break;
            case R.id.phone_rl:
                // Before initData has stored server login info, the row does nothing. With a phone
                // number present it opens ChangePhoneAc; otherwise it opens ChangePhoneSubmitAc.
                if (null == loginInfo) {
                    break;
                }
                if (StringUtils.isNotEmpty(loginInfo.getPhone())) {
                    ActivityNavigator.start(this, ChangePhoneAc.class);
                } else {
                    ActivityNavigator.start(this, ChangePhoneSubmitAc.class);
                }
                break;
            case R.id.password_rl:
                if (null == loginInfo) {
                    break;
                }
                // The flag comes from loginInfo, the server copy, not from localLoginInfo.
                bundle.putBoolean("initPwd", loginInfo.getInitPassword());
                ActivityNavigator.startWithBundle(this, ChangePasswordAc.class, bundle);
                break;
            case R.id.login_log_rl:
                ActivityNavigator.start(this, LoginLogAc.class);
                break;
            case R.id.login_out_rl: {
                // Logout runs only from the confirm button. Back press, an outside touch or cancel
                // just dismiss the popup, because the cancel listener is null.
                XPopup.Builder confirmBuilder = new XPopup.Builder(context);
                confirmBuilder.dismissOnBackPressed(true);
                confirmBuilder.dismissOnTouchOutside(true);
                confirmBuilder.autoDismiss(true);
                confirmBuilder.asConfirm(getString(R.string.exit_login), getString(R.string.whether_exit_login), getString(R.string.cancel), getString(R.string.confirm)
                        , () -> {
                            // Local session state goes first: cached dictionary data, the token
                            // and the stored houseId are emptied. Then the push alias is removed,
                            // and push tags are removed only when DictManager returns a non-empty
                            // tag set. Both push calls use sequence number 1.
                            DictManager.getInstance().clear();
                            UserSession.getInstance().setToken("");
                            UserSession.getInstance().putString("houseId", "");// 移除houseId
                            JPushInterface.deleteAlias(context, 1); //删除极光别名
                            if (DictManager.getInstance().getTags() != null && DictManager.getInstance().getTags().size() > 0) {
                                JPushInterface.deleteTags(context, 1, DictManager.getInstance().getTags());//删除极光标签
                            }
                            // Every tracked activity is finished before the login screen starts,
                            // so back does not return to any of them.
                            ActivityTracker.getInstance().finishAll();
                            ActivityNavigator.start(context, LoginOrRegisterAc.class);
                        }, null, false).show();
                break;
            }
            case R.id.third_party_rl:
                // 跳转第三方账号页面
                bundle.putParcelable("loginBean", loginInfo);
                ActivityNavigator.startWithBundle(this, ThirdPartyAc.class, bundle);
                break;
            case R.id.username_rl:
                // 监听布局
                showEditDialog("username");
                break;
            case R.id.email_ll:
                // 监听布局
                showEditDialog("email");
                break;
            case R.id.sex_ll:
                // 监听布局
                showGenderPicker();
                break;
        }
    }

    /**
     * 显示说用户名，邮箱编辑对话框
     *
     * @param type
     */
    public void showEditDialog(String type) {
        // One dialog serves both the username and the email, keyed by type. The field is prefilled
        // from localLoginInfo. With any other type the title keeps its layout default, and save
        // only closes the dialog.
        Dialog editDialog = new Dialog(this, R.style.style_add_execute_ac_e4);
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_edit_dialog, null);
        editDialog.setContentView(contentView);
        TextView title_tv = contentView.findViewById(R.id.title_tv);
        EditText edit_et = contentView.findViewById(R.id.edit_et);
        TextView cancel_tv = contentView.findViewById(R.id.cancel_tv);
        TextView confirm_tv = contentView.findViewById(R.id.confirm_tv);

        switch (type) {
            case "username":
                title_tv.setText(R.string.edit_username);
                edit_et.setHint(R.string.input_username);
                edit_et.setText(null != localLoginInfo ? localLoginInfo.getUsername() : "");
                break;
            case "email":
                title_tv.setText(R.string.edit_email);
                edit_et.setHint(R.string.input_email);
                edit_et.setText(null != localLoginInfo ? localLoginInfo.getEmail() : "");
                break;
        }

        confirm_tv.setText(R.string.save);
        confirm_tv.setTextColor(getColor(R.color.color_add_execute_ac_86));
        // 取消
        cancel_tv.setOnClickListener(v -> {
            editDialog.dismiss();
            setBackgroundAlpha(1f);
        });

        // 保存
        confirm_tv.setOnClickListener(v -> {
            // Empty input shows a toast and keeps the dialog open without sending anything.
            if (StringUtils.isEmpty(edit_et.getText().toString())) {
                CustomToast.showTextResId(this, R.string.content_no_null);
                return;
            }
            // Only the edited field is set on the JSON. The matching callback receives the
            // activity and the EditText, so the reply is handled there rather than in this method.
            AccountInfoJson json = new AccountInfoJson();
            switch (type) {
                case "username":
                    json.setUsername(edit_et.getText().toString());
                    viewModel.updateAccountInfo(new UsernameCallback(this, edit_et), json);
                    break;
                case "email":
                    json.setEmail(edit_et.getText().toString());
                    viewModel.updateAccountInfo(new EmailCallback(this, edit_et), json);
                    break;
            }
            // The dialog closes as soon as the request is sent, before any reply, so success and
            // failure are left entirely to the callback.
            editDialog.dismiss();
            setBackgroundAlpha(1f);
        });

        Window window = editDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();
    }

    /**
     * Bottom sheet with a two-entry OptionsPickerView; confirming sends the current gender code
     * through updateAccountInfo with a SexCallback. gender and genderLabel are reset to the first
     * entry before the listener is attached. So confirming without moving the picker sends "M",
     * whatever the stored gender is.
     */
    public final void showGenderPicker() {
        Dialog nationDialog = new Dialog(context, R.style.style_add_execute_ac_e4);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_choose_sex_dialog, null);
        nationDialog.setContentView(contentView);
        TextView title_tv = contentView.findViewById(R.id.title_tv);
        TextView cancel_tv = contentView.findViewById(R.id.cancel_tv);
        TextView confirm_tv = contentView.findViewById(R.id.confirm_tv);
        OptionsPickerView optionsPickerView = contentView.findViewById(R.id.optionsPickerView);
        // 设置可见条目数量
        optionsPickerView.setVisibleItems(5);
        // 设置选中项的矩形颜色
        optionsPickerView.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        // 设置未选中项文字颜色
        optionsPickerView.setNormalItemTextColor(Color.parseColor("#808080"));
        // 设置数据改变重置选中项位置
        optionsPickerView.setResetSelectedPosition(true);
        // 是否绘制选中项矩形
        optionsPickerView.setDrawSelectedRect(true);
        optionsPickerView.setTextSize(20.0f, true);
        optionsPickerView.setLineSpacing(20.0f, true);
        // 设置分割线端点样式
        optionsPickerView.setDividerCap(Paint.Cap.ROUND);
        // Entry order matters. Index 0 is the default and maps to "M", and the listener maps any
        // label other than that first one to "F".
        List<String> dataList = Arrays.asList("男性", "女性");
        optionsPickerView.setData(dataList);
        gender = "M";
        genderLabel = dataList.get(0);
        // 设置监听
        optionsPickerView.setOnOptionsSelectedListener(new OnOptionsSelectedListener<String>() {
            @Override
            public void onOptionsSelected(int position1, String data1, int position2, String data2, int position3, String data3) {
                // A null label keeps the previous choice.
                if (null == data1) {
                    return;
                }
                if (data1.equals("男性")) {
                    gender = "M";
                } else {
                    gender = "F";
                }
                genderLabel = data1;
            }
        });
        title_tv.setText(R.string.choose_sex);

        // 取消
        cancel_tv.setOnClickListener(v -> {
            nationDialog.dismiss();
            setBackgroundAlpha(1f);
        });

        // 确定
        confirm_tv.setOnClickListener(v -> {
            // The request carries only the gender field. The sheet closes at once, and sex_tv is
            // not updated here; any refresh of it is left to SexCallback.
            AccountInfoJson json = new AccountInfoJson();
            json.setGender(gender);
            viewModel.updateAccountInfo(new SexCallback(PersonalCenterAc.this), json);
            nationDialog.dismiss();
            setBackgroundAlpha(1f);
        });
        Window window = nationDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        nationDialog.setCanceledOnTouchOutside(false);
        nationDialog.show();
    }

    /**
     * Returns the label last stored by showGenderPicker or its listener. It is null if the picker
     * was never opened on this instance.
     */
    public static String getGenderLabel(PersonalCenterAc ac) {
        return ac.genderLabel;
    }
}
