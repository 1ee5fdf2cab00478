/*
 * Shows one household member's detail and lets an owner edit that member's relation, role, expiry
 * date and room permissions through bottom dialogs, or remove the member. Loading is chained:
 * initData and every pull-to-refresh call loadHouses, which fetches the house's floors and rooms
 * and rebuilds floors through bindFloors, and only then calls loadDetail, whose bindDetail fills
 * the views and marks the rooms the member holds. Each edit dialog builds an OccupantJson carrying
 * only its own field and passes it to submitOccupant, which reloads the detail afterwards. The
 * room beans carry two flags: select drives the highlight on the main list, and confirm holds the
 * draft choice inside the permission dialog.
 */
package com.priralia.onlink.view.activity.mine;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.PermissionsBean;
import com.priralia.onlink.bean.json.OccupantJson;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.widget.FlowLayoutManager;
import com.loper7.date_time_picker.DateTimePicker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zyyoona7.picker.OptionsPickerView;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.ui.mine.callback.MemberDetailCallback;
import app.base.util.CustomToast;
import app.base.util.DateUtils;
import app.base.util.DictManager;
import app.base.util.StringUtils;
import app.viewmodel.HouseViewModel;
import app.base.vm.ViewModelHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 家庭成员详情
 */
public class MemberDetailAc extends BaseAc {

    @BindView(R.id.authority_rcy)
    public RecyclerView authority_rcy;
    @BindView(R.id.delete_tv)
    public TextView delete_tv;
    @BindView(R.id.control_set)
    public ImageView control_set;
    @BindView(R.id.title_center_tv)
    public TextView title_center_tv;
    @BindView(R.id.detail_refresh)
    public SmartRefreshLayout detail_refresh;
    @BindView(R.id.head_portrait)
    public ImageView head_portrait;
    @BindView(R.id.phone_tv)
    public TextView phone_tv;
    @BindView(R.id.user_name_tv)
    public TextView user_name_tv;
    @BindView(R.id.role_tv)
    public TextView role_tv;
    @BindView(R.id.relation_tv)
    public TextView relation_tv;
    @BindView(R.id.relation_ll)
    public LinearLayout relation_ll;
    @BindView(R.id.relation_iv)
    public ImageView relation_iv;
    @BindView(R.id.role_iv)
    public ImageView role_iv;
    @BindView(R.id.change_iv)
    public ImageView change_iv;
    @BindView(R.id.role_ll)
    public LinearLayout role_ll;
    @BindView(R.id.type_tv)
    public TextView type_tv;
    @BindView(R.id.family_tv)
    public TextView family_tv;
    @BindView(R.id.expire_time_tv)
    public TextView expire_time_tv;
    @BindView(R.id.create_time_tv)
    public TextView create_time_tv;
    @BindView(R.id.join_time_tv)
    public TextView join_time_tv;
    @BindView(R.id.expire_date_ll)
    public LinearLayout expire_date_ll;
    @BindView(R.id.change_authority_tv)
    public TextView change_authority_tv;
    public HouseViewModel viewModel;
    //楼层数据
    public List<PermissionsBean> floors = new ArrayList<>();
    /**
     * Outer list adapter showing one row per floor, each row holding its own flow-laid list of
     * rooms; its items are the floors list rebuilt by bindFloors and re-marked by bindDetail.
     */
    public FooterLoadAdapter<PermissionsBean> floorAdapter;
    /**
     * Record passed in through the intent; its house id keys the structure request, and its role,
     * id and level are compared against the loaded member in bindDetail to decide what can be
     * edited or deleted.
     */
    public HomeDetailBean homeDetail;
    /**
     * Together with houseId, keys the detail, edit and delete requests for the member shown here.
     */
    public String occupantId;
    public String houseId;
    /**
     * Recreated each time the permission dialog opens and given floorAdapter's items, so the
     * dialog edits the confirm flags of those room beans.
     */
    public FooterLoadAdapter<PermissionsBean> confirmAdapter;
    /**
     * Relation dictionary entries; bindDetail uses them to turn the member's relation value into a
     * display name, and the relation dialog offers them as choices.
     */
    public List<DataDictionary.ValuesBean> relationOptions = new ArrayList<>();

