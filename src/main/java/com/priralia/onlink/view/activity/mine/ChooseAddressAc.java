/*
 * Address editing screen that collects a province, city and county through a three-level picker
 * filled from a bundled JSON asset, plus a free-text street address. initView reads any house
 * passed in the intent and then builds the picker; the picker's selections go to
 * applyAreaSelection, which stores the three codes. The location row asks for location permissions
 * and then opens LocationAc for a result. A returned place is used to preselect the picker by name
 * and to fill the address box. The confirm button returns the codes, the address text and the
 * place with result code 100.
 */
package com.priralia.onlink.view.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.res.AssetManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.City;
import com.priralia.onlink.bean.HomeDetailBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.base.util.ActivityNavigator;
import app.base.util.CustomToast;
import app.base.util.StringUtils;
import app.viewmodel.HouseViewModel;
import app.base.vm.ViewModelHelper;
import app.dialog.picker.LinkageItem;
import app.dialog.picker.LinkagePickerDialog;

import com.hjq.permissions.XXPermissions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ChooseAddressAc extends BaseAc {
    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.right_tv)
    public TextView right_tv;
    @BindView(R.id.address)
    public EditText address_edit;
    @BindView(R.id.province_tv)
    public TextView province_tv;

    public HouseViewModel viewModel;
    //三级联动选择弹窗
    public LinkagePickerDialog addressPicker;
    /**
     * These codes are filled by applyAreaSelection from the picker: index 0 sets the province, 1
     * the city and 2 the county. All three must be non-empty before confirm returns a result.
     */
    public String provinceCode;
    public String cityCode;
    public String countyCode;
    public HomeDetailBean homeDetail;

    //百度输出位置详情对象
    public PoiDetailInfo poiDetailInfo;
    /**
     * When non-empty at initPicker time, this text overrides the address box, including any
     * address taken from homeDetail.
     */
    public String addressText;

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this,HouseViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_address;
    }


    @Override
    public void initData() {

    }

    @OnClick({R.id.back_iv,R.id.area_ll,R.id.right_tv,R.id.location_ll})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.area_ll:
                // addressPicker is created in initPicker, which runs from initView.
                addressPicker.show();
                break;
            case R.id.location_ll:
                //申请定位权限
                final XXPermissions permissionHelper = XXPermissions.with(this);
                permissionHelper.permission(Manifest.permission.ACCESS_FINE_LOCATION);
                permissionHelper.permission(Manifest.permission.ACCESS_COARSE_LOCATION);
                permissionHelper.request(new com.hjq.permissions.OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> grantedPermissions, boolean isAll) {
                        // LocationAc opens only when every requested permission was granted; a
                        // partial grant does nothing here.
                        if (isAll) {
                            ActivityNavigator.startForResultCode(ChooseAddressAc.this,LocationAc.class, 100);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean alwaysDenied) {
                        // A permanent denial shows a toast and jumps to the system permission
                        // settings; a one-time denial only shows a toast.
                        if (alwaysDenied) {
                            CustomToast.showText(ChooseAddressAc.this.context, getString(R.string.no_permission_camera));
                            /*一键打开权限设置界面*/
                            XXPermissions.startPermissionActivity(ChooseAddressAc.this, deniedPermissions);
                        } else {
                            CustomToast.showText(ChooseAddressAc.this.context, getString(R.string.no_permission_camera_give));
                        }
                    }
                });
                break;
            case R.id.right_tv:
                if(StringUtils.isEmpty(provinceCode)||StringUtils.isEmpty(cityCode)||StringUtils.isEmpty(countyCode)){
                    CustomToast.showText(context,getString(R.string.choose_address)+"!");
                }else{
                    // Once the area is complete, an empty street address also blocks the result;
                    // the early return skips the break, which has the same effect here.
                    if(StringUtils.isEmpty(address_edit.getText().toString())){
                        CustomToast.showText(context,getString(R.string.address_is_empty));
                        return;
                    }
                    Intent intent=new Intent();
                    intent.putExtra("provinceCode",provinceCode);
                    intent.putExtra("cityCode",cityCode);
                    intent.putExtra("countyCode",countyCode);
                    intent.putExtra("address",address_edit.getText().toString());
                    // The place from LocationAc is passed back as well; it stays null if no
                    // location was chosen.
                    intent.putExtra("poiDetailInfo",poiDetailInfo);
                    setResult(100,intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void initView() {
        // A house passed under "homeDetailBean" is later used by initPicker to prefill the picker
        // and the address box.
        homeDetail=getIntent().getParcelableExtra("homeDetailBean");

        center_tv.setText(R.string.update_address);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText(R.string.confirm);
        // initPicker must run after homeDetail is read, since it uses that house for the prefill.
        initPicker();
    }

    /**
     * 读取json
     **/
    public final List<LinkageItem> loadAreaList() {
        String json = readAssetText("areaJson.json");
        Gson gson = new Gson();
        // Gson parses the asset as a list of City objects, which are then treated as LinkageItem
        // entries for the picker.
        List<LinkageItem> codeAreaList = gson.fromJson(json, new TypeToken<ArrayList<City>>() {
        }.getType());
        List<LinkageItem> demoAreaList = new ArrayList<>();
        demoAreaList.addAll(codeAreaList);
        return demoAreaList;
    }

    public String readAssetText(String assetsName) {
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager am = getAssets();
            BufferedReader br = new BufferedReader(
                    new InputStreamReader(am.open(assetsName)));

            String s;
            // readLine strips line breaks, so the lines are joined without separators; that is
            // harmless for JSON. If the open or a read fails, the exception is printed and only
            // the text read so far is returned, which may be empty.
            while ((s = br.readLine()) != null) {
                sb.append(s);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }


    /**
     * 初始化地址选择弹窗
     */
    public final void initPicker() {
        // 3 is the depth of the picker: province, city and county.
        LinkagePickerDialog.Builder builder = new LinkagePickerDialog.Builder(this, 3);
        builder.setItems(loadAreaList());
        builder.setListener(new LinkagePickerDialog.Listener() {
            @Override
            public void onSelected(LinkageItem... items) {
                applyAreaSelection(items);
            }
        });
        addressPicker = builder.build();
        if(homeDetail!=null){
            //存在房屋数据则进行回显
            address_edit.setText(homeDetail.getHouse().getAddress());
            // The house's stored province, city and district ids select the matching node at each
            // level.
            addressPicker.selectRootById(homeDetail.getHouse().getProvince());
            addressPicker.selectSecondById(homeDetail.getHouse().getCity());
            addressPicker.selectThirdById(homeDetail.getHouse().getDistrict());
        }
        //省市区code
        if(StringUtils.isNotEmpty(provinceCode)){
            addressPicker.selectRootById(provinceCode);
        }
        if(StringUtils.isNotEmpty(cityCode)){
            addressPicker.selectSecondById(cityCode);
        }
        if(StringUtils.isNotEmpty(countyCode)){
            addressPicker.selectThirdById(countyCode);
        }
        if(StringUtils.isNotEmpty(addressText)){
            address_edit.setText(addressText);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code, so any child result with code 100
        // takes this path.
        if(resultCode==100){
            poiDetailInfo = data.getParcelableExtra("poiDetailInfo");
            if (addressPicker != null && poiDetailInfo!=null) {
                // Selection by name uses the province, city and area names of the returned place
                // instead of codes.
                addressPicker.selectRootByName(poiDetailInfo.getProvince());
                addressPicker.selectSecondByName(poiDetailInfo.getCity());
                addressPicker.selectThirdByName(poiDetailInfo.getArea());
            }
            address_edit.setText(poiDetailInfo.getAddress());
        }
    }

    /**
     * 应用地址选择结果
     *
     * @param items 三级地址，省、市、区有序
     */
    public final void applyAreaSelection(LinkageItem... items) {
        StringBuilder areaBuilder = new StringBuilder();
        // The text starts with a space and each name adds a trailing space. For example, items
        // "A", "B", "C" give " A B C ".
        areaBuilder.append(" ");
        for (int i = 0; i < items.length; i++) {
            LinkageItem item = items[i];
            // A null item ends the walk, so a partial selection sets only the leading codes and
            // names.
            if (item == null) {
                break;
            }
            if(i==0){
                provinceCode=item.getLinkageId();
            }
            else if(i==1){
                cityCode=item.getLinkageId();
            }
           else if(i==2){
                countyCode=item.getLinkageId();
            }else{
                // An item past the third level would replace the address text with its name.
                address_edit.setText(item.getLinkageName());
            }
            areaBuilder.append(item.getLinkageName());
            areaBuilder.append(" ");
        }
        province_tv.setText(areaBuilder);
    }
}
