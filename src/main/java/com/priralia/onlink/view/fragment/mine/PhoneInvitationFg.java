/*
 * Builds a form for inviting someone to a house by phone number: the user picks a role, a
 * relation, an expiry and a set of rooms through bottom-sheet dialogs, and submit sends them with
 * the phone number through the house view model's addOccupant call. At start, loadHouseDetail asks
 * the view model for the structure of houseDetail's house, and buildFloorPermissions turns it into
 * one entry per floor holding its rooms, which floorAdapter shows read-only. Each picker writes
 * into shared fields (accountRole, relation, expiredAt, selectedPermissions) that the submit
 * branch of OnClick checks before sending. The room sheet edits a draft confirm flag on each room
 * and copies it to the committed select flag only on Finish.
 */
package com.priralia.onlink.view.fragment.mine;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import com.priralia.onlink.bean.AddOccupantBean;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DataDictionary;
import com.priralia.onlink.bean.HomeDetailBean;
import com.priralia.onlink.bean.HomeHouseListBean;
import com.priralia.onlink.bean.PermissionsBean;
import com.priralia.onlink.bean.json.AddOccupantJson;
import app.base.http.Callback;
import app.base.ui.BaseFragment;
import app.base.util.CustomToast;
import app.base.util.DateUtils;
import app.base.util.DictManager;
import app.base.util.StringUtils;
import app.viewmodel.HouseViewModel;
import app.base.vm.ViewModelHelper;
import com.priralia.onlink.widget.FlowLayoutManager;
import com.loper7.date_time_picker.DateTimePicker;
import com.zyyoona7.picker.OptionsPickerView;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Form state lives in public fields: each picker sheet sets a code value plus a label, and submit
 * reads only the code values.
 */
public class PhoneInvitationFg extends BaseFragment {

    @BindView(R.id.phone_edit)
    public EditText phone_edit;
    @BindView(R.id.name_tv)
    public TextView name_tv;
    @BindView(R.id.date_tv)
    public TextView date_tv;
    @BindView(R.id.role_tv)
    public TextView role_tv;
    @BindView(R.id.role_iv)
    public ImageView role_iv;
    @BindView(R.id.relation_iv)
    public ImageView relation_iv;
    @BindView(R.id.due_date_iv)
    public ImageView due_date_iv;
    @BindView(R.id.relation_tv)
    public TextView relation_tv;
    @BindView(R.id.permission_rcy)
    public RecyclerView permission_rcy;


    /**
     * Set by createViewModel; every request in this fragment goes through this field.
     */
    public HouseViewModel viewModel;
    /**
     * Code value sent as the relation; relationName is the label shown in relation_tv.
     */
    public String relation;
    /**
     * One of "Admin", "User" or "Observer", set only by the role sheet; roleName holds the shown
     * label.
     */
    public String accountRole;
    public String phone;
    /**
     * Expiry string sent on submit; the preset choices write it as UTC yyyy-MM-dd HH:mm:ss, and
     * the custom picker copies expiredDateTime into it on Finish.
     */
    public String expiredAt;
    /**
     * Pending values from the custom picker, rewritten on every wheel change and copied out only
     * when Finish is pressed.
     */
    public String expiredDateTime;
    public String expiredDate;
    public String roleName;
    public String relationName;
    public List<DataDictionary.ValuesBean> relationOptions = new ArrayList<>();
    /**
     * Floor and room id pairs sent on submit; cleared and rebuilt each time the room sheet's
     * Finish is pressed, so it holds exactly the rooms committed there.
     */
    public List<AddOccupantJson.PermissionsBean> selectedPermissions = new ArrayList<>();
    /**
     * Page list adapter, created in initData and read by buildFloorPermissions and showRoomPicker,
     * so both need initData to have run.
     */
    public FooterLoadAdapter<PermissionsBean> floorAdapter;
    public List<PermissionsBean> floorPermissions = new ArrayList<>();
    public HomeDetailBean houseDetail;
    /**
     * Room sheet's adapter, replaced each time that sheet opens.
     */
    public FooterLoadAdapter<PermissionsBean> dialogAdapter;

