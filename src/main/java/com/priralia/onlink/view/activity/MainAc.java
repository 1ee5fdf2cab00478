/*
 * Hosts the four bottom tabs, routes a launch that came from a push message or a share, and keeps
 * a binding to the WebSocket client service. Tab clicks go through OnClick, which maps the tapped
 * layout to an index 0 to 3, then showTab swaps the visible fragment and updateTabSelection
 * switches the highlight. initData starts three view-model requests whose callbacks store the
 * dictionary and login info, set the push alias and may show an update dialog. initView starts and
 * binds the service, then reads the "intentType" and "uploadIntent" extras to open a follow-up
 * screen or finish.
 */
package com.priralia.onlink.view.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.CheckVersion;
import com.priralia.onlink.bean.DataDictionary;
import com.priralia.onlink.bean.HomeDetailBean;
import com.priralia.onlink.bean.LoginInfoBean;
import com.priralia.onlink.bean.PushDetailBean;
import com.priralia.onlink.service.WebSocketClientService;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.activity.mine.HomeMemberAc;
import com.priralia.onlink.view.activity.mine.NewsCenterAc;
import com.priralia.onlink.view.fragment.home.HomeFg;
import com.priralia.onlink.view.fragment.mine.MineFg;
import com.priralia.onlink.view.fragment.scene.SceneFg;
import com.priralia.onlink.view.fragment.timeaxis.TimeLinesFg;

import app.base.http.Callback;
import app.base.core.socket.SocketSessionHolder;
import app.base.util.AccountManager;
import app.base.util.ActivityNavigator;
import app.base.util.DictManager;
import app.base.util.StringUtils;
import app.viewmodel.HouseViewModel;
import app.base.vm.ViewModelHelper;

public class MainAc extends BaseAc {
    @BindView(R.id.rl_home)
    public RelativeLayout rl_home;
    @BindView(R.id.rl_scene)
    public RelativeLayout rl_scene;
    @BindView(R.id.rl_timeline)
    public RelativeLayout rl_timeline;
    @BindView(R.id.rl_mine)
    public RelativeLayout rl_mine;

    /**
     * Set in initView to the four tab layouts in index order, which is the same order showTab
     * uses; updateTabSelection walks it and fails if it runs before initView.
     */
    public ViewGroup[] tabLayouts;

    /**
     * Each fragment stays null until its tab is first shown; after that the same instance is
     * hidden and shown again, so its state lasts across tab switches.
     */
    public HomeFg homeFg;
    public SceneFg sceneFg;
    public TimeLinesFg timeLinesFg;
    public MineFg mineFg;

    /**
     * Assigned in initViewModel and used by initData and openHouseMember, so initViewModel must
     * run before either of them.
     */
    public HouseViewModel viewModel;
    /**
     * 推送携带数据
     */
    public PushDetailBean pushDetail;
    /**
     * 要从外部获取的调到app的内容
     */
    public Intent uploadIntent;

