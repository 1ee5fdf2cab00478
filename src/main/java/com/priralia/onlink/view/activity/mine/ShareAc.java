/*
 * Lets the user share an app download link. The screen shows a QR code for the link, and the share
 * button opens a bottom sheet whose items send the link to WeChat or QQ, copy it to the clipboard,
 * or save a rendered image of the QR layout. initView builds the SDK clients, the clip data and an
 * off-screen layout holding a second QR ImageView, and fixes the pixel size that captureView
 * renders at. initData then draws one QR bitmap into both image views. Sheet items route to
 * onClick, which closes the sheet after each of its four handled actions, while QQ results return
 * through onActivityResult to QqShareListener.
 */
package com.priralia.onlink.view.activity.mine;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.util.CustomToast;
import app.base.util.BitmapUtils;
import app.base.util.DimenUtil;
import app.base.core.util.MediaSaver;
import app.base.core.util.QrCodeUtils;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Share center: QR code preview, WeChat share, QQ share, save-image and copy-link actions.
 */
public class ShareAc extends BaseAc implements View.OnClickListener {

    @BindView(R.id.qr_code_ll)
    public LinearLayout qr_code_ll;
    @BindView(R.id.qr_iv)
    public ImageView qr_iv;

    /**
     * Current share sheet, replaced on each showShareDialog call; dismissDialog acts on it only
     * while it is showing.
     */
    public Dialog shareDialog;
    public IWXAPI wxApi;
    public com.tencent.tauth.Tencent tencentApi;
    public QqShareListener shareListener;

    public ClipboardManager clipboardManager;
    public ClipData clipData;
    /**
     * QR ImageView inside the off-screen shareView, not the on-screen qr_iv; it is assigned in
     * initView.
     */
    public ImageView previewImage;
    /**
     * Pixel size that captureView measures shareView at and allocates its bitmap with.
     */
    public int contentWidth;
    public int contentHeight;

    /**
     * Off-screen layout that is never attached to the window, so captureView has to measure and
     * lay it out by hand before drawing it.
     */
    public View shareView;
    /**
     * Last captured image of shareView, overwritten by each save or QQ action.
     */
    public Bitmap screenshot;
    public Bitmap qrBitmap;

