package com.priralia.onlink.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModel;

import com.priralia.onlink.R;
import com.priralia.onlink.view.activity.base.BaseAc;

import app.ui.callback.ReceiveShareCallback;
import app.base.util.ActivityNavigator;
import app.base.util.ActivityTracker;
import app.base.util.LocationUtils;
import app.base.util.StringUtils;
import app.viewmodel.HouseViewModel;
import app.base.vm.ViewModelHelper;

import com.lxj.xpopup.XPopup;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;

public class ReceiveShareAc extends BaseAc {
    public HouseViewModel viewModel;

    public File shareFile;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, HouseViewModel.class);
        return viewModel;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // 使该activity不可见
        if (ActivityTracker.getInstance().containsActivityName("MainAc")) {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            attributes.alpha = 0.0F;
            window.setAttributes(attributes);
        }

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Uri uriData = intent.getData();
        String uri = intent.getStringExtra("uri");

        if (ActivityTracker.getInstance().containsActivityName("MainAc")) {
            // The string extra takes precedence over the intent's own data URI.
            Uri shareUri = StringUtils.isNotEmpty(uri) ? Uri.parse(uri) : uriData;
            if (isPrivateFile(shareUri)) {
                finish();
                return;
            }
            shareFile = LocationUtils.getFileFromUri(shareUri, context);
            uploadFile(shareFile);
        } else {
            // Without MainAc, the whole intent is handed to MainAc, which starts this activity
            // again with the URI as a string extra.
            Bundle bundle = new Bundle();
            bundle.putParcelable("uploadIntent", intent);
            ActivityNavigator.startWithFlags(this.context, MainAc.class, bundle, false);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {
        String uri = intent.getStringExtra("uri");
        Uri fileUri = Uri.parse(uri);

        if (TextUtils.isEmpty(uri) && fileUri == null) {

        } else {
            if (isPrivateFile(fileUri)) {
                finish();
                return;
            }
            shareFile = LocationUtils.getFileFromUri(fileUri, context);
            uploadFile(shareFile);
        }
    }

    /**
     * Returns true only for file-scheme URIs that resolve inside the app's data directory after
     * canonicalization. For data dir /d/x, the path /d/x/a is true and /d/xy is false. Other
     * schemes and null paths are false, and a canonicalization failure counts as private.
     */
    private boolean isPrivateFile(Uri uri) {
        if (uri == null || !"file".equalsIgnoreCase(uri.getScheme()) || uri.getPath() == null) {
            return false;
        }
        try {
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String path = new File(uri.getPath()).getCanonicalPath();
            return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    /**
     * On confirm, the file is sent as the multipart part "file" under its own name. On cancel,
     * or with no file (a share that could not be read), this screen finishes.
     */
    public final void uploadFile(File shareFile) {
        if (shareFile == null) {
            finish();
            return;
        }
        XPopup.Builder confirmDialogBuilder = new XPopup.Builder(context);
        confirmDialogBuilder.dismissOnBackPressed(true);
        confirmDialogBuilder.dismissOnTouchOutside(true);
        confirmDialogBuilder.autoDismiss(true);
        confirmDialogBuilder.asConfirm(getString(R.string.ts), String.format(getString(R.string.affirm_upload), shareFile.getName()), getString(R.string.cancel), getString(R.string.confirm),
                () -> { // 确定
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), shareFile);
                    MultipartBody.Part part =
                            MultipartBody.Part.createFormData("file", shareFile.getName(), requestBody);
                    viewModel.uploadHouseFile(new ReceiveShareCallback(ReceiveShareAc.this), houseId, part);
                },
                () -> { // 取消
                    finish();
                }
                , false).show();
    }

    public static Context getContextForUpload(ReceiveShareAc ac) {
        return ac.context;
    }

    public static Context getContextForImport(ReceiveShareAc ac) {
        return ac.context;
    }
}