    /**
     * Every tab runs the same two steps with its own index. For example, tapping rl_timeline calls
     * showTab(2) and then highlights rl_timeline.
     */
    @OnClick({R.id.rl_home, R.id.rl_scene, R.id.rl_timeline, R.id.rl_mine})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_home:
                showTab(0);
                updateTabSelection(view.getId());
                break;
            case R.id.rl_scene:
                showTab(1);
                updateTabSelection(view.getId());
                break;
            case R.id.rl_timeline:
                showTab(2);
                updateTabSelection(view.getId());
                break;
            case R.id.rl_mine:
                showTab(3);
                updateTabSelection(view.getId());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_main;
    }

    @Override
    public void initData() {

        // 查询Relation数据字典
        viewModel.getDataDictionary(new Callback<BaseDataBean<DataDictionary>>() {
            @Override
            public void onSuccess(BaseDataBean<DataDictionary> data) {
                if (data.getCode() == 200) {
                    DictManager.getInstance().saveList(data.getData().getValues());
                }
            }

            @Override
            public void onError(Throwable FragmentTransaction) {
            }
        }, "Relation", false);

        // 检查app版本
        viewModel.checkVersion(new Callback<BaseDataBean<CheckVersion>>() {
            @Override
            public void onSuccess(BaseDataBean<CheckVersion> data) {
                if (data.getCode() == 200) {
                    // The server value must parse as an integer: a non-numeric string throws
                    // NumberFormatException, while an empty string skips the dialog. Only a value
                    // above the fixed 413 shows it, so "414" shows the dialog and "413" does not.
                    if (StringUtils.isNotEmpty(data.getData().getVal()) && Integer.parseInt(data.getData().getVal()) > 413) {
                        // The remark holds literal backslash sequences; for example, the text
                        // a\nb, with a real backslash, becomes two lines, a and b.
                        String replace = data.getData().getRemark().replace("\\n", "\n").replace("\\r", "\r");
                        showUpdateDialog(replace);
                    }
                }
            }

            @Override
            public void onError(Throwable FragmentTransaction) {
            }
        });

        // 获取当前用户的用户信息
        viewModel.getLoginInfo(new Callback<BaseDataBean<LoginInfoBean>>() {
            @Override
            public void onSuccess(BaseDataBean<LoginInfoBean> data) {
                if (data.getCode() == 200) {
                    // The push alias is set with sequence number 1 to this user's id, so pushes
                    // sent to that alias reach this device.
                    JPushInterface.setAlias(context, 1, data.getData().getId());
                    DictManager.getInstance().setLoginInfo(data.getData());
                }
            }

            @Override
            public void onError(Throwable FragmentTransaction) {
            }
        }, false);
    }

    @Override
    public ViewModel initViewModel() {
        // The model is scoped to this activity, so fragments asking for an activity-scoped
        // HouseViewModel get this same instance.
        viewModel = ViewModelHelper.getActivityViewModel(this, HouseViewModel.class);
        return viewModel;
    }

    @Override
    public void initView() {
        tabLayouts = new ViewGroup[]{rl_home, rl_scene, rl_timeline, rl_mine};
        // Selects the Home tab at startup, so the highlight and the visible fragment agree before
        // any click.
        updateTabSelection(rl_home.getId());
        showTab(0);

        // 连接webSocket服务
        startWebSocketService();
        bindWebSocketService();

        // 获取推送数据
        pushDetail = getIntent().getParcelableExtra("intentType");
        uploadIntent = getIntent().getParcelableExtra("uploadIntent");

        if (pushDetail != null && StringUtils.isNotEmpty(pushDetail.getSmsType())) {
            // 点击有数据的推到进来的，需要跳转到对应页面
            String smsType = pushDetail.getSmsType();
            Bundle bundle = new Bundle();
            bundle.putParcelable("intentType", pushDetail);
            // alarm and sceneMessage open the message centre with the push bean under the same
            // "intentType" key. apply fetches the household before opening the member page.
            // approval and any unknown type close this activity.
            switch (smsType) { // 告警信息、场景通知、申请消息、审批消息
                case "alarm":
                case "sceneMessage":
                    ActivityNavigator.startWithBundle(MainAc.this, NewsCenterAc.class, bundle);
                    break;
                case "approval":
                    finish();
                    break;
                case "apply":
                    openHouseMember();
                    break;
                default:
                    finish();
                    break;
            }
        }

        // A share is forwarded only when its intent carries a data URI, passed on as its string
        // form under "uri"; an intent with no data is ignored.
        if (uploadIntent != null) {
            if (uploadIntent.getData() != null) {
                String uri = uploadIntent.getData().toString();
                Bundle bundle = new Bundle();
                bundle.putString("uri", uri);
                ActivityNavigator.startWithFlags(context, ReceiveShareAc.class, bundle, false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Clears the fragment state saved under that key before super restores it. Otherwise
            // the fragment manager would recreate the old fragments while the fields are null, and
            // showTab would add second copies on top of them.
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        getSupportFragmentManager().getFragments();
        // Passes the result on to every fragment the manager holds, shown or hidden, so the
        // fragment that made the request receives it.
        if (getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment frg : getSupportFragmentManager().getFragments()) {
                frg.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding made in bindWebSocketService; the service itself was started
        // separately and keeps running.
        unbindService(serviceConnection);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public WebSocketClientService.LocalBinder serviceBinder;
    public WebSocketClientService webSocketService;
    public SocketSessionHolder socketSessionHolder;

    public final void startWebSocketService() {
        Intent intent = new Intent(this, WebSocketClientService.class);
        startService(intent);
    }

    public final void bindWebSocketService() {
        Intent intent = new Intent(this, WebSocketClientService.class);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Filled in asynchronously once the bind completes, so serviceBinder, webSocketService and
     * socketSessionHolder are null until onServiceConnected runs. The cast to LocalBinder works
     * only when the service runs in this process.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceBinder = (WebSocketClientService.LocalBinder) service;
            webSocketService = serviceBinder.getService();
            socketSessionHolder = webSocketService.webSocketClient;

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    public final void openHouseMember() { // 跳转到家庭成员页面
        // Reads houseId and occupantId from pushDetail's data, so both pushDetail and its data
        // must be non-null. A success with code 200 opens the member page with the fetched
        // details; an error opens it with an empty HomeDetailBean; a success with any other code
        // opens nothing.
        viewModel.getOccupantDetail(new Callback<BaseDataBean<HomeDetailBean>>() {
            @Override
            public void onSuccess(BaseDataBean<HomeDetailBean> data) {
                if (data.getCode() == 200) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("intentType", data.getData());
                    ActivityNavigator.startWithBundleMaybeFinish(context, HomeMemberAc.class, bundle, true);
                }
            }

            @Override
            public void onError(Throwable FragmentTransaction) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("intentType", new HomeDetailBean());
                ActivityNavigator.startWithBundleMaybeFinish(context, HomeMemberAc.class, bundle, true);
            }
        }, pushDetail.getData().getHouseId(), pushDetail.getData().getOccupantId());
    }

    /**
     * Enables the first two children of the matching tab and disables them on the other three, so
     * each tab layout needs at least two children. An id that matches no tab leaves all four
     * disabled.
     */
    public final void updateTabSelection(int idRes) {
        for (int i = 0; i < tabLayouts.length; i++) {
            ViewGroup viewGroup = tabLayouts[i];
            if (viewGroup.getId() == idRes) {
                viewGroup.getChildAt(0).setEnabled(true);
                viewGroup.getChildAt(1).setEnabled(true);
            } else {
                viewGroup.getChildAt(0).setEnabled(false);
                viewGroup.getChildAt(1).setEnabled(false);
            }
        }
    }

    /*
        1.根据每个选项卡页码的不同,隐藏相应fragment的显示效果.
        这里一共需要四个fragment,使用show和hide方法的参数也就很明显,
        如果用户点击底部按钮1,则显示1,隐藏234
        如果用户点击底部按钮2,则显示2,隐藏134
               `点击` ` 3 ` `隐藏124
     */
    public final void hideAllFragments(FragmentTransaction mft) {
        // 如果不为空,就先隐藏起来
        if (homeFg != null) {
            mft.hide(homeFg);
        }
        if (sceneFg != null) {
            mft.hide(sceneFg);
        }
        if (timeLinesFg != null) {
            mft.hide(timeLinesFg);
        }
        if (mineFg != null) {
            mft.hide(mineFg);
        }
    }

    /*
            2.根据判断,显示相应fragment
         */
    public final void showTab(int i) {
        // All hides and the add or show go in one transaction, committed once. An index outside 0
        // to 3 only hides every fragment, leaving the container empty.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragments(transaction);
        switch (i) {
            case 0:

                if (homeFg == null) {
                    homeFg = new HomeFg();
                    transaction.add(R.id.frmLayout, homeFg);
                } else {
                    transaction.show(homeFg);
                }
                break;
            case 1:

                if (sceneFg == null) {
                    sceneFg = new SceneFg();
                    transaction.add(R.id.frmLayout, sceneFg);
                } else {
                    transaction.show(sceneFg);
                }
                break;
            case 2:

                if (timeLinesFg == null) {
                    timeLinesFg = new TimeLinesFg();
                    transaction.add(R.id.frmLayout, timeLinesFg);
                } else {
                    transaction.show(timeLinesFg);
                }
                break;
            case 3:

                if (mineFg == null) {
                    mineFg = new MineFg();
                    transaction.add(R.id.frmLayout, mineFg);
                } else {
                    transaction.show(mineFg);
                }
                break;

        }
        transaction.commit();
    }

    public void showUpdateDialog(String replace) {
        // The update dialog fills the screen width, wraps its height, sits in the centre and
        // ignores touches outside it, so it closes only through the cancel icon or the confirm
        // button.
        Dialog mDialog = new Dialog(context, R.style.my_dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_upversion, null);
        mDialog.setContentView(view); //将布局设置给Dialog
        TextView content = view.findViewById(R.id.content);
        TextView confirm = view.findViewById(R.id.confirm);
        ImageView cancel = view.findViewById(R.id.cancel);
        content.setText(replace);
        cancel.setOnClickListener(v -> {
            mDialog.dismiss();
            setBackgroundAlpha(1F);
        });
        confirm.setOnClickListener(v -> {
            // Confirm starts the update before dismissing, and both buttons set the background
            // alpha back to 1.
            AccountManager.getInstance().startUpdate(MainAc.this);
            mDialog.dismiss();
            setBackgroundAlpha(1F);
        });
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);  //可设置dialog的位置

        WindowManager.LayoutParams dialogAttr = dialogWindow.getAttributes();
        dialogAttr.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        dialogAttr.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(dialogAttr);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }
}
