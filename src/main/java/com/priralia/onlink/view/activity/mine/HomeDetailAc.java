/*
 * Shows one house's details and lets the user edit, manage, switch, delete or leave it, with what
 * is editable decided by the account's role in that house. initView reads houseOccupantId from
 * UserSession, then initData calls getDetail, whose 200 response goes to bindDetail. bindDetail
 * fills the header views, stores accountRole, templateId, currentHouseId and homeDetail, and
 * applies the role rules through applyRolePermissions. OnClick opens child screens with homeDetail
 * bundled under "homeDetailBean", and onActivityResult turns their results into house-info
 * updates, a reload, or closing the screen. Every network call goes through detailViewModel, so
 * initViewModel has to run before getDetail.
 */
package com.priralia.onlink.view.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.ChangeHouseInfoBean;
import com.priralia.onlink.bean.HomeDetailBean;
import com.priralia.onlink.bean.json.ChangeHouseInfoJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.http.Callback;
import app.ui.mine.callback.HomeNameCallback;
import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.ImageLoader;
import app.base.util.StringUtils;
import app.base.util.UserSession;
import app.viewmodel.HouseViewModel;
import app.base.vm.ViewModelHelper;
import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * 我的房屋
 */
public class HomeDetailAc extends BaseAc {
    @BindView(R.id.title_center_tv)
    public TextView title_center_tv;
    @BindView(R.id.title_right_tv)
    public TextView title_right_tv;

    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;

    @BindView(R.id.detail_bg)
    public ImageView detail_bg;
    @BindView(R.id.detail_address)
    public TextView detail_address;
    @BindView(R.id.people_num)
    public TextView people_num;
    @BindView(R.id.home_name)
    public TextView home_name;
    @BindView(R.id.home_name_iv)
    public ImageView home_name_iv;
    @BindView(R.id.choose_bg)
    public ImageView choose_bg;
    @BindView(R.id.home_address_ll)
    public LinearLayout home_address_ll;
    @BindView(R.id.home_member_rl)
    public RelativeLayout home_member_rl;

    @BindView(R.id.room_manage_rl)
    public RelativeLayout room_manage_rl;
    @BindView(R.id.device_manage_rl)
    public RelativeLayout device_manage_rl;
    @BindView(R.id.make_over_rl)
    public RelativeLayout make_over_rl;

    @BindView(R.id.delete_btn)
    public TextView delete_btn;

    /**
     * Request code for SetSystemIconAc; onActivityResult needs both this and result code 100
     * before it applies the picked picture. The address and transfer screens use the literal codes
     * 102 and 103 instead of fields.
     */
    public int iconRequestCode = 100;
    /**
     * Request code for HomeListAc, whose result switches this screen to another house by replacing
     * houseOccupantId and houseId.
     */
    public int houseListRequestCode = 101;
    public HouseViewModel detailViewModel;
    /**
     * Starts as an empty bean so OnClick always has something to bundle; bindDetail replaces it
     * with the loaded detail, and showDeleteConfirm reads the house name from it.
     */
    public HomeDetailBean homeDetail = new HomeDetailBean();
    /**
     * accountRole, currentHouseId and templateId are set only by bindDetail; houseOccupantId comes
     * from UserSession in initView and is replaced when another house is picked in HomeListAc.
     */
    public String houseOccupantId, accountRole, currentHouseId, templateId;
    /**
     * Last address returned by ChooseAddressAc, used only to build the update request in
     * onActivityResult.
     */
    public String province, city, district, addressStr;
    public PoiDetailInfo poiSearchInfo;

