/*
 * Lets the user pick who gets a reminder, enter the message and its delay, and returns these as
 * one message action to the calling screen. initView builds a single-choice list, and initData
 * fills it with a single admin-app entry and loads the login info when none is cached. Pressing
 * next needs a selection and opens EditPopWindow. When the popup closes with its flag set, an
 * ActionsBean is built whose execute target is the logged-in user's id, fetching the login info
 * first if the cached one is missing or has no id. The screen then finishes with result code 100
 * and the list under "smartActionsList".
 */
package com.priralia.onlink.view.activity.scene;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.LoginInfoBean;
import com.priralia.onlink.bean.SmartDetailBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.widget.EditPopWindow;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import app.base.http.Callback;
import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.util.DialogUtils;
import app.base.util.DictManager;
import app.base.util.StringUtils;
import app.viewmodel.AutomationViewModel;
import app.base.vm.ViewModelHelper;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SendRemindAc extends BaseAc {


    @BindView(R.id.remind_rcy)
    public RecyclerView remind_rcy;

    @BindView(R.id.center_tv)
    public TextView center_tv;
    @BindView(R.id.right_tv)
    public TextView right_tv;

    public FooterLoadAdapter<String> remindAdapter;//提醒对象
    public AutomationViewModel presenter;

    /**
     * Set to the tapped row's text; while it is null or empty, next only shows a message.
     */
    public String targetName;

    /**
     * Filled from the popup when it closes, together with actionArg.
     */
    public int targetDelayMs;

    public String actionArg;
    @OnClick({R.id.back,R.id.right_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_tv:
                //空
                if (StringUtils.isEmpty(targetName)) {
                    // Stops before the popup opens, so no action is built without a recipient.
                    DialogUtils.showMessage(this, getString(R.string.please_select_object));
                    return;
                }
                EditPopWindow popup = new EditPopWindow(context);
                XPopup.Builder dialogBuilder = new XPopup.Builder(context);
                dialogBuilder.moveUpToKeyboard(true);
                // The popup's values are read only once it closes; an action is built only if its
                // flag is set, otherwise the screen stays open.
                dialogBuilder.setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView pop) {

                    }

                    @Override
                    public void onDismiss(BasePopupView pop) {
                        boolean flag = popup.getFlag();
                        targetDelayMs= popup.getDelay();
                        actionArg = popup.getContent();
                        if (flag) {
                            SmartDetailBean.ActionsBean actionsBean=new SmartDetailBean.ActionsBean();
                            actionsBean.setExecuteTargetName(targetName);
                            actionsBean.setExecuteType("Message");
                            // This screen always returns exactly one action, so its sort number is
                            // "1".
                            actionsBean.setSortNo("1");
                            actionsBean.setTargetActionArg(actionArg);
                            actionsBean.setTargetActionCode("Inmail");
                            actionsBean.setTargetActionType("Send");
                            actionsBean.setTargetDelayMs(targetDelayMs);

                            LoginInfoBean loginInfoBean = DictManager.getInstance().getLoginInfo();
                            // Login info is fetched again when it is missing or its id is empty,
                            // because that id becomes the action's execute target.
                            if (loginInfoBean == null || !StringUtils.isNotEmpty(loginInfoBean.getId())) {//没有userId
                                presenter.getLoginInfo(new Callback<BaseDataBean<LoginInfoBean>>() {
                                    @Override
                                    public void onSuccess(BaseDataBean<LoginInfoBean> response) {
                                        if (response.getCode() == 200) {
                                            // Caching the fresh login info lets a later confirm
                                            // take the branch below without a request.
                                            DictManager.getInstance().setLoginInfo(response.getData());
                                            actionsBean.setExecuteTarget(response.getData().getId());
                                            List<SmartDetailBean.ActionsBean> actionsBeanList = new ArrayList<>();
                                            actionsBeanList.add(actionsBean);

                                            Intent intent = new Intent();
                                            //把返回数据存入Intent
                                            intent.putParcelableArrayListExtra("smartActionsList", (ArrayList<? extends Parcelable>) actionsBeanList);
                                            // The list is put under "smartActionsList" with result
                                            // code 100; on a non-200 code or an error nothing is
                                            // returned and the screen stays open.
                                            setResult(100, intent);
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable t) {

                                    }
                                });
                            } else {
                                actionsBean.setExecuteTarget(loginInfoBean.getId());
                                List<SmartDetailBean.ActionsBean> actionsBeanList = new ArrayList<>();
                                actionsBeanList.add(actionsBean);

                                Intent intent = new Intent();
                                //把返回数据存入Intent
                                intent.putParcelableArrayListExtra("smartActionsList", (ArrayList<? extends Parcelable>) actionsBeanList);
                                // Same result as the fetched branch, but using the cached user id.
                                setResult(100, intent);
                                finish();
                            }
                        }

                    }
                });
                dialogBuilder.asCustom(popup);
                popup.show();
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.remind_ac_layout;
    }

    @Override
    public void initData() {
        // The list always has this one entry, so row 0 is the only choice.
        List<String> list = Arrays.asList(getString(R.string.please_select_the_admin_app));
        remindAdapter.setItems(list);
        // Fetching here means the confirm step usually finds an id already cached.
        if (DictManager.getInstance().getLoginInfo()==null){
            presenter.getLoginInfo(new Callback<BaseDataBean<LoginInfoBean>>() {
                @Override
                public void onSuccess(BaseDataBean<LoginInfoBean> response) {
                    if (response.getCode()==200){
                        DictManager.getInstance().setLoginInfo(response.getData());
                    }
                }

                @Override
                public void onError(Throwable t) {

                }
            });
        }
    }

    @Override
    public void initView() {
        center_tv.setText(getString(R.string.remind));
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText(getString(R.string.next));
        remindAdapter = new FooterLoadAdapter<String>(this, R.layout.item_sub_device_layout){
            @Override
            public void bindItems(ItemViewHolder holder, int i, List<String> infos) {
                TextView name_tv = holder.getView(R.id.name_tv_2);
                CheckBox deviceCk=holder.getView(R.id.choise_ck);
                name_tv.setText(infos.get(i));
                deviceCk.setChecked(isChecked(i));
                // The row and its checkbox do the same thing: make this the only checked row and
                // store its text as targetName.
                holder.itemView.setOnClickListener(v -> {
                    selectOnly(i);// 单选
                    deviceCk.setChecked(true);
                    targetName=infos.get(i);
                });
                deviceCk.setOnClickListener(v -> {
                    selectOnly(i);// 单选
                    deviceCk.setChecked(true);
                    targetName=infos.get(i);
                });
            }
        };
        remind_rcy.setLayoutManager(new LinearLayoutManager(this));
        remind_rcy.setAdapter(remindAdapter);
    }

    @Override
    public ViewModel initViewModel() {
        presenter= ViewModelHelper.getActivityViewModel(this,AutomationViewModel.class);
        return presenter;
    }
}