    /**
     * Handles the two buttons wired by ShareAc_ViewBinding: back finishes the activity and the
     * share icon opens the sheet.
     */
    @OnClick({R.id.back, R.id.share_iv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share_iv:
                // Open share sheet
                showShareDialog(ShareAc.this);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when no sheet has been built yet or the sheet is already hidden.
     */
    public final void dismissDialog() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    @Override
    public void initData() {
        // Builds a 400 by 400 QR bitmap for the download link; previewImage must already be
        // assigned by initView before the second load.
        qrBitmap = QrCodeUtils.createQrCode(context, "https://h5.iot.vendor.example/app-download", 400, 400);
        com.bumptech.glide.Glide.with(this).asBitmap().load(qrBitmap).into(qr_iv);
        com.bumptech.glide.Glide.with(this).asBitmap().load(qrBitmap).into(previewImage);
    }

    @Override
    public void initView() {
        // The WeChat client is registered under the same app id it was created with, before
        // onClick uses sendReq.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        tencentApi = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", context, "com.priralia.onlink");
        shareListener = new QqShareListener();
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is built once here and reused by every copy action.
        clipData = ClipData.newRawUri("Label", Uri.parse("https://h5.iot.vendor.example/app-download"));

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Inflated with a null parent, so it has no layout params and takes its size only from
        // captureView's exact measure specs.
        shareView = getLayoutInflater().inflate(R.layout.view_share_qrcode, null);
        previewImage = shareView.findViewById(R.id.iv_qrcodeImageview);
        contentWidth = dm.widthPixels;
        // Width is the screen width less 30dp, so 1080px at density 3 gives 1080 - 90 = 990px;
        // height is a fixed 350dp, which is 1050px at that density.
        contentWidth = contentWidth - DimenUtil.dp2px(context, 30.0F);
        contentHeight = DimenUtil.dp2px(context, 350.0F);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hand the QQ share result to the share listener
        if (requestCode == 11101) {
            // Results with any other request code skip the Tencent handler; super runs in every
            // case.
            com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_share;
    }

    @Override
    public ViewModel initViewModel() {
        return null;
    }

    /**
     * Reacts to each QQ share outcome with a short toast for completion, cancellation or error;
     * warnings are ignored.
     */
    public class QqShareListener implements com.tencent.tauth.IUiListener {

        @Override
        public void onComplete(Object response) {
            CustomToast.showTextWithDuration(context, "分享成功", Toast.LENGTH_SHORT);
        }

        @Override
        public void onCancel() {
            CustomToast.showTextWithDuration(context, "取消分享", Toast.LENGTH_SHORT);
        }

        @Override
        public void onWarning(int code) {
        }

        @Override
        public void onError(com.tencent.tauth.UiError error) {
            CustomToast.showTextWithDuration(context, "分享错误", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Shared click handler for the sheet items registered in showShareDialog, dispatching by view
     * id; each handled case dismisses the sheet once its action has started.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_save:
                // Save QR code image after storage permission
                XXPermissions install = XXPermissions.with(ShareAc.this);
                // Asks for all-files storage access; the image is captured and saved only when the
                // callback reports that every requested permission was granted.
                install.permission("android.permission.MANAGE_EXTERNAL_STORAGE");
                install.request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // When all is false only part was granted, and nothing is saved or shown.
                        if (all) {
                            // Renders shareView at contentWidth by contentHeight and hands that
                            // bitmap to MediaSaver.
                            screenshot = captureView(shareView);
                            MediaSaver.saveImage(context, screenshot);
                            CustomToast.showText(context, getString(R.string.str_save_ok)); // save success
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        CustomToast.showText(context, getString(R.string.str_not_permission_save)); // need storage permission
                    }
                });
                // Runs right after the request is made, so the sheet closes before the permission
                // result arrives.
                dismissDialog();
                break;
            case R.id.lin_we:
                // Share to WeChat friend
                if (!wxApi.isWXAppInstalled()) {
                    CustomToast.showText(context, getString(R.string.str_not_wc));
                } else {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = "https://h5.iot.vendor.example/app-download";
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = "Onlink";
                    msg.description = getString(R.string.str_share_remark);
                    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo);
                    // The app logo, PNG-encoded, becomes the thumbnail of the link card.
                    msg.thumbData = BitmapUtils.bitmapToPngBytes(thumb, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // A unique tag per request, for example "webpage" followed by the current
                    // millisecond count.
                    req.transaction = createTransaction("webpage");
                    req.message = msg;
                    // WXSceneSession sends to a single chat rather than to Moments.
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    wxApi.sendReq(req);
                }
                dismissDialog();
                break;
            case R.id.copy_ll:
                // Copy app link to clipboard
                clipboardManager.setPrimaryClip(clipData);
                CustomToast.showText(this, getString(R.string.str_copy_ok));
                dismissDialog();
                break;
            case R.id.lin_qq:
                // Share to QQ friend
                screenshot = captureView(shareView);
                shareToQq();
                dismissDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Appends the current epoch milliseconds to type, so "webpage" at 12345 ms gives
     * "webpage12345", and a null type yields the digits alone; two calls in the same millisecond
     * return equal strings.
     */
    public final String createTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Capture a view hierarchy to Bitmap.
     */
    public Bitmap captureView(View v) {
        // Fixed ViewGroup size: width * height
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.EXACTLY);

        // EXACTLY specs force the measured size to contentWidth by contentHeight whatever the
        // layout XML requests; an unattached view that skips measure and layout would draw at zero
        // size.
        v.measure(widthMeasureSpec, heightMeasureSpec);
        int contentTop = 0;
        int contentBottom = v.getMeasuredHeight();
        v.layout(
                0,
                contentTop,
                v.getMeasuredWidth(),
                contentBottom);

        // The bitmap uses the same fields as the measure specs, so it matches the laid-out size;
        // ARGB_8888 takes 4 bytes per pixel, so 990 by 1050 comes to about 4.2 MB.
        Bitmap screenshot = Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.ARGB_8888);

        if (screenshot != null) {
            Canvas canvas = new Canvas(screenshot);
            v.draw(canvas);
            // Detaches the bitmap from the canvas once drawing is done.
            canvas.setBitmap(null);
        }
        return screenshot;
    }

    /**
     * Share the download link to QQ.
     */
    public void shareToQq() {
        // Without QQ installed the method returns before any parameters are built.
        if (!tencentApi.isQQInstalled(context)) {
            CustomToast.showText(context, getString(R.string.str_not_qq));
            return;
        }

        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "Onlink");
        params.putString("summary", getString(R.string.str_share_remark));
        params.putString("targetUrl", "https://h5.iot.vendor.example/app-download");
        // The outcome goes to shareListener, which onActivityResult feeds for request code 11101.
        tencentApi.shareToQQ(this, params, shareListener);
    }

    /**
     * Bottom share sheet: QQ, WeChat, save, copy, close.
     */
    public final void showShareDialog(Context context) {
        // Builds a new Dialog on every call and stores it in shareDialog, replacing the previous
        // one; the content view is inflated with no parent.
        shareDialog = new Dialog(context, R.style.function_dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_dialog_share, null);
        shareDialog.setContentView(contentView);

        LinearLayout linWe = contentView.findViewById(R.id.lin_we);
        LinearLayout linQq = contentView.findViewById(R.id.lin_qq);
        LinearLayout linOther = contentView.findViewById(R.id.linOther);
        LinearLayout linCopy = contentView.findViewById(R.id.copy_ll);
        LinearLayout linSave = contentView.findViewById(R.id.lin_save);

        // All five items route to this activity's onClick, which picks the action by view id.
        linWe.setOnClickListener(this);
        linQq.setOnClickListener(this);
        linOther.setOnClickListener(this);
        linCopy.setOnClickListener(this);
        linSave.setOnClickListener(this);

        TextView closeBt = contentView.findViewById(R.id.close_bt);
        // Close dismisses the sheet directly and also calls setBackgroundAlpha(1.0f); the item
        // actions close through dismissDialog without that call.
        closeBt.setOnClickListener(v -> {
            shareDialog.dismiss();
            setBackgroundAlpha(1.0f);
        });

        Window window = shareDialog.getWindow();
        // Anchored to the bottom, full width and as tall as its content, so it appears as a bottom
        // sheet.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        // Touching outside the sheet closes it.
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.show();
    }
}
