/*
 * Shows one occupant request for a house and lets the user approve or reject it. initView reads
 * the record from the intent extra "recordsBean", hides the approve/reject bar when type is
 * "Rejected", and builds a two-level list with one row per floor, each holding a nested list of
 * that floor's rooms. initData loads the relation dictionary, from DictManager or from the server
 * when the cache is empty, then calls loadDetail. loadDetail hands a successful response to
 * bindDetail, which fills the header views and the floor list. initView must set record and
 * recordId before loadDetail or Onclick run, since both pass the record's house id and recordId to
 * the view model.
 */
package com.priralia.onlink.view.activity.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DataDictionary;
import com.priralia.onlink.bean.HomeDetailBean;
import com.priralia.onlink.bean.OccupantBean;
import com.priralia.onlink.bean.PermissionsBean;
import com.priralia.onlink.bean.json.ApprovalOccupantJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.widget.FlowLayoutManager;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.CustomToast;
import app.base.util.DictManager;
import app.base.util.StringUtils;
import app.viewmodel.HouseViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.List;

public class ExamineMemberAc extends BaseAc {
    @BindView(R.id.head_portrait)
    public ImageView head_portrait;
    @BindView(R.id.phone_tv)
    public TextView phone_tv;
    @BindView(R.id.relation_tv)
    public TextView relation_tv;
    @BindView(R.id.role_tv)
    public TextView role_tv;
    @BindView(R.id.authority_tv)
    public TextView authority_tv;
    @BindView(R.id.authority_rcy)
    public RecyclerView authority_rcy;
    public HouseViewModel viewModel;
    /**
     * Relation dictionary entries that bindDetail uses to turn the detail's relation value into a
     * display name; null or empty until the dictionary is available.
     */
    public List<DataDictionary.ValuesBean> relations;
    public OccupantBean.RecordsBean record;
    public String recordId;
    /**
     * Floor groups built by bindDetail and shown by permissionsAdapter; bindDetail appends to this
     * list without clearing it, so each call adds its groups after any earlier ones.
     */
    public List<PermissionsBean> permissions = new ArrayList<>();
    public FooterLoadAdapter<PermissionsBean> permissionsAdapter;
    @BindView(R.id.center_tv)
    public TextView center_tv;

