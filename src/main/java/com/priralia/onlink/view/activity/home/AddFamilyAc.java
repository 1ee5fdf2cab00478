/*
 * Shows a join-house application and lets the user confirm it. initView reads applyId from the
 * intent and sets up a list of floor groups, each with a nested flow-layout list of room
 * permissions. initData loads the relation dictionary and the application. showApplyInfo turns the
 * application reply into the role, expiry and relation text and the floor groups, and reads
 * houseId from it. Clicking ib_back sends applyToJoinHouse with houseId and applyId and, on code
 * 200, opens AddFamilySuccessAc.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.AddFamilyBean;
import com.priralia.onlink.bean.AddFamilyPermissionsBean;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DataDictionary;
import com.priralia.onlink.bean.OccupantApplyBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.widget.FlowLayoutManager;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.ActivityNavigator;
import app.base.util.DictManager;
import app.base.util.StringUtils;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据申请信息加入家庭
 */
public class AddFamilyAc extends BaseAc {


    @BindView(R.id.role_tv)
    public TextView role_tv;

    @BindView(R.id.relation_tv)
    public TextView relation_tv;

    @BindView(R.id.expire_time_tv)
    public TextView expire_time_tv;

    @BindView(R.id.authority_rcy)
    public RecyclerView authority_rcy;

    public FooterLoadAdapter<AddFamilyPermissionsBean> permissionsAdapter;

    /**
     * Filled from DictManager in initData. showApplyInfo looks up the application's relation value
     * here to find its display name.
     */
    public List<DataDictionary.ValuesBean> relationValues = new ArrayList<>();

    /**
     * Floor groups built by showApplyInfo, ordered by the first appearance of each floor.
     */
    public List<AddFamilyPermissionsBean> permissionGroups = new ArrayList<>();

    public SmartHomeViewModel viewModel;

    /**
     * applyId comes from the intent in initView. houseId stays null until showApplyInfo reads it
     * from the application.
     */
    public String applyId;
    public String houseId;

    @Override
    public int getLayoutId() {
        return R.layout.ac_add_family;
    }