    /**
     * Passed unchanged to setDisplayType of the expiry date picker.
     */
    public int[] displayType = {0, 1, 2};

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_details;
    }

    /**
     * Reads the three intent extras and wires the floor list; bindItems below builds a new room
     * adapter for each floor row every time that row is bound.
     */
    @Override
    public void initView() {
        homeDetail = getIntent().getParcelableExtra("homeDetailBean");
        occupantId = getIntent().getStringExtra("occupantsId");
        houseId = getIntent().getStringExtra("houseId");
        title_center_tv.setText(R.string.member_details);
        control_set.setVisibility(View.GONE);
        floorAdapter = new FooterLoadAdapter<PermissionsBean>(context, R.layout.item_custom_hulah) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<PermissionsBean> datas) {
                PermissionsBean floor = datas.get(position);
                TextView floor_name_item = holder.getView(R.id.floor_name_item);
                RecyclerView room_name_rcy = holder.getView(R.id.room_name_rcy);
                floor_name_item.setText(floor.getFloorName());
                //房间
                FooterLoadAdapter<HomeDetailBean.PermissionsBean> adapter = new FooterLoadAdapter<HomeDetailBean.PermissionsBean>(MemberDetailAc.this.context, R.layout.item_custom_tv) {
                    @Override
                    public void bindItems(ItemViewHolder holder, int position, List<HomeDetailBean.PermissionsBean> datas) {
                        HomeDetailBean.PermissionsBean info = datas.get(position);
                        if (datas!=null&&datas.size()>0){
                            holder.itemView.setVisibility(View.VISIBLE);
                        }else {
                            holder.itemView.setVisibility(View.GONE);
                        }
                        TextView room_name = holder.getView(R.id.room_name);
                        FrameLayout room_ll = holder.getView(R.id.room_ll);
                        // isSelect is set by bindDetail from the member's permissions, so only
                        // rooms the member already holds are drawn with the selected background.
                        if (info.isSelect()){
                            room_name.setTextColor(Color.WHITE);
                            room_ll.setBackground(MemberDetailAc.this.getDrawable(R.drawable.room_select_t));
                        }else {
                            room_name.setTextColor(MemberDetailAc.this.getColor(R.color.black_title));
                            room_ll.setBackground(MemberDetailAc.this.getDrawable(R.drawable.room_did));
                        }
                        room_name.setText(info.getHouseRoomName());

                    }
                };
                // A flow layout lets room chips wrap across lines; auto-measure lets the nested
                // list size itself inside the outer row.
                RecyclerView.LayoutManager lp = new FlowLayoutManager();
                lp.setAutoMeasureEnabled(true);
                room_name_rcy.setLayoutManager(lp);
                room_name_rcy.setAdapter(adapter);
                adapter.setItems(floor.getPermissions());
            }
        };
        authority_rcy.setLayoutManager(new LinearLayoutManager(this));
        authority_rcy.setAdapter(floorAdapter);
        // Pull-to-refresh is on and load-more is off; a pull calls loadHouses(true), and
        // loadDetail then finishes the refresh animation.
        detail_refresh.setRefreshHeader(new com.scwang.smart.refresh.header.ClassicsHeader(this));
        detail_refresh.setEnableRefresh(true);
        detail_refresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // The relation dictionary is read from the DictManager cache first; only when the cache is
        // empty is it fetched under the "Relation" key and saved back, so later screens reuse it.
        relationOptions = DictManager.getInstance().getList(DataDictionary.ValuesBean.class);
        if (relationOptions.size() == 0) {
            viewModel.getDataDictionary(new Callback<BaseDataBean<DataDictionary>>() {
                @Override
                public void onSuccess(BaseDataBean<DataDictionary> data) {
                    if (data.getCode() == 200) {
                        // If this answer arrives after bindDetail has already run, relation_tv
                        // keeps the raw relation value until the detail is loaded again.
                        DictManager.getInstance().saveList(data.getData().getValues());
                        relationOptions = data.getData().getValues();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            }, "Relation", true);
        }
        // The first load passes false because no refresh animation is running that would need
        // finishing.
        loadHouses(false);
        detail_refresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
                loadHouses(true);
            }
        });
    }

    @Override
    public ViewModel initViewModel() {
        // The view model is scoped to this activity; viewModel is assigned only here and every
        // request in this class goes through it.
        viewModel = ViewModelHelper.getActivityViewModel(this, HouseViewModel.class);
        return viewModel;
    }

    /**
     * One handler for all bound clicks, dispatched on the view id; the edit rows it opens are
     * enabled or disabled by bindDetail.
     */
    @OnClick({R.id.back_iv, R.id.delete_tv, R.id.change_authority_tv, R.id.expire_date_ll,R.id.relation_ll, R.id.role_ll})
    public void Onclick(View view) {
        int id = view.getId();
        if (id == R.id.back_iv) {
            finish();
        }else if (id == R.id.delete_tv) {
            //删除成员
            com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(context);
            builder.dismissOnBackPressed(true);
            builder.dismissOnTouchOutside(true);
            builder.autoDismiss(true);
            // The prompt names the member using the text bindDetail put into user_name_tv;
            // confirming sends the delete for houseId and occupantId, and the answer goes to a
            // MemberDetailCallback built with this activity.
            builder.asConfirm(getString(R.string.remove), String.format(getString(R.string.are_you_sure_remove_member), user_name_tv.getText().toString()
            ), getString(R.string.cancel), getString(R.string.confirm), () -> viewModel.deleteOccupant(new MemberDetailCallback(this), houseId, occupantId), null, false).show();
        }else if (id == R.id.change_authority_tv) {
            //修改权限
            showAuthorityDialog();
        }else if (id == R.id.relation_ll) {
            //关系
            showRelationDialog();
        }else if (id == R.id.role_ll) {
            //角色
            showRoleDialog();
        }else if (id == R.id.expire_date_ll) {
            //过期日期
            showExpireDialog();
        }
    }


    /**
     * Draft relation choice; relationValue is the dictionary value that the confirm button sends.
     */
    public String relationValue;
    public String relationName;
    /**
     * 显示关系的弹窗
     */
    public final void showRelationDialog() {
        // Builds a bottom-anchored, full-width dialog with a single-column picker of relation
        // entries.
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_custom_family, null);
        dialog.setContentView(view);
        TextView title_tv = view.findViewById(R.id.title_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        title_tv.setText(R.string.relationship);
        // The cache is read again here, so entries saved after initData's fetch are picked up.
        relationOptions = DictManager.getInstance().getList(DataDictionary.ValuesBean.class);
        OptionsPickerView pickerView = view.findViewById(R.id.opv_position_simple);
        pickerView.setVisibleItems(5);
        pickerView.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        pickerView.setNormalItemTextColor(Color.parseColor("#808080"));
        pickerView.setResetSelectedPosition(true);
        pickerView.setDrawSelectedRect(true);
        pickerView.setTextSize(16.0f, true);
        pickerView.setLineSpacing(20.0f, true);
        pickerView.setDividerCap(Paint.Cap.ROUND);
        //加载数据
        if (relationOptions.size() == 0) {
            viewModel.getDataDictionary(new Callback<BaseDataBean<DataDictionary>>() {
                @Override
                public void onSuccess(BaseDataBean<DataDictionary> data) {
                    if (data.getCode() == 200) {
                        DictManager.getInstance().saveList(data.getData().getValues());
                        relationOptions = data.getData().getValues();
                        pickerView.setData(relationOptions);
                        if (relationOptions.size() > 0) {
                            relationValue = relationOptions.get(0).getVal();
                            relationName = relationOptions.get(0).getName();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            }, "Relation", true);
        } else {
            pickerView.setData(relationOptions);
            if (relationOptions.size() > 0) {
                relationValue = relationOptions.get(0).getVal();
                relationName = relationOptions.get(0).getName();
            }
        }

        // Scrolling the picker updates the draft; a null item is ignored so the previous choice
        // stays.
        pickerView.setOnOptionsSelectedListener((com.zyyoona7.picker.listener.OnOptionsSelectedListener<DataDictionary.ValuesBean>) (options1, item, options2, item2, options3, item3) -> {
            if (item == null) {
                return;
            }
            relationValue = item.getVal();
            relationName = item.getName();
        });

        cancel_tv.setOnClickListener(v -> {
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        // Only the relation field is filled; relation_tv is not set here but is refreshed by the
        // detail reload inside submitOccupant.
        confirm_tv.setOnClickListener(v -> {
            OccupantJson json = new OccupantJson();
            json.setRelation(relationValue);
            submitOccupant(json);
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });

        //真正显示的view为decorview
        Window window = dialog.getWindow();
        // 设置弹窗底部 且宽度填充
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Touches outside are ignored, so only the cancel or confirm buttons close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Draft role choice; roleValue is the fixed code sent to the server and roleName the localized
     * label shown on confirm.
     */
    public String roleValue;
    public String roleName;

    /**
     * 显示角色的弹窗
     */
    public final void showRoleDialog() {
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_custom_family, null);
        dialog.setContentView(view);
        TextView title_tv = view.findViewById(R.id.title_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        title_tv.setText(R.string.role);
        // The picker shows localized labels, so the listener below has to map a label back to its
        // code.
        List<String> roles = Arrays.asList(getString(R.string.admin), getString(R.string.user), getString(R.string.observer));
        OptionsPickerView pickerView = view.findViewById(R.id.opv_position_simple);
        pickerView.setVisibleItems(5);
        pickerView.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        pickerView.setNormalItemTextColor(Color.parseColor("#808080"));
        pickerView.setResetSelectedPosition(true);
        pickerView.setDrawSelectedRect(true);
        pickerView.setTextSize(16.0f, true);
        pickerView.setLineSpacing(20.0f, true);
        pickerView.setData(roles);
        // Defaults match the first picker entry, so confirming without scrolling sends "Admin".
        roleValue = "Admin";
        roleName = getString(R.string.admin);
        pickerView.setOnOptionsSelectedListener((com.zyyoona7.picker.listener.OnOptionsSelectedListener<String>) (options1, item, options2, item2, options3, item3) -> {
            if (item == null) {
                return;
            }
            // Labels are compared with the current string resources; any label other than admin or
            // user falls through to "Observer".
            if (item.equals(getString(R.string.admin))) {
                roleValue = "Admin";
                roleName = getString(R.string.admin);
            } else if (item.equals(getString(R.string.user))) {
                roleValue = "User";
                roleName = getString(R.string.user);
            } else {
                roleValue = "Observer";
                roleName = getString(R.string.observer);
            }

        });
        cancel_tv.setOnClickListener(v -> {
            if (StringUtils.isEmpty(roleValue)) {
                roleValue = null;
                roleName = null;
            }
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        confirm_tv.setOnClickListener(v -> {
            OccupantJson json = new OccupantJson();
            json.setRole(roleValue);
            submitOccupant(json);
            // role_tv shows the chosen label at once; the reload started by submitOccupant then
            // replaces it with the server's role passed through StringUtils.formatRole.
            role_tv.setText(roleName);
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        //真正显示的view为decorview
        Window window = dialog.getWindow();
        // 设置弹窗底部 且宽度填充
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    public String expireDate;
    /**
     * 过期日期的弹窗
     */
    public void showExpireDialog(){
        //创建对话框
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_expire_date, null);
        dialog.setContentView(view);
        TextView title_tv = view.findViewById(R.id.type_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_date_tv);
        TextView confirm_tv = view.findViewById(R.id.confirm_date_tv);
        // The minimum is the current time when the dialog opens, so a past expiry cannot be
        // chosen.
        DateTimePicker expire_date = view.findViewById(R.id.expire_date);
        expire_date.setDisplayType(displayType);
        expire_date.setMinMillisecond(System.currentTimeMillis());
        // expireDate follows the picker value as it changes and is read from the picker again
        // on confirm.
        expire_date.setOnDateTimeChangedListener(millis -> {
            expireDate = DateUtils.format(millis,"yyyy-MM-dd HH:mm:ss");
            return null;
        });
        title_tv.setText(getString(R.string.expiration_date));
        cancel_tv.setOnClickListener(v -> {
            //取消
            dialog.dismiss();
            setBackgroundAlpha(1.0f);
        });
        confirm_tv.setOnClickListener(v -> {
            //确认
            OccupantJson json = new OccupantJson();
            // Reading the picker again on confirm gives a value even when the user never moved it
            // and the change listener never fired.
            expireDate = DateUtils.format(expire_date.getMillisecond(),"yyyy-MM-dd HH:mm:ss");
            // Only the expiry field is sent; expire_time_tv is updated by the detail reload that
            // follows.
            json.setExpiredAt(expireDate);
            submitOccupant(json);
            dialog.dismiss();
            setBackgroundAlpha(1.0f);

        });

        //真正显示的view为decorview
        Window window = dialog.getWindow();
        // 设置弹窗底部 且宽度填充
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * 修改权限的弹窗
     */
    public void showAuthorityDialog() {
        //创建对话框
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        // Dialog for editing room permissions: rooms are tapped to toggle a draft, "select all"
        // flips every room, and save sends the chosen rooms.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_change_authority, null);
        dialog.setContentView(view);
        TextView select_all_tv = view.findViewById(R.id.select_all_tv);
        //保存
        TextView save_tv = view.findViewById(R.id.confirm_tv);
        //权限的recyclerView
        RecyclerView auth_rcy = view.findViewById(R.id.auth_rcy);
        select_all_tv.setText(getString(R.string.select_all));
        // Every room's confirm flag is primed from its select flag, so the dialog opens showing
        // the member's current rooms; edits touch only confirm, which keeps the main list's
        // highlight unchanged until the next reload.
        for (int i = 0; i < floorAdapter.getItems().size(); i++) {
            for (int j = 0; j < floorAdapter.getItems().get(i).getPermissions().size(); j++) {
                floorAdapter.getItems().get(i).getPermissions().get(j).setConfirm(floorAdapter.getItems().get(i).getPermissions().get(j).isSelect());
            }
        }
        confirmAdapter = new FooterLoadAdapter<PermissionsBean>(context, R.layout.item_custom_hulah) {
            @Override
            public void bindItems(ItemViewHolder holder, int position, List<PermissionsBean> datas) {
                PermissionsBean floors = datas.get(position);
                TextView floor_name_tv = holder.getView(R.id.floor_name_item);
                floor_name_tv.setText(floors.getFloorName());
                RecyclerView room_name_rcy = holder.getView(R.id.room_name_rcy);
                FooterLoadAdapter<HomeDetailBean.PermissionsBean> rooms = new FooterLoadAdapter<HomeDetailBean.PermissionsBean>(MemberDetailAc.this.context, R.layout.item_custom_tv) {
                    @Override
                    public void bindItems(ItemViewHolder holder, int position, List<HomeDetailBean.PermissionsBean> datas) {
                        HomeDetailBean.PermissionsBean room = datas.get(position);
                        TextView room_name = holder.getView(R.id.room_name);
                        FrameLayout room_ll = holder.getView(R.id.room_ll);
                        room_name.setText(room.getHouseRoomName());
                        // The dialog highlights by the draft confirm flag, not by select as the
                        // main list does.
                        if (room.isConfirm()) {
                            room_name.setTextColor(Color.WHITE);
                            room_ll.setBackground(MemberDetailAc.this.getDrawable(R.drawable.room_select_t));
                        } else {
                            room_name.setTextColor(MemberDetailAc.this.getColor(R.color.black_title));
                            room_ll.setBackground(MemberDetailAc.this.getDrawable(R.drawable.room_did));
                        }
                        // A tap toggles that room's draft and redraws only this floor's room list,
                        // since this refers to the inner adapter.
                        holder.itemView.setOnClickListener(v -> {
                            room.setConfirm(!room.isConfirm());
                            this.notifyDataSetChanged();
                        });
                    }
                };
                RecyclerView.LayoutManager lp = new FlowLayoutManager();
                lp.setAutoMeasureEnabled(true);
                room_name_rcy.setLayoutManager(lp);
                room_name_rcy.setAdapter(rooms);
                rooms.setItems(floors.getPermissions());
            }
        };
        auth_rcy.setLayoutManager(new LinearLayoutManager(context));
        auth_rcy.setAdapter(confirmAdapter);
        confirmAdapter.setItems(floorAdapter.getItems());
        // Works as a toggle: if every room is already confirmed, all are cleared, otherwise all
        // are set. For example, with 3 rooms of which 2 are confirmed the scan finds one
        // unconfirmed, isSelect becomes false and all 3 are set; a second tap finds all confirmed
        // and clears them.
        select_all_tv.setOnClickListener(v -> {
            //全选
            boolean isSelect = true;
            // The labelled break stops both loops at the first unconfirmed room, because one is
            // enough to decide.
            out:
            for (int i = 0; i < confirmAdapter.getItems().size(); i++) {
                for (int j = 0; j < confirmAdapter.getItems().get(i).getPermissions().size(); j++) {
                    if (!confirmAdapter.getItems().get(i).getPermissions().get(j).isConfirm()) {
                        isSelect = false;
                        break out;
                    }
                }
            }
            // With no floors or no rooms the scan finds nothing unconfirmed, isSelect stays true,
            // and this loop has nothing to clear.
            for (int i = 0; i < confirmAdapter.getItems().size(); i++) {
                for (int j = 0; j < confirmAdapter.getItems().get(i).getPermissions().size(); j++) {
                    confirmAdapter.getItems().get(i).getPermissions().get(j).setConfirm(!isSelect);
                }
            }
            confirmAdapter.notifyDataSetChanged();
        });
        // Collects a floor id and room id pair for each confirmed room in floor order; with none
        // confirmed a tip is shown and the dialog stays open without a request.
        save_tv.setOnClickListener(v -> {
            //保存权限
            OccupantJson json = new OccupantJson();
            List<OccupantJson.PermissionsBean> permission = new ArrayList<>();
            for (int i = 0; i < confirmAdapter.getItems().size(); i++) {
                for (int j = 0; j < confirmAdapter.getItems().get(i).getPermissions().size(); j++) {
                    if (confirmAdapter.getItems().get(i).getPermissions().get(j).isConfirm()) {
                        permission.add(new OccupantJson.PermissionsBean(
                                confirmAdapter.getItems().get(i).getPermissions().get(j).getHouseFloorId(),
                                confirmAdapter.getItems().get(i).getPermissions().get(j).getHouseRoomId()));
                    }
                }
            }
            if (permission.size()==0){
                CustomToast.showText(context,getString(R.string.authority_tips));
                return;
            }
            json.setPermissions(permission);
            submitOccupant(json);
            dialog.dismiss();
            setBackgroundAlpha(1.0f);

        });
        //真正显示的view为decorview
        Window window = dialog.getWindow();
        // 设置弹窗底部 且宽度填充
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Unlike the other dialogs, this one closes on an outside touch; unsaved drafts are
        // discarded in effect, since confirm flags are primed again from select on the next open.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The structure is requested by homeDetail's house id, while detail, edit and delete use the
     * houseId extra.
     */
    public final void loadHouses(boolean is_refresh) {
        viewModel.getHouseStructure(new Callback<BaseDataBean<HomeHouseListBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeHouseListBean> data) {
                if (data.getCode() == 200) {
                    // The floors are rebuilt before the detail is requested, because bindDetail
                    // marks rooms inside floorAdapter's items and needs them in place.
                    bindFloors(data.getData());
                    loadDetail(is_refresh);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, homeDetail.getHouseId());
    }

    /**
     * Finishes the pull-to-refresh only when one was started; any completed answer counts as a
     * successful refresh, even one whose code is not 200.
     */
    public final void loadDetail(boolean is_refresh) {
        viewModel.getOccupantDetail(new Callback<BaseDataBean<HomeDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeDetailBean> data) {
                if (is_refresh) {
                    detail_refresh.finishRefresh(true);
                }
                if (data.getCode() == 200) {
                    bindDetail(data.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (is_refresh) {
                    detail_refresh.finishRefresh(false);
                }
            }
        }, houseId, occupantId);
    }

    //显示楼层和房间
    public final void bindFloors(HomeHouseListBean data) {

        // floors is cleared and rebuilt in place, so it stays the same list object across reloads.
        // Each room gets a new bean carrying its floor id and name and its room id and name; for
        // example, floors with 3 and 0 rooms give two rows, the second with an empty room list.
        floors.clear();
        for (int i = 0; i < data.getHouseFloors().size(); i++) {
            List<HomeDetailBean.PermissionsBean> infos = new ArrayList<>();
            for (int j = 0; j < data.getHouseFloors().get(i).getHouseRooms().size(); j++) {
                HomeDetailBean.PermissionsBean info = new HomeDetailBean.PermissionsBean();
                info.setHouseFloorId(data.getHouseFloors().get(i).getId());
                info.setHouseFloorName(data.getHouseFloors().get(i).getName());
                info.setHouseRoomId(data.getHouseFloors().get(i).getHouseRooms().get(j).getId());
                info.setHouseRoomName(data.getHouseFloors().get(i).getHouseRooms().get(j).getName());
                infos.add(info);
            }
            PermissionsBean bean = new PermissionsBean(data.getHouseFloors().get(i).getId(),
                    data.getHouseFloors().get(i).getName(), infos);
            floors.add(bean);
        }
        floorAdapter.setItems(floors);
    }

    public final void bindDetail(HomeDetailBean home) {
        // The avatar is loaded with Glide and cropped to a circle.
        com.bumptech.glide.Glide.with(this).load(home.getAccountAvatar()).circleCrop().into(head_portrait);
        phone_tv.setText(home.getAccountPhone());
        user_name_tv.setText(home.getAccountName());
        expire_time_tv.setText(home.getExpiredAt());
        relation_tv.setText(home.getRelation());
        role_tv.setText(StringUtils.formatRole(home.getAccountRole()));
        type_tv.setText(StringUtils.formatRole(home.getOperateType()));
        family_tv.setText(home.getHouse().getName());
        // An "Owner" member shows its creation time under the create-time label; any other member
        // shows its confirmation time under the join-time label.
        if (home.getAccountRole().equals("Owner")){
            create_time_tv.setText(getString(R.string.create_time));
            join_time_tv.setText(home.getCreatedAt());
        }else {
            create_time_tv.setText(getString(R.string.join_time));
            join_time_tv.setText(home.getConfirmAt());
        }



        //该use家庭成员是否可执行设置权限操作
        if (homeDetail.getAccountRole().equals("Owner")&&!home.getAccountRole().equals("Owner")) {
            //显示设置权限的按钮
            change_authority_tv.setVisibility(View.VISIBLE);
            change_authority_tv.setEnabled(true);
            relation_iv.setVisibility(View.VISIBLE);
            relation_ll.setEnabled(true);
            role_iv.setVisibility(View.VISIBLE);
            role_ll.setEnabled(true);
            change_iv.setVisibility(View.VISIBLE);
            expire_date_ll.setEnabled(true);
        }else {
            //隐藏设置权限的按钮
            change_authority_tv.setVisibility(View.INVISIBLE);
            change_authority_tv.setEnabled(false);
            relation_iv.setVisibility(View.INVISIBLE);
            relation_ll.setEnabled(false);
            role_iv.setVisibility(View.INVISIBLE);
            role_ll.setEnabled(false);
            change_iv.setVisibility(View.INVISIBLE);
            expire_date_ll.setEnabled(false);
        }
        //该use家庭成员是否可执行删除操作
        if (homeDetail.getId().equals(home.getId())){
            //自己不能删除
            delete_tv.setVisibility(View.GONE);
        }else{
            // Otherwise delete shows only when the loaded member's level is greater than
            // homeDetail's: for example 2 against 1 shows it, while 1 against 1 or 1 against 2
            // hides it.
            if(home.getLevel()>homeDetail.getLevel()){
                //可以删除
                delete_tv.setVisibility(View.VISIBLE);
            }else{
                //不可以删除
                delete_tv.setVisibility(View.GONE);
            }
        }
        // Replaces the raw relation value with its dictionary name; the last matching entry wins,
        // and with no match or an empty dictionary the raw value set above stays.
        if (relationOptions.size() > 0) {
            for (int i = 0; i < relationOptions.size(); i++) {
                if (home.getRelation().equals(relationOptions.get(i).getVal())) {
                    relation_tv.setText(relationOptions.get(i).getName());
                }
            }
        }

        // 根据情况需要高亮用户拥有
        List<String> houseIds = new ArrayList<>();
        // Room ids the member holds; comparing by room id alone marks a room held whichever floor
        // the permission entry names.
        for (int i = 0; i < home.getPermissions().size(); i++
        ) {
            houseIds.add(home.getPermissions().get(i).getHouseRoomId());
        }
        // Every room is set explicitly to selected or not, so highlights left from an earlier load
        // are cleared as well as set.
        for (int i = 0; i < floorAdapter.getItems().size(); i++) {
            for (int j = 0; j < floorAdapter.getItems().get(i).getPermissions().size(); j++) {
                if (houseIds.contains(floorAdapter.getItems().get(i).getPermissions().get(j).getHouseRoomId())) {
                    floorAdapter.getItems().get(i).getPermissions().get(j).setSelect(true);
                } else {
                    floorAdapter.getItems().get(i).getPermissions().get(j).setSelect(false);
                }
            }
        }
        floorAdapter.notifyDataSetChanged();
    }

    /**
     * Every dialog submits a partial OccupantJson holding only the field it changed. The detail is
     * reloaded without a refresh after every answer, so the screen shows the server's values.
     */
    public final void submitOccupant(OccupantJson json) {
        viewModel.editOccupant(new Callback<BaseDataBean<String>>() {
            @Override
            public void onSuccess(BaseDataBean<String> data) {
                // Only a 200 code shows the success toast; other codes and failures reload the
                // detail without a message.
                if (data.getCode() == 200) {
                    CustomToast.showText(context, getString(R.string.change_authority_succeed));
                    loadDetail(false);
                } else {
                    loadDetail(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadDetail(false);

            }
        }, houseId, occupantId, json);
    }
}
