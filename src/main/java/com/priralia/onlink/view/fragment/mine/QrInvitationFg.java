/*
 * Builds an invitation QR code for one house. The user picks a role, a relation, an expiry and a
 * set of rooms, the choices go to HouseViewModel.createInviteQrCode, and the returned string
 * becomes a QR image shown on screen. The house's floors and rooms are loaded through
 * getHouseStructure, turned into floor rows holding room entries, and shown through
 * permissionAdapter; the room dialog edits a staged confirm flag that becomes the committed select
 * flag only when its confirm button is pressed. A separate share layout, inflated off-screen in
 * initData, is drawn to a screen-sized bitmap and sent to QQ as a temporary file or to WeChat as
 * an image message, or the plain QR bitmap is saved to the device after a storage permission
 * request.
 */
package com.priralia.onlink.view.fragment.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DataDictionary;
import com.priralia.onlink.bean.HomeDetailBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.PermissionsBean;
import com.priralia.onlink.bean.json.AddOccupantJson;
import com.priralia.onlink.widget.FlowLayoutManager;
import com.loper7.date_time_picker.DateTimePicker;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.base.ui.BaseFragment;
import app.base.util.BitmapUtils;
import app.base.util.CustomToast;
import app.base.util.DateUtils;
import app.base.util.DictManager;
import app.base.core.util.MediaSaver;
import app.base.core.util.QrCodeUtils;
import app.base.util.StringUtils;
import app.base.vm.ViewModelHelper;
import app.viewmodel.HouseViewModel;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.tauth.UiError;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 生成二维码
 */