    @Override
    public void initData() {

        relationValues = DictManager.getInstance().getList(DataDictionary.ValuesBean.class);

        // Failures are ignored, and so is a reply with a code other than 200; in both cases the
        // screen stays without application details.
        viewModel.loadOccupantApplication(new Callback<BaseDataBean<OccupantApplyBean>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSuccess(BaseDataBean<OccupantApplyBean> occupantApplyBeanBaseDataBean) {
                if (occupantApplyBeanBaseDataBean.getCode() == 200) {
                    showApplyInfo(occupantApplyBeanBaseDataBean.getData());
                }
            }
        } , applyId);
    }

    @Override
    public void initView() {
        // applyId is set only here and initData sends it in its request, so initView needs to run
        // before initData.
        applyId = getIntent().getStringExtra("applyId");

        permissionsAdapter = new FooterLoadAdapter<AddFamilyPermissionsBean>(context, R.layout.cell_add_family_permissions) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<AddFamilyPermissionsBean> list) {
                AddFamilyPermissionsBean mBean = list.get(position);

                TextView floor_name_tv = holder.getView(R.id.floor_name_tv);
                RecyclerView permissions_rcy = holder.getView(R.id.permissions_rcy);

                // A group with no permissions is hidden. Otherwise its title is the floor name of
                // its first permission, since every member has the same floor id.
                if (mBean.getPermissions() != null && mBean.getPermissions().size() > 0) {
                    holder.itemView.setVisibility(View.VISIBLE);
                    floor_name_tv.setText(mBean.getPermissions().get(0).getHouseFloorName());
                } else {
                    holder.itemView.setVisibility(View.GONE);
                }

                // Each bind creates a fresh inner adapter for the group's permissions, so recycled
                // rows never keep a previous group's rooms.
                FooterLoadAdapter<OccupantApplyBean.PermissionsBean> permissionAdapter = new FooterLoadAdapter<OccupantApplyBean.PermissionsBean>(AddFamilyAc.this.context,R.layout.cell_add_family_permission_apply) {
                    @Override
                    public void bindItems(ItemViewHolder holder, int position, List<OccupantApplyBean.PermissionsBean> list) {

                        OccupantApplyBean.PermissionsBean pBean = list.get(position);

                        if (list != null && list.size() > 0) {
                            holder.itemView.setVisibility(View.VISIBLE);
                        } else {
                            holder.itemView.setVisibility(View.GONE);
                        }

                        TextView room_name_tv = holder.getView(R.id.room_name_tv);
                        FrameLayout permission_fl = holder.getView(R.id.permission_fl);

                        room_name_tv.setText(pBean.getHouseRoomName());

                    }
                };

                // Auto-measure lets the nested RecyclerView take the height of its content inside
                // the outer row.
                FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
                flowLayoutManager.setAutoMeasureEnabled(true);
                permissions_rcy.setLayoutManager(flowLayoutManager);
                permissions_rcy.setAdapter(permissionAdapter);

                permissionAdapter.setItems(mBean.getPermissions());

            }
        };

        authority_rcy.setLayoutManager(new LinearLayoutManager(this));
        authority_rcy.setAdapter(permissionsAdapter);

    }

    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, SmartHomeViewModel.class);
        return viewModel;
    }

    @OnClick({R.id.ib_back, R.id.ea_view})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:

                // houseId comes from the loaded application, so before that reply arrives it is
                // still null here. Errors and non-200 replies leave the user on this screen.
                viewModel.applyToJoinHouse(new Callback<BaseDataBean<AddFamilyBean>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSuccess(BaseDataBean<AddFamilyBean> applyResultBean) {
                        if (applyResultBean.getCode() == 200) {
                            ActivityNavigator.startAndFinish(AddFamilyAc.this.context, AddFamilySuccessAc.class);
                        }
                    }
                }, houseId, applyId);

                break;

            case R.id.ea_view:

                finish();

                break;
        }
    }

    public final void showApplyInfo(OccupantApplyBean occupantApplyBean) {

        role_tv.setText(StringUtils.formatRole(occupantApplyBean.getAccountRole()));
        expire_time_tv.setText(occupantApplyBean.getExpiredAt());

        houseId = occupantApplyBean.getHouseId();

        // Collects each distinct floor id in order of first appearance, so floors A, B, A give [A,
        // B].
        List<String> houseFloorIds = new ArrayList<>();

        for (int i = 0; i < occupantApplyBean.getPermissions().size(); i++) {
            if (!houseFloorIds.contains(occupantApplyBean.getPermissions().get(i).getHouseFloorId())) {
                houseFloorIds.add(occupantApplyBean.getPermissions().get(i).getHouseFloorId());
            }
        }

        // Group the permissions by floor
        for (int i = 0; i < houseFloorIds.size(); i++) {

            // For each floor, a second pass picks out its permissions. With floors [A, B] and
            // permissions p0 on A, p1 on B and p2 on A, the groups are A:[p0, p2] and B:[p1]. The
            // work grows with floors times permissions.
            List<OccupantApplyBean.PermissionsBean> permissionsArray = new ArrayList<>();

            for (int j = 0; j < occupantApplyBean.getPermissions().size(); j++) {
                if (houseFloorIds.get(i).equals(occupantApplyBean.getPermissions().get(j).getHouseFloorId())) {
                    permissionsArray.add(occupantApplyBean.getPermissions().get(j));
                }
            }

            AddFamilyPermissionsBean addFamilyPermissionsBean = new AddFamilyPermissionsBean(houseFloorIds.get(i), permissionsArray);
            permissionGroups.add(addFamilyPermissionsBean);
        }

        // The groups are handed to the adapter only after all of them are built.
        permissionsAdapter.setItems(permissionGroups);

        // Every entry whose value equals the relation sets the text, so with duplicate values the
        // last one wins. With no match, relation_tv keeps its layout text.
        for (int i = 0; i < relationValues.size(); i++) {
            if (occupantApplyBean.getRelation().equals(relationValues.get(i).getVal())) {
                relation_tv.setText(relationValues.get(i).getName());
            }
        }

    }

}