    @BindView(R.id.agree_ll)
    public LinearLayout agree_ll;
    /**
     * Value of the intent extra "type"; only the exact value "Rejected" hides agree_ll, and null,
     * empty or any other value shows it.
     */
    public String type;
    @OnClick({R.id.back_iv,R.id.approve_tv,R.id.rejection_tv})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.approve_tv://通过
                ApprovalOccupantJson approvalOccupantJson = new ApprovalOccupantJson(
                        null,3);
                viewModel.approveOccupant(new Callback<BaseDataBean<OccupantBean>>() {
                    @Override
                    public void onSuccess(BaseDataBean<OccupantBean> responseBody) {
                        if (responseBody.getCode() == 200) {
                            CustomToast.showText(context,getString(R.string.str02));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                },record.getHouseId(), recordId, approvalOccupantJson);

                break;
            case R.id.rejection_tv://拒绝
                // Reuses the variable declared in the approve case, because all cases of a Java
                // switch share one scope.
                approvalOccupantJson = new ApprovalOccupantJson(
                        null,2);
                viewModel.approveOccupant(new Callback<BaseDataBean<OccupantBean>>() {
                    @Override
                    public void onSuccess(BaseDataBean<OccupantBean> responseBody) {
                        if (responseBody.getCode() == 200) {
                            CustomToast.showText(context,getString(R.string.Rejected));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                },record.getHouseId(), recordId, approvalOccupantJson);

                break;
        }
    }


    @Override
    public ViewModel initViewModel() {
        viewModel = ViewModelHelper.getActivityViewModel(this, HouseViewModel.class);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_examine_member;
    }

    @Override
    public void initData() {
        // Uses the cached dictionary first. Only when it is null or empty is "Relation" requested,
        // and a 200 result is both saved to DictManager and kept in relations.
        relations = DictManager.getInstance().getList(DataDictionary.ValuesBean.class);
        if (relations == null || relations.size() == 0) {
            viewModel.getDataDictionary(new Callback<BaseDataBean<DataDictionary>>() {
                @Override
                public void onSuccess(BaseDataBean<DataDictionary> responseBody) {
                    if (responseBody.getCode()==200){
                        DictManager.getInstance().saveList(responseBody.getData().getValues());
                        relations=responseBody.getData().getValues();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            }, "Relation", true);
        }
        // Starts without waiting for the dictionary request, so bindDetail can run while relations
        // is still null or empty.
        loadDetail(false);
    }

    @Override
    public void initView() {
        center_tv.setText(getString(R.string.str224));
        // record must be non-null, because recordId is read from it here and every request later
        // uses its house id.
        record = getIntent().getParcelableExtra("recordsBean");
        recordId = record.getId();
        type = getIntent().getStringExtra("type");
        if (StringUtils.isNotEmpty(type)) {
            if (type.equals("Rejected")) {
                agree_ll.setVisibility(View.GONE);
            } else {
                agree_ll.setVisibility(View.VISIBLE);
            }
        } else {
            agree_ll.setVisibility(View.VISIBLE);
        }
        // Outer adapter: one item_home row per floor group, titled with the floor name of the
        // group's first room; groups with no rooms are hidden.
        permissionsAdapter = new FooterLoadAdapter<PermissionsBean>(context, R.layout.item_home) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<PermissionsBean> datas) {
                PermissionsBean item = datas.get(position);
                TextView floorName = holder.getView(R.id.adress_best);
                RecyclerView room_rcy = holder.getView(R.id.room_rcy);
                if (item.getPermissions().size() > 0) {
                    floorName.setText(item.getPermissions().get(0).getHouseFloorName());
                }
                if (item.getPermissions()!=null&&item.getPermissions().size()>0){
                    holder.itemView.setVisibility(View.VISIBLE);
                }else {
                    holder.itemView.setVisibility(View.GONE);
                }
                // A new inner adapter is built on every bind for that floor's rooms, and each room
                // is drawn with the selected background and white text.
                FooterLoadAdapter<HomeDetailBean.PermissionsBean> adapter = new FooterLoadAdapter<HomeDetailBean.PermissionsBean>(ExamineMemberAc.this.context, R.layout.item_adress_best) {
                    @Override
                    public void bindItems(ItemViewHolder holder, int position, List<HomeDetailBean.PermissionsBean> datas) {
                        HomeDetailBean.PermissionsBean item = datas.get(position);
                        if (datas!=null&&datas.size()>0){
                            holder.itemView.setVisibility(View.VISIBLE);
                        }else {
                            holder.itemView.setVisibility(View.GONE);
                        }
                        TextView roomName = holder.getView(R.id.tv);
                        FrameLayout info_fl = holder.getView(R.id.info_fl);
                        info_fl.setBackground(getDrawable(R.drawable.selected_bg));
                        roomName.setTextColor(getColor(R.color.white));
                        roomName.setText(item.getHouseRoomName());

                    }
                };
                // Auto-measure is enabled so the nested room list measures its own height inside
                // the outer row.
                RecyclerView.LayoutManager flowLayoutManager = new FlowLayoutManager();
                flowLayoutManager.setAutoMeasureEnabled(true);
                room_rcy.setLayoutManager(flowLayoutManager);
                room_rcy.setAdapter(adapter);
                adapter.setItems(item.getPermissions());
            }
        };
        authority_rcy.setLayoutManager(new LinearLayoutManager(this));
        authority_rcy
                .setAdapter(permissionsAdapter);

    }


    /**
     * Requests the detail for the record's house id and recordId. bindDetail runs only on code
     * 200, and errors leave the views unchanged.
     */
    public final void loadDetail(boolean isLoading) {
        viewModel.getOccupantDetail(new Callback<BaseDataBean<HomeDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeDetailBean> responseBody) {
                if (responseBody.getCode() == 200) {
                    bindDetail(responseBody.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, record.getHouseId(), recordId);

    }

    /**
     * Loads the avatar cropped to a circle, sets the phone, formatted role and expiry text, then
     * regroups the flat room permission list by floor.
     */
    public final void bindDetail(HomeDetailBean item) {
        com.bumptech.glide.Glide.with(this)
                .load(item.getAccountAvatar()).circleCrop()
                .into(head_portrait);
        phone_tv.setText(item.getAccountPhone());
        role_tv.setText(StringUtils.formatRole(item.getAccountRole()));
        authority_tv.setText(item.getExpiredAt());
        // group the room permissions by floor
        List<String> floor=new ArrayList<>();
        // Collects distinct floor ids in order of first appearance. Example: rooms r1, r2, r3 on
        // floors A, B, A give floor = [A, B], and the next loop builds A:[r1, r3] and B:[r2].
        for (int i = 0; i <item.getPermissions().size(); i++) {
            if (!floor.contains(item.getPermissions().get(i).getHouseFloorId())) {
                floor.add(item.getPermissions().get(i).getHouseFloorId());
            }
        }
        for (int i = 0; i < floor.size(); i++) {
            List<HomeDetailBean.PermissionsBean> list = new ArrayList<>();
            for (int j = 0; j < item.getPermissions().size(); j++) {
                if (floor.get(i).equals(item.getPermissions().get(j).getHouseFloorId())) {
                    list.add(item.getPermissions().get(j));
                }
            }
            // Each group carries its floor id and that floor's rooms, with null as the middle
            // argument.
            permissions.add(new PermissionsBean(floor.get(i),null,list));
        }
        permissionsAdapter.setItems(permissions);
        // Skipped if relations is still null, which happens when the dictionary request has not
        // finished; when no value matches, relation_tv keeps its previous text.
        for (int i = 0; relations != null && i < relations.size(); i++) {

            if (item.getRelation().equals(relations.get(i).getVal())) {
                relation_tv.setText(relations.get(i).getName());
            }
        }
    }
}