    @OnClick({R.id.back_ll, R.id.title_right_tv, R.id.home_address_ll, R.id.home_member_rl,
            R.id.make_over_rl, R.id.device_manage_rl, R.id.room_manage_rl, R.id.choose_bg,
            R.id.home_name, R.id.home_name_iv, R.id.delete_btn, R.id.detail_bg})
    public void OnClick(View view) {
        // A new bundle is built for each click, so it carries the homeDetail current at tap time
        // and extras added in one case never reach another screen.
        Bundle bundleIntent = new Bundle();
        bundleIntent.putParcelable("homeDetailBean", homeDetail);
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.title_right_tv:
                ActivityNavigator.startForResult(HomeDetailAc.this, HomeListAc.class, bundleIntent, houseListRequestCode);
                break;
            case R.id.home_address_ll:
                ActivityNavigator.startForResult(HomeDetailAc.this, ChooseAddressAc.class, bundleIntent, 102);
                break;
            case R.id.home_member_rl:
                ActivityNavigator.startWithBundle(HomeDetailAc.this, HomeMemberAc.class, bundleIntent);
                break;
            case R.id.make_over_rl:
                ActivityNavigator.startForResult(HomeDetailAc.this, MakeOverHomeAc.class, bundleIntent, 103);
                break;
            case R.id.device_manage_rl:
                ActivityNavigator.startWithBundle(HomeDetailAc.this, DeviceManageAc.class, bundleIntent);
                break;
            case R.id.room_manage_rl:
                // Only the room screen gets templateId, which stays null until bindDetail has run.
                bundleIntent.putString("templateId", templateId);
                ActivityNavigator.startWithBundle(HomeDetailAc.this, RoomManageAc.class, bundleIntent);
                break;
            case R.id.choose_bg:
            // The picture and its chooser icon open the same picker; the "HousePic" type goes to
            // SetSystemIconAc and the result comes back under iconRequestCode.
            case R.id.detail_bg:
                bundleIntent.putString("iconType", "HousePic");
                ActivityNavigator.startForResult(HomeDetailAc.this, SetSystemIconAc.class, bundleIntent, iconRequestCode);
                break;
            case R.id.home_name:
            case R.id.home_name_iv:
                showRenameDialog();
                break;
            case R.id.delete_btn:
                // accountRole stays null until bindDetail runs, so taps on delete before the first
                // successful load are ignored here.
                if (accountRole == null) {
                    break;
                }
                // Only "Owner" deletes the house; any other loaded role leaves it instead. User
                // and Observer never reach this because applyRolePermissions hides the button for
                // them, so in practice the else path serves Admin.
                if (accountRole.equals("Owner")) {
                    showDeleteConfirm(true);
                } else {
                    showDeleteConfirm(false);
                }
                break;
        }
    }

    @Override
    public void initData() {
        // The first load passes false because no pull-to-refresh animation is running; only the
        // swipe listener passes true.
        getDetail(false);
        refresh.setOnRefreshListener(refreshLayout -> {
            getDetail(true);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_home_detail;
    }

    @Override
    public void initView() {
        // Must be read before the first getDetail in initData, which sends it along with houseId.
        houseOccupantId = UserSession.getInstance().getString("houseOccupantId");
        title_center_tv.setText(R.string.home_home_detail);
        title_right_tv.setText(R.string.home_switch_house);
        title_right_tv.setTextColor(getColor(R.color.efColor));
        title_right_tv.setVisibility(View.VISIBLE);

        refresh.setRefreshHeader(new ClassicsHeader(HomeDetailAc.this));
        refresh.setEnableRefresh(true);
        // Load-more is switched off, so the layout only offers pull-down refresh.
        refresh.setEnableLoadMore(false);
    }

    @Override
    public ViewModel initViewModel() {
        detailViewModel = ViewModelHelper.getActivityViewModel(HomeDetailAc.this, HouseViewModel.class);
        return detailViewModel;
    }

    /**
     * Loads the detail for houseId and houseOccupantId and hands it to bindDetail only when the
     * response code is 200. When isShowRefresh is true the refresh header is closed on both paths:
     * marked successful on any response, even a non-200 one, and failed on error. Otherwise an
     * error leaves the current views unchanged and shows no message.
     */
    public final void getDetail(boolean isShowRefresh) {
        detailViewModel.getOccupantDetail(new Callback<BaseDataBean<HomeDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeDetailBean> homeDetailBeanBaseDataBean) {
                if (isShowRefresh) {
                    refresh.finishRefresh(true);
                }
                if (homeDetailBeanBaseDataBean.getCode() == 200) {
                    bindDetail(homeDetailBeanBaseDataBean.getData());
                }
            }

            @Override
            public void onError(Throwable t) {
                if (isShowRefresh) {
                    refresh.finishRefresh(false);
                }
            }
        }, houseId, houseOccupantId);
    }

    /**
     * 删除或退出房屋
     */
    public final void deleteOrLeaveHouse(boolean isOwner) {
        // Owners delete the house and everyone else quits it; both requests use currentHouseId
        // from the last bindDetail. Only a 200 response shows a toast and closes the screen;
        // errors and other codes leave the user here with no message.
        if (isOwner) {
            detailViewModel.deleteHouse(new Callback<BaseDataBean<String>>() {
                @Override
                public void onSuccess(BaseDataBean<String> stringBaseDataBean) {
                    if (stringBaseDataBean.getCode() == 200) {
                        // The "RefreshHouse" event is posted across processes only when
                        // currentHouseId equals houseId.
                        if (currentHouseId.equals(houseId)) {
                            LiveEventBus.get("RefreshHouse").postAcrossProcess(true);
                        }
                        CustomToast.showText(context, getString(R.string.deletion_application_successful));
                        finish();
                    }
                }

                @Override
                public void onError(Throwable t) {

                }
            }, currentHouseId);
        } else {
            detailViewModel.quitHouse(new Callback<BaseDataBean<String>>() {
                @Override
                public void onSuccess(BaseDataBean<String> stringBaseDataBean) {
                    if (stringBaseDataBean.getCode() == 200) {
                        CustomToast.showText(context, getString(R.string.quit_home_successful));
                        finish();
                    }
                }

                @Override
                public void onError(Throwable t) {

                }
            }, currentHouseId);
        }
    }

    /**
     * Sends a partial update for houseId and only shows a toast on 200. It does not reload the
     * detail, so the caller must already have updated the affected views, as the picture branch of
     * onActivityResult does.
     */
    private void changeHouseInfo(ChangeHouseInfoJson param) {
        detailViewModel.updateHouseInfo(new Callback<BaseDataBean<ChangeHouseInfoBean>>() {
            @Override
            public void onSuccess(BaseDataBean<ChangeHouseInfoBean> changeHouseInfoBeanBaseDataBean) {
                if (changeHouseInfoBeanBaseDataBean.getCode() == 200) {
                    CustomToast.showText(context, getString(R.string.module_save_success));
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        }, houseId, param);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs result code 100 from the child screen; a cancelled child (result 0)
        // falls through and changes nothing.
        if (resultCode == 100 && requestCode == iconRequestCode) {
            String iconUrl = data.getStringExtra("iconUrl");
            // The picked picture is shown at once, before the update request finishes, and stays
            // shown even if that request fails.
            com.bumptech.glide.Glide.with(context)
                    .load(iconUrl)
                    .into(detail_bg);
            ChangeHouseInfoJson param = new ChangeHouseInfoJson();
            param.setPic(iconUrl);
            changeHouseInfo(param);
        } else if (resultCode == 100 && requestCode == houseListRequestCode) {
            // Both ids are replaced before the reload, so the reload and every later request
            // target the newly chosen house.
            houseOccupantId = data.getStringExtra("occupantId");
            houseId = data.getStringExtra("houseId");
            getDetail(false);
        } else if (resultCode == 100 && requestCode == 102) {
            ChangeHouseInfoJson param = new ChangeHouseInfoJson();
            province = data.getStringExtra("provinceCode");
            city = data.getStringExtra("cityCode");
            district = data.getStringExtra("countyCode");
            addressStr = data.getStringExtra("address");
            poiSearchInfo = data.getParcelableExtra("poiDetailInfo");
            // The address text is updated locally right away; a successful update then reloads the
            // detail so bindDetail redraws everything from the server's data.
            detail_address.setText(addressStr);
            // Only non-empty values are copied into the request; for example, a result with an
            // empty cityCode leaves city unset while province and district still go out.
            if (StringUtils.isNotEmpty(province)) {
                param.setProvince(province);
            }
            if (StringUtils.isNotEmpty(city)) {
                param.setCity(city);
            }
            if (StringUtils.isNotEmpty(district)) {
                param.setDistrict(district);
            }
            if (StringUtils.isNotEmpty(addressStr)) {
                param.setAddress(addressStr);
            }

            // Coordinates are sent only when ChooseAddressAc returned a POI; otherwise the update
            // carries no lng or lat.
            if (poiSearchInfo != null) {
                param.setLng(poiSearchInfo.getLocation().longitude);
                param.setLat(poiSearchInfo.getLocation().latitude);
            }
            // Country is sent as "cn" whatever address was picked.
            param.setCountry("cn");

            detailViewModel.updateHouseInfo(new Callback<BaseDataBean<ChangeHouseInfoBean>>() {
                @Override
                public void onSuccess(BaseDataBean<ChangeHouseInfoBean> bean) {
                    if (bean.getCode() == 200) {
                        getDetail(false);
                    }
                }

                @Override
                public void onError(Throwable t) {

                }
            }, houseId, param);
        } else if (resultCode == 100 && requestCode == 103) {
            // After a transfer through MakeOverHomeAc the screen closes instead of reloading.
            finish();
        }
    }

    /**
     * Copies one loaded detail into the views and fields. Role rules are applied first, straight
     * from the new value, and homeDetail is replaced last; after this call accountRole, templateId
     * and currentHouseId are ready for OnClick and deleteOrLeaveHouse.
     */
    public final void bindDetail(HomeDetailBean datas) {
        applyRolePermissions(datas.getAccountRole());
        accountRole = datas.getAccountRole();
        templateId = datas.getHouse().getTemplateId();
        ImageLoader.loadRound(context, datas.getHouse().getPic(), 8, detail_bg);
        detail_address.setText(datas.getHouse().getAddress());
        // The count is shown with a unit string appended, for example 3 followed by the
        // people_unit text.
        people_num.setText(datas.getHouse().getOccupantTotal() + getString(R.string.people_unit));
        home_name.setText(datas.getHouse().getName());
        currentHouseId = datas.getHouseId();
        homeDetail = datas;
    }

    /**
     * Each known role first sets the shared editable and management state, then adjusts single
     * views. Admin calls setManageVisibility(VISIBLE) before hiding make_over_rl, so that order
     * must stay or the transfer row would show again. User and Observer keep the old delete_btn
     * text because the button is hidden, and a role matching no case leaves every view as it was.
     */
    public final void applyRolePermissions(String accountRole) {
        switch (accountRole) {
            case "Owner":
                delete_btn.setText(R.string.delete);
                setEditableState(true);
                setManageVisibility(View.VISIBLE);
                break;
            case "Admin":
                delete_btn.setText(R.string.leave);
                setEditableState(true);
                setManageVisibility(View.VISIBLE);
                make_over_rl.setVisibility(View.GONE);
                break;
            case "User":
            case "Observer":
                setEditableState(false);
                setManageVisibility(View.GONE);
                break;
        }
    }

    /** 设置是否可编辑 */
    public final void setEditableState(boolean editable) {
        // Disabled views deliver no clicks, so for read-only roles this blocks renaming, choosing
        // a picture through choose_bg, editing the address and opening the member list.
        home_name.setEnabled(editable);
        home_name_iv.setEnabled(editable);
        choose_bg.setEnabled(editable);
        home_address_ll.setEnabled(editable);
        home_member_rl.setEnabled(editable);
    }

    /** 设置管理区域 visibility */
    public final void setManageVisibility(int visibility) {
        // delete_btn is hidden together with the management rows, which is why OnClick gets no
        // delete tap from User or Observer.
        room_manage_rl.setVisibility(visibility);
        device_manage_rl.setVisibility(visibility);
        make_over_rl.setVisibility(visibility);
        delete_btn.setVisibility(visibility);
    }

    /**
     * Builds a centered confirm dialog whose title and hint depend on isOwner, with the house name
     * from homeDetail formatted into the title.
     */
    public void showDeleteConfirm(boolean isOwner) {
        final Dialog dialog = new Dialog(this, R.style.CustomDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.sysset_view_dialog_general, null);
        dialog.setContentView(view);

        TextView title = view.findViewById(R.id.dialog_title);
        TextView content = view.findViewById(R.id.dialog_hint);
        TextView cancel = view.findViewById(R.id.cancel_tv);
        TextView ok = view.findViewById(R.id.ok_tv);

        if (isOwner) {
            title.setText(String.format(getString(R.string.delete_home_title), homeDetail.getHouse().getName()));
            content.setHint(R.string.delete_home_content);
        } else {
            title.setText(String.format(getString(R.string.leave_home_title), homeDetail.getHouse().getName()));
            content.setHint(R.string.leave_home_content);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setBackgroundAlpha(1.0f);
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request starts before the dialog closes; the activity itself finishes only
                // if the server answers 200.
                deleteOrLeaveHouse(isOwner);
                dialog.dismiss();
                setBackgroundAlpha(1.0f);
            }
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);

        // Touching outside does not close it, so only the two buttons end the dialog, and both
        // reset the background alpha.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Opens a centered rename dialog prefilled with the name currently shown in home_name.
     */
    public void showRenameDialog() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialogStyle);

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.sysset_view_dialog_rename, null);
        dialog.setContentView(view);

        TextView title = view.findViewById(R.id.living_room_title);
        EditText childRoom = view.findViewById(R.id.et_child_room);
        TextView cancel = view.findViewById(R.id.cancel_tv);
        TextView ok = view.findViewById(R.id.ok_tv);

        title.setText(R.string.home_home_detail_renamehome);
        childRoom.setHint(R.string.roommanager_room_call);
        if (StringUtils.isNotEmpty(home_name.getText().toString())) {
            childRoom.setText(home_name.getText().toString());
            // Puts the cursor after the prefilled text, for example at 6 for a six-character name.
            childRoom.setSelection(home_name.getText().length());
        }
        ok.setText(R.string.modify);
        ok.setTextColor(getColor(R.color.popup_text_spe));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setBackgroundAlpha(1.0f);
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry shows a toast and returns before dismiss, so the dialog stays
                // open for another try.
                if (StringUtils.isEmpty(childRoom.getText().toString())) {
                    CustomToast.showTextResId(HomeDetailAc.this, R.string.roommanager_room_call_not_null);
                    return;
                }
                ChangeHouseInfoJson param = new ChangeHouseInfoJson();
                param.setName(childRoom.getText().toString());
                // The update goes to houseId and its result is handled by HomeNameCallback, which
                // is given the EditText; this method itself does not change home_name.
                detailViewModel.updateHouseInfo(new HomeNameCallback(HomeDetailAc.this, childRoom), houseId, param);
                dialog.dismiss();
                setBackgroundAlpha(1.0f);
            }
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