    public PhoneInvitationFg() {
    }

    /**
     * Puts the house into the arguments Bundle as well as the field, because onCreate reads it
     * back from there.
     */
    public PhoneInvitationFg(HomeDetailBean houseDetail) {
        this.houseDetail = houseDetail;
        Bundle args = new Bundle();
        args.putParcelable("houseDetail", houseDetail);
        setArguments(args);
    }

    /**
     * requireArguments throws IllegalStateException when no arguments were set, so this fragment
     * has to be built with the one-argument constructor.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system makes again (after a rotation or a restart) has only its arguments.
        houseDetail = requireArguments().getParcelable("houseDetail");
    }

    /**
     * Dispatches taps on the form rows and the submit button; a tapped id with no case below does
     * nothing.
     */
    @OnClick({R.id.view_2_2_2_2_2_2, R.id.view_2_2_2_2_2, R.id.view_2_2_2_2_2_2_2_2_2, R.id.view_2_2_2_2_2_2_2, R.id.view_2, R.id.view_2_2_2_2_2_2_2_2, R.id.submit_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.view_2_2_2_2_2_2:
                showRolePicker();
                break;
            case R.id.view_2_2_2_2_2:
                showRelationPicker();
                break;
            case R.id.view_2:
                showExpiryPicker();
                break;
            case R.id.view_2_2_2_2_2_2_2_2:
                showRoomPicker();
                break;
            case R.id.submit_btn:
                // The phone must be non-empty and at least 11 characters long; only length is
                // checked, so an 11-digit string passes while a 10-digit one shows the phone
                // error.
                phone = phone_edit.getText().toString();
                if (!StringUtils.isEmpty(phone)&&phone.length()>=11) {
                    // The other fields are checked in the order role, relation, expiry, rooms;
                    // only the first missing one is reported, and no request is sent.
                    if (StringUtils.isEmpty(accountRole)) {
                        CustomToast.showText(context, getString(R.string.choose_role));
                        return;
                    }
                    if (StringUtils.isEmpty(relation)) {
                        CustomToast.showText(context, getString(R.string.choose_relation));
                        return;
                    }
                    if (StringUtils.isEmpty(expiredAt)) {
                        CustomToast.showText(context, getString(R.string.choose_time));
                        return;
                    }
                    if (selectedPermissions.size()  == 0) {
                        CustomToast.showText(context, getString(R.string.please_select_room));
                        return;
                    }

                    // The request carries the picked code values, not the labels shown on the
                    // form.
                    AddOccupantJson json = new AddOccupantJson();
                    json.setRelation(relation);
                    json.setAccountRole(accountRole);
                    json.setAccountPhone(phone);
                    json.setExpiredAt(expiredAt);
                    json.setPermissions(selectedPermissions);
                    // Only a response code of 200 gives the success toast; any other code or an
                    // error shows no message and leaves the form as it is.
                    viewModel.addOccupant(new Callback<BaseDataBean<AddOccupantBean>>() {
                        @Override
                        public void onSuccess(BaseDataBean<AddOccupantBean> data) {
                            if (data.getCode() == 200) {
                                CustomToast.showText(context, getString(R.string.sent_out_success));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    },houseId,json);
                }else {
                    CustomToast.showText(context, getString(R.string.common_phone_input_error));
                }
                break;
        }
    }

    //选择日期
    public void showDateTimePicker() {
        // Custom expiry sheet, opened from the preset sheet's custom option; the wheel's lower
        // bound is the current time, so no past moment can be picked.
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_device_config_date, null);
        dialog.setContentView(view);

        TextView title_tv = view.findViewById(R.id.type_tv);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        TextView finish_tv = view.findViewById(R.id.right_tv_2);
        DateTimePicker data_picker = view.findViewById(R.id.data_picker);

        data_picker.setDisplayType(displayTypes);
        data_picker.setMinMillisecond(System.currentTimeMillis());
        // Each change rewrites both pending strings; nothing reaches expiredAt or the form until
        // Finish.
        data_picker.setOnDateTimeChangedListener(dateTime -> {
            //初始化选择的时间
            expiredDateTime = DateUtils.format(dateTime, "yyyy-MM-dd HH:mm:ss");
            expiredDate = DateUtils.format(dateTime, "yyyy-MM-dd");
            return null;
        });
        title_tv.setText(getString(R.string.please_select_expiry));

        // Cancel skips applying the pending values, leaving expiredAt and date_tv as they were.
        cancel_tv.setOnClickListener(view1 -> {
            dialog.dismiss();
            setWindowAlpha(1f);
        });
        // Finish applies the last pending values: the full timestamp goes to expiredAt and the day
        // alone goes to date_tv.
        finish_tv.setOnClickListener(view1 -> {
            expiredAt = expiredDateTime;
            date_tv.setText(expiredDate);
            dialog.dismiss();
            setWindowAlpha(1f);
        });
        // Pins the sheet to the bottom edge at full width, with its height fitting its content;
        // every sheet in this file ends with the same setup.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Outside taps don't close this sheet, so it closes through the buttons, whose handlers
        // reset the window alpha.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    public int[] displayTypes = {0, 1, 2};

    //选择过期时间
    public void showExpiryPicker() {

        // Preset expiry sheet: each preset adds to a Calendar taken when the sheet opens, so the
        // end point counts from that moment, not from the tap.
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.item_due_date, null);
        dialog.setContentView(view);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        // Only sdf is set to UTC, so expiredAt holds UTC time while date_tv shows the device-local
        // day; e.g. eight hours ahead of UTC, a 3-day pick made at 03:00 local shows the local day
        // three days on, while expiredAt holds 19:00 on the day before it.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar c = Calendar.getInstance();

        view.findViewById(R.id.view_542).setOnClickListener(view1 -> {
            // Each preset adds to the shared Calendar and then dismisses the sheet, so one sheet
            // applies one preset; the next opening starts from a fresh Calendar.
            c.add(Calendar.DAY_OF_MONTH,3);
            expiredAt = sdf.format(c.getTime());
            due_date_iv.setVisibility(View.GONE);
            date_tv.setText(sd.format(c.getTime()));
            dialog.dismiss();
            setWindowAlpha(1f);
        });
        view.findViewById(R.id.view_4a7).setOnClickListener(view1 -> {
            c.add(Calendar.DATE, 7);
            expiredAt = sdf.format(c.getTime());
            due_date_iv.setVisibility(View.GONE);
            date_tv.setText(sd.format(c.getTime()));
            dialog.dismiss();
            setWindowAlpha(1f);
        });
        view.findViewById(R.id.forever).setOnClickListener(view1 -> {
            // The long-term option is the current time plus 100 years.
            c.add(Calendar.YEAR, 100);
            expiredAt = sdf.format(c.getTime());
            due_date_iv.setVisibility(View.GONE);
            date_tv.setText(sd.format(c.getTime()));
            dialog.dismiss();
            setWindowAlpha(1f);
        });
        // Custom closes this sheet before opening the date-time sheet, so expiredAt is set by that
        // sheet's Finish.
        view.findViewById(R.id.custom).setOnClickListener(view1 -> {
            dialog.dismiss();
            setWindowAlpha(1f);
            showDateTimePicker();
        });
        // Outside taps can close this sheet, so the dismiss listener resets the window alpha for
        // that path too.
        dialog.setOnDismissListener(dialogInterface -> {
            setWindowAlpha(1f);
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    //选择房间
    public void showRoomPicker() {
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.item_permisssion_dialog, null);
        dialog.setContentView(view);
        TextView select_all_tv = view.findViewById(R.id.select_all_tv);
        TextView finish_tv = view.findViewById(R.id.right_lt);
        RecyclerView room_rcy = view.findViewById(R.id.room_rcy);
        select_all_tv.setText(getString(R.string.select_all2));
        // Copies each room's committed select flag into its draft confirm flag, so the sheet opens
        // on the last committed choice and drafts left by a sheet closed without Finish are
        // dropped.
        for (int i = 0; i < floorAdapter.getItems().size(); i++) {
            for (int j = 0; j < floorAdapter.getItems().get(i).getPermissions().size(); j++) {
                floorAdapter.getItems().get(i).getPermissions().get(j).setConfirm(floorAdapter.getItems().get(i).getPermissions().get(j).isSelect());
            }
        }
        // Same floor-and-rooms layout as floorAdapter, but rooms are tinted by confirm and a tap
        // toggles that flag.
        dialogAdapter = new FooterLoadAdapter<PermissionsBean>(context, R.layout.item_floor) {
            @Override
            public void bindItems(ItemViewHolder viewHolder, int position, List<PermissionsBean> items) {
                PermissionsBean permissionsBean = items.get(position);

                TextView floor_tv = viewHolder.getView(R.id.floor_tv);
                RecyclerView room_rcy = viewHolder.getView(R.id.room_rcy);
                floor_tv.setText(permissionsBean.getFloorName());
                FooterLoadAdapter<HomeDetailBean.PermissionsBean> roomAdapter = new FooterLoadAdapter<HomeDetailBean.PermissionsBean>(PhoneInvitationFg.this.context, R.layout.invite_room_item) {
                    @Override
                    public void bindItems(ItemViewHolder viewHolder1, int position1, List<HomeDetailBean.PermissionsBean> items1) {
                        HomeDetailBean.PermissionsBean entity = items1.get(position1);
                        TextView room_tv = viewHolder1.getView(R.id.room_tv);
                        FrameLayout room_bg = viewHolder1.getView(R.id.room_bg_2);
                        room_tv.setText(entity.getHouseRoomName());
                        if (entity.isConfirm()) {
                            room_tv.setTextColor(Color.WHITE);
                            room_bg.setBackground(PhoneInvitationFg.this.getContext().getDrawable(R.drawable.bg_green_corners_6));
                        } else {
                            room_tv.setTextColor(PhoneInvitationFg.this.getContext().getColor(R.color.black_60));
                            room_bg.setBackground(PhoneInvitationFg.this.getContext().getDrawable(R.drawable.drawable_phone_invitation_fg_18d));
                        }
                        // notifyDataSetChanged here belongs to the inner room adapter, so only
                        // this floor's rooms redraw after a toggle.
                        viewHolder1.itemView.setOnClickListener(v -> {
                            entity.setConfirm(!entity.isConfirm());
                            notifyDataSetChanged();
                        });
                    }
                };
                RecyclerView.LayoutManager flowLayoutManager = new FlowLayoutManager();
                // Auto-measure lets the nested list take the height of its content inside the
                // outer list.
                flowLayoutManager.setAutoMeasureEnabled(true);
                room_rcy.setLayoutManager(flowLayoutManager);
                room_rcy.setAdapter(roomAdapter);
                roomAdapter.setItems(permissionsBean.getPermissions());

            }
        };
        room_rcy.setLayoutManager(new LinearLayoutManager(context));
        room_rcy.setAdapter(dialogAdapter);
        // The sheet lists the floor items taken from floorAdapter, the ones the page shows.
        dialogAdapter.setItems(floorAdapter.getItems());

        // Select all toggles: if every room is confirmed it clears them all, otherwise it confirms
        // them all; e.g. with 2 of 3 rooms confirmed, all ends false and all 3 become confirmed.
        // With no rooms nothing changes.
        select_all_tv.setOnClickListener(view1 -> {
            boolean all = true;
            for (int i = 0; i < dialogAdapter.getItems().size(); i++) {
                for (int j = 0; j < dialogAdapter.getItems().get(i).getPermissions().size(); j++) {
                    if (!dialogAdapter.getItems().get(i).getPermissions().get(j).isConfirm()) {
                        all = false;
                        // The break leaves only the inner loop, but one unconfirmed room is enough
                        // to keep all false for the rest of the scan.
                        break;
                    }
                }
            }
            for (int i = 0; i < dialogAdapter.getItems().size(); i++) {
                for (int j = 0; j < dialogAdapter.getItems().get(i).getPermissions().size(); j++) {
                    dialogAdapter.getItems().get(i).getPermissions().get(j).setConfirm(!all);
                }
            }
            dialogAdapter.notifyDataSetChanged();
        });
        // Finish commits the drafts: confirm becomes select for each room, and selectedPermissions
        // is rebuilt from scratch with one floor-and-room id pair per selected room, so unselected
        // rooms drop out.
        finish_tv.setOnClickListener(view1 -> {
            selectedPermissions.clear();
            for (int i = 0; i < dialogAdapter.getItems().size(); i++) {
                for (int j = 0; j < dialogAdapter.getItems().get(i).getPermissions().size(); j++) {
                    dialogAdapter.getItems().get(i).getPermissions().get(j).setSelect(dialogAdapter.getItems().get(i).getPermissions().get(j).isConfirm());
                    if (dialogAdapter.getItems().get(i).getPermissions().get(j).isSelect()) {
                        selectedPermissions.add(new AddOccupantJson.PermissionsBean(dialogAdapter.getItems().get(i).getPermissions().get(j).getHouseFloorId(), dialogAdapter.getItems().get(i).getPermissions().get(j).getHouseRoomId()));
                    }
                }
            }
            // Hands the items back to floorAdapter so the page list takes the committed select
            // flags.
            floorAdapter.setItems(dialogAdapter.getItems());
            dialog.dismiss();
            setWindowAlpha(1f);
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // An outside tap closes the sheet without Finish, leaving select and selectedPermissions
        // unchanged.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Relation sheet: the wheel picks from dictionary options and writes relation and relationName
     * as it turns, while Finish only shows relationName on the form.
     */
    public final void showRelationPicker() {
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.picker_dialog_custom_layout, null);
        dialog.setContentView(view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_clear = view.findViewById(R.id.cancel_tv);
        TextView tv_finish = view.findViewById(R.id.right_lt);

        tv_title.setText(getString(R.string.choose_relation));
        // Relation options are read from the shared dictionary cache first. The network is asked
        // only when the cache is empty, and a successful result is saved back into the cache for
        // later opens.
        // Cancel puts back the relation that was set before the sheet opened.
        String oldRelation = relation, oldRelationName = relationName;
        relationOptions = DictManager.getInstance().getList(DataDictionary.ValuesBean.class);
        OptionsPickerView pvCustomOptions = view.findViewById(R.id.optionsPickerView);
        // Wheel styling matches the role sheet: five visible rows, a shaded selected row and grey
        // text on the others.
        pvCustomOptions.setVisibleItems(5);
        pvCustomOptions.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        pvCustomOptions.setNormalItemTextColor(Color.parseColor("#808080"));
        pvCustomOptions.setResetSelectedPosition(true);
        pvCustomOptions.setDrawSelectedRect(true);
        pvCustomOptions.setTextSize(16, true);
        pvCustomOptions.setLineSpacing(20, true);
        pvCustomOptions.setDividerCap(Paint.Cap.ROUND);
        if (relationOptions.size() == 0) {
            viewModel.getDataDictionary(new Callback<BaseDataBean<DataDictionary>>() {
                @Override
                public void onSuccess(BaseDataBean<DataDictionary> data) {
                    // On a 200 response the list is cached and shown and the first option is
                    // preselected; any other code or an error leaves the wheel empty.
                    if (data.getCode() == 200) {
                        DictManager.getInstance().saveList(data.getData().getValues());
                        relationOptions = data.getData().getValues();
                        pvCustomOptions.setData(relationOptions);
                        if (relationOptions.size() > 0) {
                            relation = relationOptions.get(0).getVal();
                            relationName = relationOptions.get(0).getName();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            }, "Relation", true);
        } else {
            // Preselects the first option so a confirm without scrolling still sends a relation,
            // the value of the first option.
            pvCustomOptions.setData(relationOptions);
            if (relationOptions.size() > 0) {
                relation = relationOptions.get(0).getVal();
                relationName = relationOptions.get(0).getName();
            }
        }

        // Each wheel change overwrites both fields together; a null item leaves them as they were.
        pvCustomOptions.setOnOptionsSelectedListener((OnOptionsSelectedListener<DataDictionary.ValuesBean>) (options1, data, option2, option3, options4, data4) -> {
            if (data == null) {
                return;
            }
            relation = data.getVal();
            relationName = data.getName();
        });
        tv_clear.setOnClickListener(view12 -> {
            relation = oldRelation;
            relationName = oldRelationName;
            dialog.dismiss();
            setWindowAlpha(1f);
        });
        // Finish shows the label and hides relation_iv; relation itself was already set while
        // scrolling.
        tv_finish.setOnClickListener(view1 -> {
            relation_tv.setText(relationName);
            relation_iv.setVisibility(View.GONE);
            dialog.dismiss();
            setWindowAlpha(1f);
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Role sheet: three fixed labels are mapped back to the request's role strings by comparing
     * the picked label text.
     */
    public final void showRolePicker() {
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.picker_dialog_custom_layout, null);
        dialog.setContentView(view);

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_clear = view.findViewById(R.id.cancel_tv);
        TextView tv_finish = view.findViewById(R.id.right_lt);

        tv_title.setText(R.string.choose_region);
        List<String> roles = Arrays.asList(getString(R.string.administrator), getString(R.string.user), getString(R.string.observer));
        OptionsPickerView role_picker = view.findViewById(R.id.optionsPickerView);
        role_picker.setVisibleItems(5);
        role_picker.setSelectedRectColor(Color.parseColor("#EFEEEF"));
        role_picker.setNormalItemTextColor(Color.parseColor("#808080"));
        role_picker.setResetSelectedPosition(true);
        role_picker.setDrawSelectedRect(true);
        role_picker.setTextSize(16, true);
        role_picker.setLineSpacing(20, true);
        role_picker.setData(roles);
        // Admin is the default each time the sheet opens, so a confirm without scrolling still
        // yields a valid role; Cancel puts back the role set before.
        String oldRole = accountRole, oldRoleName = roleName;
        accountRole = "Admin";
        roleName = getString(R.string.administrator);
        role_picker.setOnOptionsSelectedListener((o, data, o1, o2, o3, o4) -> {
            if (data == null) {
                return;
            }

            // Matches by localized label: the administrator label gives "Admin", the user label
            // gives "User", and any other label falls to "Observer".
            if (data.equals(getString(R.string.administrator))) {
                accountRole = "Admin";
                roleName = getString(R.string.administrator);
            } else if (data.equals(getString(R.string.user))) {
                accountRole = "User";
                roleName = getString(R.string.user);
            } else {
                accountRole = "Observer";
                roleName = getString(R.string.observer);
            }
        });
        tv_clear.setOnClickListener(view12 -> {
            accountRole = oldRole;
            roleName = oldRoleName;
            dialog.dismiss();
            setWindowAlpha(1f);
        });
        // Finish only shows roleName and hides role_iv; accountRole was already set by the default
        // or by the wheel.
        tv_finish.setOnClickListener(view1 -> {
            role_tv.setText(roleName);
            role_iv.setVisibility(View.GONE);
            dialog.dismiss();
            setWindowAlpha(1f);
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void initView() {
        // Starts the house structure request once the view is set up.
        loadHouseDetail();
    }


    @Override
    public ViewModel createViewModel() {
        // Stores the activity-scoped HouseViewModel in viewModel while returning it, so the field
        // is ready for the requests made later.
        return viewModel = ViewModelHelper.getActivityViewModel(getActivity(), HouseViewModel.class);
    }

    @Override
    public void initData() {
        // Page room list: one row per floor, each holding a nested list of that floor's rooms,
        // with no tap handling.
        floorAdapter = new FooterLoadAdapter<PermissionsBean>(context, R.layout.item_floor) {
            @Override
            public void bindItems(ItemViewHolder viewHolder, int position, List<PermissionsBean> items) {
                PermissionsBean permissionsBean = items.get(position);

                TextView floor_tv = viewHolder.getView(R.id.floor_tv);
                RecyclerView room_rcy = viewHolder.getView(R.id.room_rcy);

                floor_tv.setText(permissionsBean.getFloorName());
                FooterLoadAdapter<HomeDetailBean.PermissionsBean> roomAdapter = new FooterLoadAdapter<HomeDetailBean.PermissionsBean>(PhoneInvitationFg.this.context, R.layout.invite_room_item) {
                    @Override
                    public void bindItems(ItemViewHolder viewHolder1, int position1, List<HomeDetailBean.PermissionsBean> items1) {
                        HomeDetailBean.PermissionsBean entity = items1.get(position1);
                        if (items1 != null && items1.size() > 0) {
                            viewHolder1.itemView.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder1.itemView.setVisibility(View.GONE);
                        }
                        TextView room_tv = viewHolder1.getView(R.id.room_tv);
                        FrameLayout room_bg = viewHolder1.getView(R.id.room_bg_2);
                        room_tv.setText(entity.getHouseRoomName());
                        // Tinted by select, not confirm, so draft toggles in the room sheet don't
                        // show here until that sheet's Finish.
                        if (entity.isSelect()) {
                            room_tv.setTextColor(Color.WHITE);
                            room_bg.setBackground(PhoneInvitationFg.this.getContext().getDrawable(R.drawable.bg_green_corners_6));
                        } else {
                            room_tv.setTextColor(PhoneInvitationFg.this.getContext().getColor(R.color.black_60));
                            room_bg.setBackground(PhoneInvitationFg.this.getContext().getDrawable(R.drawable.drawable_phone_invitation_fg_18d));
                        }
                    }
                };
                RecyclerView.LayoutManager flowLayoutManager = new FlowLayoutManager();
                flowLayoutManager.setAutoMeasureEnabled(true);
                room_rcy.setLayoutManager(flowLayoutManager);
                room_rcy.setAdapter(roomAdapter);
                roomAdapter.setItems(permissionsBean.getPermissions());
            }
        };
        permission_rcy.setLayoutManager(new LinearLayoutManager(context));
        permission_rcy.setAdapter(floorAdapter);
    }

    /**
     * Turns the house structure into one PermissionsBean per floor, each holding one room bean per
     * room that carries the floor id and name and the room id and name; e.g. floors with 2 and 3
     * rooms give 2 entries and 5 room beans in all.
     */
    public final void buildFloorPermissions(HomeHouseListBean houseListBean) {
        // Cleared first so a repeated load replaces the floors instead of adding them a second
        // time.
        floorPermissions.clear();
        for (int j = 0; j < houseListBean.getHouseFloors().size(); j++) {
            List<HomeDetailBean.PermissionsBean> permissionsBeanList = new ArrayList<>();
            for (int i = 0; i < houseListBean.getHouseFloors().get(j).getHouseRooms().size(); i++) {
                HomeDetailBean.PermissionsBean bean = new HomeDetailBean.PermissionsBean();
                bean.setHouseFloorId(houseListBean.getHouseFloors().get(j).getId());
                bean.setHouseFloorName(houseListBean.getHouseFloors().get(j).getName());
                bean.setHouseRoomId(houseListBean.getHouseFloors().get(j).getHouseRooms().get(i).getId());
                bean.setHouseRoomName(houseListBean.getHouseFloors().get(j).getHouseRooms().get(i).getName());
                permissionsBeanList.add(bean);
            }
            PermissionsBean permissionsBean = new PermissionsBean(houseListBean.getHouseFloors().get(j).getId(), houseListBean.getHouseFloors().get(j).getName(), permissionsBeanList);
            floorPermissions.add(permissionsBean);
        }

        // Needs floorAdapter, which initData creates.
        floorAdapter.setItems(floorPermissions);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fg_phone_invitation;
    }

    public final void loadHouseDetail() {
        // Fetches the structure of houseDetail's house; only a 200 response rebuilds the floor
        // list, and any other code or an error leaves it as before.
        viewModel.getHouseStructure(new Callback<BaseDataBean<HomeHouseListBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeHouseListBean> data) {
                if (data.getCode() == 200) {
                    buildFloorPermissions(data.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, houseDetail.getHouseId());
    }

}