public class QrInvitationFg extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.qr_code_iv)
    ImageView qr_code_iv;

    @BindView(R.id.permission_rcy)
    RecyclerView permission_rcy;

    @BindView(R.id.due_date_iv)
    ImageView due_date_iv;
    @BindView(R.id.date_tv)
    TextView date_tv;

    @BindView(R.id.role_iv)
    ImageView role_iv;
    @BindView(R.id.role_tv)
    TextView role_tv;

    @BindView(R.id.relation_iv)
    ImageView relation_iv;
    @BindView(R.id.relation_tv)
    TextView relation_tv;

    /**
     * send_tv and operation_ll make up the form, and qr_code_ll is the result panel. The send
     * success handler and the regenerate button swap their visibility, so only one of the two
     * sides shows at a time.
     */
    @BindView(R.id.send_tv)
    TextView send_tv;
    @BindView(R.id.operation_ll)
    LinearLayout operation_ll;
    @BindView(R.id.qr_code_ll)
    LinearLayout qr_code_ll;


    private String accountPhone;
    /**
     * accountRole holds the value sent to the server, one of "Admin", "User" or "Observer" as set
     * in showRoleDialog. roleName holds the localized label shown in role_tv.
     */
    private String accountRole, roleName;
    /**
     * relation is the dictionary value (getVal) sent in the request. relationName is the matching
     * display name written into relation_tv on confirm.
     */
    private String relation, relationName;//关系
    /**
     * Text in "yyyy-MM-dd HH:mm:ss" form, set either by a preset in showValidityDialog or by the
     * custom picker. Send refuses to run while it is empty.
     */
    private String expiredAt;//过期时间

    /**
     * Relation options for the picker. They are taken from the DictManager cache, or from the
     * network when that cache returns an empty list.
     */
    private List<DataDictionary.ValuesBean> relationList_new = new ArrayList<>();
    //选中权限
    private List<AddOccupantJson.PermissionsBean> selectedPermissions = new ArrayList<>();
    //楼层权限
    private List<PermissionsBean> floorPermissions = new ArrayList<>();

    private HouseViewModel viewModel;

    /**
     * permissionAdapter shows the committed selection on the main screen. confirmAdapter is
     * recreated on every opening of the room dialog and renders the staged confirm flags.
     */
    private FooterLoadAdapter<PermissionsBean> permissionAdapter;
    private FooterLoadAdapter<PermissionsBean> confirmAdapter;

    /**
     * Kept as a field because onClick, which handles the share options, has to dismiss the share
     * sheet it belongs to.
     */
    private Dialog operationDialog;

    private HomeDetailBean homeDetail;
    /**
     * The plain QR image from the last successful send, reused by the save-to-device option.
     */
    private Bitmap qrBitmap;

    /**
     * Filled in initData from the display metrics. renderViewToBitmap and the QR creation read
     * them, so both depend on initData having run.
     */
    private int screenWidth, screenHeight;

    private IWXAPI wxApi;
    private Tencent shareApi;
    private ShareListener shareListener;
    /**
     * Path of the temporary JPEG given to QQ. It is a field so that ShareListener can delete the
     * file once sharing ends.
     */
    private File shareFile;

    /**
     * The share layout is inflated without a parent and never attached to the screen. Its image
     * and title are filled in here and then rendered by renderViewToBitmap.
     */
    private View shareView;
    private ImageView shareQrIv;
    private TextView shareTitleTv;

    /**
     * Gives the current epoch milliseconds, with the prefix in front when one is given. A "img"
     * prefix gives "img" followed by the millisecond digits. A null prefix gives the bare digits.
     */
    private String getTimestamp(String prefix) {
        if (prefix == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return prefix + System.currentTimeMillis();
    }


    public QrInvitationFg() {
    }

    /**
     * The fragment depends on this HomeDetailBean for the house id and name. It is also kept in the
     * arguments, which onCreate reads when the system recreates the fragment.
     */
    public QrInvitationFg(HomeDetailBean homeDetail) {
        this.homeDetail = homeDetail;
        Bundle args = new Bundle();
        args.putParcelable("homeDetail", homeDetail);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system makes again (after a rotation or a restart) has only its arguments.
        homeDetail = requireArguments().getParcelable("homeDetail");
    }

    /**
     * Draws a detached view into a new bitmap at full screen size. The view has no parent and so
     * was never laid out, which means it must be measured and laid out by hand first; without that
     * its size would stay 0 and nothing would be drawn. On a 1080x2340 screen the ARGB_8888 bitmap
     * takes 1080*2340*4 = 10,108,800 bytes.
     */
    public Bitmap renderViewToBitmap(View view) {
        // 强制按屏幕宽高测量视图
        int widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY);

        view.measure(widthSpec, heightSpec);
        // Layout places the view at the origin with the same width and height that were just
        // measured, so it fills the bitmap exactly.
        view.layout(0, 0, screenWidth, screenHeight);

        // 创建和 View 尺寸一致的 Bitmap
        Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);

        // 将视图绘制到 Bitmap 上
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            canvas.setBitmap(null); // 解绑 Bitmap
        }
        return bitmap;
    }

    @Override
    public void initView() {
        // Loads the house structure as soon as the view is set up. The result is written into
        // permissionAdapter, so that adapter has to exist by the time the callback arrives.
        loadHouseList();
    }

    @Override
    public ViewModel createViewModel() {
        // Gets HouseViewModel through the activity-level helper. The same instance is returned
        // from createViewModel and also kept for the network calls made in this class.
        viewModel = ViewModelHelper.getActivityViewModel(getActivity(), HouseViewModel.class);
        return viewModel;
    }

    private void loadHouseList() {
        // Only a response with code 200 fills the room list. Other codes and errors leave the list
        // as it was.
        viewModel.getHouseStructure(new Callback<BaseDataBean<HomeHouseListBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeHouseListBean> response) {
                if (response.getCode() == 200) {
                    fillPermissions(response.getData());
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }, homeDetail.getHouseId());
    }

    /**
     * Turns the server's floor→room tree into the two adapter levels. Each room entry carries its
     * floor's id and name next to its own, so a selected room alone is enough to build a request
     * pair. A floor "1F" with rooms A and B becomes one floor row holding two room entries that
     * both name floor "1F". A floor with no rooms still gets a row, with an empty room list.
     */
    private void fillPermissions(HomeHouseListBean data) {
        floorPermissions.clear();
        //填充数据
        for (int i = 0; i < data.getHouseFloors().size(); i++) {
            List<com.priralia.onlink.bean.HomeDetailBean.PermissionsBean> permissions = new ArrayList<>();
            for (int j = 0; j < data.getHouseFloors().get(i).getHouseRooms().size(); j++) {
                com.priralia.onlink.bean.HomeDetailBean.PermissionsBean permissionsBean = new com.priralia.onlink.bean.HomeDetailBean.PermissionsBean();
                permissionsBean.setHouseFloorId(data.getHouseFloors().get(i).getId());
                permissionsBean.setHouseFloorName(data.getHouseFloors().get(i).getName());
                permissionsBean.setHouseRoomId(data.getHouseFloors().get(i).getHouseRooms().get(j).getId());
                permissionsBean.setHouseRoomName(data.getHouseFloors().get(i).getHouseRooms().get(j).getName());
                permissions.add(permissionsBean);
            }
            floorPermissions.add(new PermissionsBean(data.getHouseFloors().get(i).getId(),
                    data.getHouseFloors().get(i).getName(), permissions));
        }
        // Needs permissionAdapter, which initData creates, so initData must have run before this
        // response arrives.
        permissionAdapter.setItems(floorPermissions);
    }

    @OnClick({R.id.role_ll, R.id.relation_ll, R.id.due_date_ll, R.id.permission_ll, R.id.send_tv, R.id.regenerate_tv, R.id.share_ll})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.due_date_ll://过期时间
                showValidityDialog();
                break;
            case R.id.role_ll://角色设置
                showRoleDialog();
                break;
            case R.id.relation_ll://关系选择
                showRelationDialog();
                break;
            case R.id.permission_ll://权限（房间）选择
                showPermissionDialog();
                break;
            case R.id.regenerate_tv://重新生成
                // Shows the form again and hides the QR panel. The earlier role, relation, expiry
                // and rooms stay in their fields, so sending again reuses them unless the user
                // changes them.
                send_tv.setVisibility(View.VISIBLE);
                operation_ll.setVisibility(View.VISIBLE);
                qr_code_ll.setVisibility(View.GONE);
                break;
            case R.id.share_ll:
                showShareDialog();
                break;
            case R.id.send_tv:
                // Checks run in a fixed order: role, relation, expiry, then at least one room.
                // Only the first missing item is shown as a toast, and the request is not sent.
                if (StringUtils.isEmpty(accountRole)) {
                    CustomToast.showText(context, getString(R.string.select_role));
                    return;
                }
                if (StringUtils.isEmpty(relation)) {
                    CustomToast.showText(context, getString(R.string.select_relation));
                    return;
                }
                if (StringUtils.isEmpty(expiredAt)) {
                    CustomToast.showText(context, getString(R.string.select_due_date));
                    return;
                }
                if (selectedPermissions.size() == 0) {
                    CustomToast.showText(context, getString(R.string.please_auth));
                    return;
                }
                AddOccupantJson addOccupantJson = new AddOccupantJson();
                addOccupantJson.setRelation(relation);
                addOccupantJson.setAccountRole(accountRole);
                addOccupantJson.setAccountPhone(accountPhone);
                addOccupantJson.setExpiredAt(expiredAt);
                addOccupantJson.setPermissions(selectedPermissions);
                // On code 200 the returned string is the QR content. It is drawn locally for the
                // on-screen image, and it also goes to QrCodeUtils.getLogoUrl for the image in the
                // share layout. Errors and other codes leave the form showing.
                viewModel.createInviteQrCode(new Callback<BaseDataBean<String>>() {
                    @Override
                    public void onSuccess(BaseDataBean<String> response) {
                        if (response.getCode() == 200) {
                            send_tv.setVisibility(View.GONE);
                            operation_ll.setVisibility(View.GONE);
                            qr_code_ll.setVisibility(View.VISIBLE);
                            //生成二维码
                            qrBitmap = QrCodeUtils.createQrCode(context, response.getData(), screenWidth, 300);
                            Glide.with(context)
                                    .load(qrBitmap)
                                    .into(qr_code_iv);

                            // shareQrIv is null only if initData has not run or the share layout
                            // has no such view. In that case the share image is simply not
                            // updated.
                            if (shareQrIv != null) {
                                Glide.with(context)
                                        .load(QrCodeUtils.getLogoUrl(response.getData()))
                                        .into(shareQrIv);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                }, houseId, addOccupantJson);
                break;
        }
    }

    @Override
    public void initData() {
        // Sets up the WeChat and QQ SDK handles, along with the listener that receives QQ share
        // outcomes. onClick needs both SDK handles.
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        shareApi = Tencent.createInstance("YOUR_QQ_APP_ID", context, "com.priralia.onlink");
        shareListener = new ShareListener();

        // Inflated once with no parent, so it stays off-screen. The QR success handler and the
        // title code below fill it, and renderViewToBitmap turns it into the shared image.
        shareView = getLayoutInflater().inflate(R.layout.fg_share_layout, null);
        shareTitleTv = shareView.findViewById(R.id.share_house_name_tv);
        shareQrIv = shareView.findViewById(R.id.share_qr_iv);
        //获取屏幕宽高
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // Main-screen room list: one row per floor, each with its own nested room adapter in a
        // flow layout. Rows here only display the committed select flag and register no click
        // handlers, so rooms are changed only through the permission dialog.
        permissionAdapter = new FooterLoadAdapter<PermissionsBean>(context, R.layout.item_permission_select) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<PermissionsBean> items) {
                PermissionsBean permissionsBean = items.get(position);

                TextView floor_name_tv = holder.getView(R.id.floor_name_tv);
                RecyclerView room_rcy = holder.getView(R.id.room_rcy);

                floor_name_tv.setText(permissionsBean.getFloorName());

                //某层下面的房间信息
                FooterLoadAdapter<HomeDetailBean.PermissionsBean> roomAdapter =
                        new FooterLoadAdapter<HomeDetailBean.PermissionsBean>(context, R.layout.item_permission_select1) {
                            @Override
                            public void bindItems(ItemViewHolder holder, int position, List<HomeDetailBean.PermissionsBean> items) {
                                HomeDetailBean.PermissionsBean floorRoom = items.get(position);

                                TextView room_name_tv = holder.getView(R.id.room_name_tv);
                                FrameLayout bg_fl = holder.getView(R.id.bg_fl);

                                room_name_tv.setText(floorRoom.getHouseRoomName());
                                // Selected rooms get white text on a solid background, and the
                                // others get toolbar-coloured text on an outlined background.
                                if (floorRoom.isSelect()) {
                                    room_name_tv.setTextColor(Color.WHITE);
                                    bg_fl.setBackground(getContext().getDrawable(R.drawable.shape_poise_solid));
                                } else {
                                    room_name_tv.setTextColor(getContext().getColor(R.color.toolbar));
                                    bg_fl.setBackground(getContext().getDrawable(R.drawable.shape_poise_stroke));
                                }
                            }
                        };

                FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
                flowLayoutManager.setAutoMeasureEnabled(true);
                room_rcy.setLayoutManager(flowLayoutManager);
                room_rcy.setAdapter(roomAdapter);

                roomAdapter.setItems(permissionsBean.getPermissions());
            }
        };
        permission_rcy.setLayoutManager(new LinearLayoutManager(context));
        permission_rcy.setAdapter(permissionAdapter);

        //设置房屋名称
        String title = String.format(getString(R.string.home_invite_title), homeDetail.getHouse().getName());
        if (shareTitleTv != null) {
            shareTitleTv.setText(title);
        }

    }

    /**
     * 保存并分享分享图片
     *
     * @param bitmap
     */
    public void saveAndShareImage(Bitmap bitmap) {
        boolean installed = shareApi.isQQInstalled(context);
        if (!installed) {
            CustomToast.showText(context, getString(R.string.no_qq_app));
            return;
        }

        // 获取当前系统时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmm");
        String timestamp = sdf.format(new Date());

        // 拼接文件路径
        String fileName = context.getFilesDir().getAbsolutePath() + "/" + timestamp + "_IMG" + ".jpg";
        shareFile = new File(fileName);
        //保存到本地
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            fos = new FileOutputStream(shareFile);
            bos = new BufferedOutputStream(fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        if (bos != null) {
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Keys and values in this Bundle are passed as they are to shareToQQ, with the local file
        // path as the image.
        Bundle params = new Bundle();
        //分享类型
        params.putInt("req_type", 5);
        //分享标志
        params.putInt("cflag", 2);
        params.putString("imageLocalUrl", shareFile.getAbsolutePath());// 图片路径
        shareApi.shareToQQ(getActivity(), params, shareListener);
    }


    /**
     * 弹出日期选择框
     **/
    public void showDateTimePicker() {
        Dialog showTimeDialog = new Dialog(context, R.style.Bottom_Dialog);
        View dialog_view = LayoutInflater.from(context).inflate(R.layout.dialog_datetimepicker, null);
        showTimeDialog.setContentView(dialog_view);

        TextView tv_title = dialog_view.findViewById(R.id.tv_title);
        TextView tv_cancel = dialog_view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = dialog_view.findViewById(R.id.tv_confirm);
        DateTimePicker dateTimePicker = dialog_view.findViewById(R.id.date_picker);
        dateTimePicker.setDisplayType(pickerDisplayTypes);
        dateTimePicker.setMinMillisecond(System.currentTimeMillis());
        // Both results are fields, so they outlive this dialog. Confirm uses whatever the listener
        // stored last.
        dateTimePicker.setOnDateTimeChangedListener(millisecond -> {
            pickedDateTime = DateUtils.format(millisecond, "yyyy-MM-dd HH:mm:ss");
            pickedDate = DateUtils.format(millisecond, "yyyy-MM-dd");
            return null;
        });
        tv_title.setText(getString(R.string.select_validity_time));
        tv_cancel.setOnClickListener(v -> {
            showTimeDialog.dismiss();
            setWindowAlpha(1.0f);
        });

        tv_confirm.setOnClickListener(v -> {
            // Unlike the preset options, confirming here leaves due_date_iv visible.
            expiredAt = pickedDateTime;
            date_tv.setText(pickedDate);
            showTimeDialog.dismiss();
            setWindowAlpha(1.0f);
        });

        Window dialogWindow = showTimeDialog.getWindow();//获取Window对象
        dialogWindow.setGravity(Gravity.BOTTOM); //设置Window对话框底部显示
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值



        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度填满屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度自适应
        dialogWindow.setAttributes(lp);

        showTimeDialog.setCanceledOnTouchOutside(false);
        showTimeDialog.show();
        setWindowAlpha(0.7f);
    }

    private String pickedDateTime;
    private String pickedDate;
    //日期显示类型
    private int[] pickerDisplayTypes = {0, 1, 2};

    /**
     * 有效期弹窗
     */
    public void showValidityDialog() {
        Dialog dialog = new Dialog(context, R.style.Bottom_Dialog);
        View diaView = LayoutInflater.from(context).inflate(R.layout.dialog_select_validity, null);
        dialog.setContentView(diaView);

        // 声明一个SimpleDateFormat对象，用于格式化日期
        // "yyyy-MM-dd HH:mm:ss"是日期和时间的格式字符串
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");

        // 设置SimpleDateFormat的时区为UTC时间
        // 这样格式化后的日期和时间将基于UTC时区
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // 使用SimpleDateFormat的format方法将给定的日期(这里是当前日期new Date())格式化成字符串
        // 这个字符串将会包含日期和时间信息，并且是基于UTC时区的
        String strDate = dateFormat.format(new java.util.Date());
        // 获取当前时间
        Calendar calendar = Calendar.getInstance();

        /*按照天数计算*/
        // 三天有效
        diaView.findViewById(R.id.three_day).setOnClickListener(v -> {
            // The Calendar is created once per dialog and each option dismisses the dialog, so a
            // span is added only once to the opening time.
            calendar.add(Calendar.DAY_OF_MONTH, 3);
            expiredAt = dateFormat.format(calendar.getTime());
            due_date_iv.setVisibility(View.GONE);
            date_tv.setText(dateFormat1.format(calendar.getTime()));
            dialog.dismiss();
            setWindowAlpha(1.0f);
        });
        // 一周有效
        diaView.findViewById(R.id.one_week).setOnClickListener(v -> {
            calendar.add(Calendar.DAY_OF_MONTH, 7);
            expiredAt = dateFormat.format(calendar.getTime());
            due_date_iv.setVisibility(View.GONE);
            date_tv.setText(dateFormat1.format(calendar.getTime()));
            dialog.dismiss();
            setWindowAlpha(1.0f);
        });
        // 永久有效
        diaView.findViewById(R.id.forever).setOnClickListener(v -> {
            calendar.add(Calendar.YEAR, 100);
            expiredAt = dateFormat.format(calendar.getTime());
            due_date_iv.setVisibility(View.GONE);
            date_tv.setText(dateFormat1.format(calendar.getTime()));
            dialog.dismiss();
            setWindowAlpha(1.0f);
        });
        //自定义时间控件
        diaView.findViewById(R.id.custom).setOnClickListener(v -> {
            //弹出日期选择框
            dialog.dismiss();
            setWindowAlpha(1.0f);
            // The preset dialog is closed before the picker opens, so only one bottom dialog is up
            // at a time.
            showDateTimePicker();
        });
        /** 设置底部透明度 */
        dialog.setOnDismissListener((d) -> setWindowAlpha(1.0f));
        Window dialogWindow = dialog.getWindow();//获取Window对象
        dialogWindow.setGravity(Gravity.BOTTOM); //设置Window对话框底部显示
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度填满屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度自适应
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        setWindowAlpha(0.7f);
    }

    /**
     * 权限选择
     */
    public void showPermissionDialog() {
        Dialog dialog = new Dialog(context, R.style.Bottom_Dialog);
        View dialog_view = LayoutInflater.from(context).inflate(R.layout.dialog_permissions_select, null);
        dialog.setContentView(dialog_view);

        TextView select_all_tv = dialog_view.findViewById(R.id.select_all_tv);
        TextView confirm_tv = dialog_view.findViewById(R.id.confirm_tv);
        RecyclerView dialog_permission_rcy = dialog_view.findViewById(R.id.dialog_permission_rcy);

        select_all_tv.setText(getString(R.string.select_all));

        // Resets the staged state to the last committed choice, so edits from an earlier dialog
        // that was closed without confirming are dropped.
        for (int i = 0; i < permissionAdapter.getItems().size(); i++) {
            for (int j = 0; j < permissionAdapter.getItems().get(i).getPermissions().size(); j++) {
                permissionAdapter.getItems().get(i).getPermissions().get(j).setConfirm(permissionAdapter.getItems().get(i).getPermissions().get(j).isSelect());
            }
        }
        confirmAdapter = new FooterLoadAdapter<PermissionsBean>(context, R.layout.item_permission_select) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<PermissionsBean> items) {
                PermissionsBean permissionsBean = items.get(position);

                TextView floor_name_tv = holder.getView(R.id.floor_name_tv);
                floor_name_tv.setText(permissionsBean.getFloorName());

                RecyclerView room_rcy = holder.getView(R.id.room_rcy);
                FooterLoadAdapter<HomeDetailBean.PermissionsBean> roomAdapter = new FooterLoadAdapter<HomeDetailBean.PermissionsBean>(context, R.layout.item_permission_select1) {
                    @Override
                    public void bindItems(ItemViewHolder holder, int position, List<HomeDetailBean.PermissionsBean> items) {
                        HomeDetailBean.PermissionsBean floorRoom = items.get(position);

                        TextView room_name_tv = holder.getView(R.id.room_name_tv);
                        FrameLayout bg_fl = holder.getView(R.id.bg_fl);

                        room_name_tv.setText(floorRoom.getHouseRoomName());
                        // Unlike the main list, rows here are coloured by the staged confirm flag.
                        if (floorRoom.isConfirm()) {
                            room_name_tv.setTextColor(Color.WHITE);
                            bg_fl.setBackground(getContext().getDrawable(R.drawable.shape_poise_solid));
                        } else {
                            room_name_tv.setTextColor(getContext().getColor(R.color.toolbar));
                            bg_fl.setBackground(getContext().getDrawable(R.drawable.shape_poise_stroke));
                        }
                        //点击房间、是否选中此房间
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Toggles the staged flag for this room, then redraws this floor's
                                // room list to show the new state.
                                floorRoom.setConfirm(!floorRoom.isConfirm());
                                notifyDataSetChanged();
                            }
                        });
                    }
                };

                FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
                flowLayoutManager.setAutoMeasureEnabled(true);
                room_rcy.setLayoutManager(flowLayoutManager);
                room_rcy.setAdapter(roomAdapter);

                roomAdapter.setItems(permissionsBean.getPermissions());
            }
        };
        dialog_permission_rcy.setLayoutManager(new LinearLayoutManager(context));
        dialog_permission_rcy.setAdapter(confirmAdapter);

        //设置数据
        confirmAdapter.setItems(permissionAdapter.getItems());

        //选中所有
        select_all_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all works as a toggle. If every room is already confirmed it clears them
                // all; otherwise it confirms them all. With 2 of 3 rooms confirmed, the check
                // finds one unconfirmed room and all 3 become confirmed. The break leaves only the
                // inner loop, but once the flag is false it stays false. With no rooms at all, the
                // flag stays true and there is nothing to change.
                boolean isAllSelect = true;
                //判断是否都选中、
                for (int i = 0; i < confirmAdapter.getItems().size(); i++) {
                    for (int j = 0; j < confirmAdapter.getItems().get(i).getPermissions().size(); j++) {
                        if (!confirmAdapter.getItems().get(i).getPermissions().get(j).isConfirm()) {
                            isAllSelect = false;
                            break;
                        }
                    }
                }
                //设置选中未选中
                for (int i = 0; i < confirmAdapter.getItems().size(); i++) {
                    for (int j = 0; j < confirmAdapter.getItems().get(i).getPermissions().size(); j++) {
                        confirmAdapter.getItems().get(i).getPermissions().get(j).setConfirm(!isAllSelect);
                    }
                }

                confirmAdapter.notifyDataSetChanged();
            }
        });

        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认提交给服务器房间信息
                selectedPermissions.clear();
                for (int i = 0; i < confirmAdapter.getItems().size(); i++) {
                    for (int j = 0; j < confirmAdapter.getItems().get(i).getPermissions().size(); j++) {
                        // Commits the staged flag, and adds a floor-id/room-id pair for each room
                        // that ends up selected.
                        confirmAdapter.getItems().get(i).getPermissions().get(j).setSelect(confirmAdapter.getItems().get(i).getPermissions().get(j).isConfirm());
                        if (confirmAdapter.getItems().get(i).getPermissions().get(j).isSelect()) {
                            selectedPermissions.add(new AddOccupantJson.PermissionsBean(
                                    confirmAdapter.getItems().get(i).getPermissions().get(j).getHouseFloorId(),
                                    confirmAdapter.getItems().get(i).getPermissions().get(j).getHouseRoomId()));
                        }
                    }
                }
                // Refreshes the main list so that it shows the newly committed selection.
                permissionAdapter.setItems(confirmAdapter.getItems());

                dialog.dismiss();
                setWindowAlpha(1f);
            }
        });

        Window dialogWindow = dialog.getWindow();//获取Window对象
        dialogWindow.setGravity(Gravity.BOTTOM); //设置Window对话框底部显示
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度填满屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度自适应
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 关系选择
     */
    private void showRelationDialog() {
        Dialog dialog = new Dialog(context, R.style.Bottom_Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_contact, null);
        dialog.setContentView(view);

        TextView title_tv = view.findViewById(R.id.title_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);

        title_tv.setText(R.string.select_relation);

        // Relations are read from the local dictionary cache first. The network is used only when
        // the cache is empty, and a successful fetch fills the cache for later dialogs.
        // Cancel puts back the relation that was set before the dialog opened.
        String oldRelation = relation, oldRelationName = relationName;
        relationList_new = DictManager.getInstance().getList(DataDictionary.ValuesBean.class);
        final OptionsPickerView picker = view.findViewById(R.id.call_picker);
        picker.setVisibleItems(5);//设置可见个数
        picker.setSelectedRectColor(Color.parseColor("#EFEEEF")); //选中框的颜色
        picker.setNormalItemTextColor(Color.parseColor("#808080"));  //未选中字体颜色配置
        picker.setResetSelectedPosition(true);//设置数据刷新之后是否重置滚动位置
        picker.setDrawSelectedRect(true);//是否绘制选中框
        picker.setTextSize(16, true);
        picker.setLineSpacing(20, true);
        picker.setDividerCap(Paint.Cap.ROUND);//设置分割线截至点
        if (relationList_new.size() == 0) {
            viewModel.getDataDictionary(new Callback<BaseDataBean<DataDictionary>>() {
                @Override
                public void onSuccess(BaseDataBean<DataDictionary> response) {
                    if (response.getCode() == 200) {
                        // The fetched values are saved to the dictionary cache, so later openings
                        // of this dialog take the cache branch instead of the network.
                        DictManager.getInstance().saveList(response.getData().getValues());
                        //默认选中第一个
                        relationList_new = response.getData().getValues();
                        picker.setData(relationList_new);
                        if (relationList_new.size() > 0) {
                            relation = relationList_new.get(0).getVal();
                            relationName = relationList_new.get(0).getName();
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable) {

                }
            }, "Relation", true);
        } else {
            picker.setData(relationList_new);
            if (relationList_new.size() > 0) {
                relation = relationList_new.get(0).getVal();
                relationName = relationList_new.get(0).getName();
            }
        }
        picker.setOnOptionsSelectedListener(new OnOptionsSelectedListener<DataDictionary.ValuesBean>() {
            @Override
            public void onOptionsSelected(int index1, DataDictionary.ValuesBean options1, int index2, DataDictionary.ValuesBean options2, int index3, DataDictionary.ValuesBean options3) {
                // A null option can arrive from the picker, and it is ignored so that the current
                // relation stays.
                if (options1 == null) {
                    return;
                }
                relation = options1.getVal();
                relationName = options1.getName();
            }
        });
        cancel_tv.setOnClickListener(view1 -> {
            relation = oldRelation;
            relationName = oldRelationName;
            dialog.dismiss();
            setWindowAlpha(1f);
        });

        confirm_tv.setOnClickListener(view12 -> {
            // Confirm only copies relationName into the view, because the picker listener has
            // already written relation and relationName.
            relation_tv.setText(relationName);
            relation_iv.setVisibility(View.GONE);
            dialog.dismiss();
            setWindowAlpha(1f);
        });

        Window dialogWindow = dialog.getWindow();//获取Window对象
        dialogWindow.setGravity(Gravity.BOTTOM); //设置Window对话框底部显示
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度填满屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度自适应
        dialogWindow.setAttributes(lp);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        setWindowAlpha(0.7f);
    }

    /**
     * 角色设置
     **/
    private void showRoleDialog() {
        Dialog dialog = new Dialog(context, R.style.Bottom_Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_contact, null);
        dialog.setContentView(view);

        TextView title_tv = view.findViewById(R.id.title_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);

        title_tv.setText(R.string.role_setting);

        List<String> list = Arrays.asList(getString(R.string.lord), getString(R.string.user), getString(R.string.employee));
        final OptionsPickerView picker = view.findViewById(R.id.call_picker);
        picker.setVisibleItems(5);//设置可见个数
        picker.setSelectedRectColor(Color.parseColor("#EFEEEF")); //选中框的颜色
        picker.setNormalItemTextColor(Color.parseColor("#808080"));  //未选中字体颜色配置
        picker.setResetSelectedPosition(true);//设置数据刷新之后是否重置滚动位置
        picker.setDrawSelectedRect(true);//是否绘制选中框
        picker.setTextSize(16, true);
        picker.setLineSpacing(20, true);
        picker.setData(list);
        // Opening the dialog preselects Admin; Cancel puts back the role set before.
        String oldRole = accountRole, oldRoleName = roleName;
        accountRole = "Admin";//默认业主
        roleName = getString(R.string.lord);

        // Cast to the String listener type so that the lambda's option parameters are Strings and
        // can be compared with the labels.
        picker.setOnOptionsSelectedListener((OnOptionsSelectedListener<String>) (index1, role, index2, options2, index3, options3) -> {
            if (role == null) {
                return;
            }
            if (role.equals(getString(R.string.lord))) {
                accountRole = "Admin";
                roleName = getString(R.string.lord);
            } else if (role.equals(getString(R.string.user))) {
                accountRole = "User";
                roleName = getString(R.string.user);
            } else {
                accountRole = "Observer";
                roleName = getString(R.string.employee);
            }
        });
        cancel_tv.setOnClickListener(view1 -> {
            accountRole = oldRole;
            roleName = oldRoleName;
            dialog.dismiss();
            setWindowAlpha(1f);
        });

        confirm_tv.setOnClickListener(view12 -> {
            role_tv.setText(roleName);
            role_iv.setVisibility(View.GONE);
            dialog.dismiss();
            setWindowAlpha(1f);
        });

        Window dialogWindow = dialog.getWindow();//获取Window对象
        dialogWindow.setGravity(Gravity.BOTTOM); //设置Window对话框底部显示
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度填满屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度自适应
        dialogWindow.setAttributes(lp);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        setWindowAlpha(0.7f);
    }

    /**
     * Share sheet whose option rows are handled by this fragment's onClick. The contact and
     * copy-link rows are hidden, which leaves QQ, WeChat and save-to-device as the visible
     * choices.
     */
    private void showShareDialog() {
        operationDialog = new Dialog(context, R.style.Bottom_Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_import_bottom, null);
        operationDialog.setContentView(view);

        LinearLayout QQ_LL = view.findViewById(R.id.QQ_LL);
        QQ_LL.setOnClickListener(this);
        LinearLayout WeChat_LL = view.findViewById(R.id.WeChat_LL);
        WeChat_LL.setOnClickListener(this);
        LinearLayout Contact_LL = view.findViewById(R.id.Contact_LL);
        Contact_LL.setOnClickListener(this);
        Contact_LL.setVisibility(View.GONE);
        LinearLayout CopyLink_LL = view.findViewById(R.id.CopyLink_LL);
        CopyLink_LL.setOnClickListener(this);
        CopyLink_LL.setVisibility(View.GONE);
        LinearLayout Memo_LL = view.findViewById(R.id.Memo_LL);
        Memo_LL.setOnClickListener(this);

        TextView exit_tv = view.findViewById(R.id.cancel_tv);
        exit_tv.setOnClickListener((view1) -> {
            operationDialog.dismiss();
            setWindowAlpha(1.0f);
        });

        Window dialogWindow = operationDialog.getWindow();//获取Window对象
        dialogWindow.setGravity(Gravity.BOTTOM); //设置Window对话框底部显示
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度填满屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度自适应
        dialogWindow.setAttributes(lp);
        operationDialog.setCanceledOnTouchOutside(false);
        operationDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_qr_invitation_layout;
    }

    /**
     * QQ分享回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.QQ_LL://QQ
                // The off-screen share layout is rendered at the moment of the tap, so it shows
                // whatever QR image and title it holds at that time.
                saveAndShareImage(renderViewToBitmap(shareView));
                operationDialog.dismiss();
                setWindowAlpha(1.0f);
                break;
            case R.id.WeChat_LL://微信好友
                if (!wxApi.isWXAppInstalled()) {
                    CustomToast.showText(context, getString(R.string.no_weichat_app));
                } else {
                    Bitmap bitmap = renderViewToBitmap(shareView);
                    WXImageObject imageObject = new WXImageObject(bitmap);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imageObject;
                    // 将Bitmap缩小比例后作为缩略图 1/10
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, screenWidth / 10, screenHeight / 10, true);
                    // 回收原始Bitmap
                    bitmap.recycle();
                    // 将缩略图转换为字节数组
                    msg.thumbData = BitmapUtils.bitmapToPngBytes(thumbBmp, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // transaction字段用于唯一标识一个请求
                    req.transaction = getTimestamp("img");
                    req.message = msg;
                    // SendMessageToWX.Req.WXSceneSession是分享到好友会话
                    // SendMessageToWX.Req.WXSceneTimeline是分享到朋友圈
                    // SendMessageToWX.Req.WXSceneFavorite是分享到收藏
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    // 调用api接口，发送数据到微信
                    wxApi.sendReq(req);
                }
                operationDialog.dismiss();
                setWindowAlpha(1.0f);
                break;
            case R.id.Contact_LL://通讯录
                CustomToast.showText(context, "通讯录");
                operationDialog.dismiss();
                setWindowAlpha(1.0f);
                break;
            case R.id.CopyLink_LL://复制链接
                CustomToast.showText(context, "复制链接");
                operationDialog.dismiss();
                setWindowAlpha(1.0f);
                break;
            case R.id.Memo_LL://备忘录
                // Saves the plain qrBitmap, not the rendered share layout, and only when every
                // requested permission is granted. The sheet closes straight away, without waiting
                // for the permission result.
                XXPermissions permissionHelper = XXPermissions.with(this);
                permissionHelper.permission("android.permission.MANAGE_EXTERNAL_STORAGE");
                permissionHelper.request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> grantedPermission, boolean all) {
                        if (all) {
                            // 保存到本地
                            MediaSaver.saveImage(context, qrBitmap);
                            CustomToast.showText(context, getString(R.string.picture_saved));
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission, boolean never) {
                        CustomToast.showText(context, getString(R.string.store_permission));
                    }
                });
                operationDialog.dismiss();
                setWindowAlpha(1.0f);
                break;

        }
    }


    /**
     * QQ分享回调类，要复用回调可自行调用
     */
    private class ShareListener implements IUiListener {
        @Override
        public void onError(UiError error) {
            if (shareFile.exists() && shareFile.isFile()) {//如果图片存在，则进行删除操作
                shareFile.delete();
            }
            CustomToast.showTextWithDuration(context, "分享错误", Toast.LENGTH_SHORT);
        }

        @Override
        public void onComplete(Object response) {
            if (shareFile.exists() && shareFile.isFile()) {//如果图片存在，则进行删除操作
                shareFile.delete();
            }
            CustomToast.showTextWithDuration(context, "分享成功", Toast.LENGTH_SHORT);
        }

        @Override
        public void onCancel() {
            if (shareFile.exists() && shareFile.isFile()) {//如果图片存在，则进行删除操作
                shareFile.delete();
            }
            CustomToast.showTextWithDuration(context, "取消分享", Toast.LENGTH_SHORT);
        }

        @Override
        public void onWarning(int arg0) {
        }
    }
}
