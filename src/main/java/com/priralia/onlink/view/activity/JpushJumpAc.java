/*
 * Routes a tapped push notification to a screen and then goes away; it has no layout of its own,
 * since getLayoutId returns 0. Both onCreate and onNewIntent hand the intent to handlePushIntent.
 * That method reads the JMessageExtra string from the extras, parses msg_id, rom_type and n_extras
 * from it, and takes smsId from n_extras. With an smsId, HouseViewModel.getPushDetail fetches the
 * message detail. Its smsType then chooses NewsCenterAc, a home lookup through loadHomeDetail, or
 * simply finishing; when MainAc is not running, the detail goes to SplashAc instead. Missing
 * extras or bad JSON fall back to finishing when MainAc is open, or opening MainAc otherwise.
 */
package com.priralia.onlink.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import cn.jpush.android.api.JPushInterface;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.HomeDetailBean;
import com.priralia.onlink.bean.PushDetailBean;
import com.priralia.onlink.view.activity.base.BaseAc;
import com.priralia.onlink.view.activity.mine.HomeMemberAc;
import com.priralia.onlink.view.activity.mine.NewsCenterAc;

import app.base.http.Callback;
import app.base.util.ActivityNavigator;
import app.base.util.ActivityTracker;
import app.base.util.StringUtils;
import app.viewmodel.HouseViewModel;
import app.base.vm.ViewModelHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushJumpAc extends BaseAc {
    /**
     * Set in initViewModel and used by both lookups below.
     */
    public HouseViewModel pushViewModel;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public ViewModel initViewModel() {
        pushViewModel = ViewModelHelper.getActivityViewModel(this, HouseViewModel.class);
        return pushViewModel;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Handles the launching intent; intents sent later to this same instance arrive through
        // onNewIntent.
        handlePushIntent(intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handlePushIntent(intent);
    }

    public final void handlePushIntent(Intent intent) {
        String jsonString = "";
        String msgContent = "";
        if (intent.getExtras() != null) {
            // The bundle's text form only serves the emptiness test below; the payload itself is
            // read by key.
            jsonString = intent.getExtras().toString();
        } else {
            // Fallback routing: finish only if MainAc is already open, otherwise open MainAc.
            if (ActivityTracker.getInstance().containsActivityName("MainAc")) {
                finish();
            } else {
                ActivityNavigator.startAndFinish(context, MainAc.class);
            }
            return;
        }

        if (!TextUtils.isEmpty(jsonString) && intent.getExtras() != null) {
            // Bundle.getString yields null when JMessageExtra is absent, which then reaches the
            // emptiness check below.
            msgContent = intent.getExtras().getString("JMessageExtra");
        } else {
            if (ActivityTracker.getInstance().containsActivityName("MainAc")) {
                finish();
            } else {
                ActivityNavigator.startAndFinish(context, MainAc.class);
            }
        }

        if (StringUtils.isEmpty(msgContent)) {
            if (ActivityTracker.getInstance().containsActivityName("MainAc")) {
                finish();
            } else {
                ActivityNavigator.startAndFinish(context, MainAc.class);
            }
            return;
        }

        String content = "msg content is " + msgContent;

        try {
            // 从 JSON 字串中解析出推送信息
            JSONObject json = new JSONObject(msgContent);
            String msgId = json.optString("msg_id");
            // optInt gives 0 when rom_type is absent; the value is narrowed to a byte for
            // reportNotificationOpened.
            byte romType = (byte) json.optInt("rom_type");

            // If n_extras is missing or not a JSON object, the next constructor throws
            // JSONException, which the catch turns into the fallback route.
            String nExtras = json.optString("n_extras");

            // 解析 n_extras 以获取 smsId 值
            JSONObject nExtrasJson = new JSONObject(nExtras);
            String smsId = nExtrasJson.optString("smsId");

            // 根据 smsId 进行下一步处理
            if (StringUtils.isNotEmpty(smsId)) {
                // Routing happens inside the callback, so this method continues and reports the
                // open below before the detail arrives.
                pushViewModel.getPushDetail(new Callback<BaseDataBean<PushDetailBean>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // A failed request always opens MainAc, whether or not it is already
                        // running.
                        ActivityNavigator.startAndFinish(JpushJumpAc.this, MainAc.class);
                    }

                    @Override
                    public void onSuccess(BaseDataBean<PushDetailBean> bean) {
                        if (bean.getCode() == 200) {
                            // The detail bean is stored under "intentType" for the next screen.
                            Bundle bundle = new Bundle();
                            // The detail bean goes under "intentType", as SplashAc, MainAc and
                            // NewsCenterAc read it.
                            bundle.putParcelable("intentType", bean.getData());
                            // With MainAc already running, the target screen opens directly;
                            // otherwise SplashAc receives the bundle.
                            if (ActivityTracker.getInstance().containsActivityName("MainAc")) {
                                switch (bean.getData().getSmsType()) {
                                    case "alarm"://报警
                                    case "sceneMessage"://情景消息
                                        ActivityNavigator.startWithBundleMaybeFinish(JpushJumpAc.this, NewsCenterAc.class, bundle, true);
                                        break;
                                    case "apply":
                                        // "apply" needs the home details first, so routing
                                        // continues in loadHomeDetail.
                                        loadHomeDetail(bean.getData());
                                        break;
                                    case "approval":
                                        finish();
                                        break;
                                    default:
                                        finish();
                                        break;
                                }
                            } else {
                                ActivityNavigator.startWithBundleMaybeFinish(JpushJumpAc.this, SplashAc.class, bundle, true);
                            }
                        } else {
                            ActivityNavigator.startAndFinish(JpushJumpAc.this, MainAc.class);
                        }
                    }
                }, smsId);
            } else {
                ActivityNavigator.startAndFinish(this, MainAc.class);
            }

            // Runs after either branch, with or without an smsId.
            JPushInterface.reportNotificationOpened(this, msgId, romType);
        } catch (JSONException e) {
            if (ActivityTracker.getInstance().containsActivityName("MainAc")) {
                finish();
            } else {
                ActivityNavigator.startAndFinish(context, MainAc.class);
            }
        }
    }

    /**
     * Fetches the home detail for the houseId in the push detail's data and opens HomeMemberAc
     * with it under "intentType". On error it still opens HomeMemberAc, with an empty
     * HomeDetailBean, so an "apply" message lands on that screen either way.
     */
    public final void loadHomeDetail(PushDetailBean pushDetailBean) {
        pushViewModel.getOwnOccupantDetail(new Callback<BaseDataBean<HomeDetailBean>>() {
            @Override
            public void onError(Throwable throwable) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("intentType", new HomeDetailBean());
                ActivityNavigator.startWithBundleMaybeFinish(JpushJumpAc.this, HomeMemberAc.class, bundle, true);
            }

            @Override
            public void onSuccess(BaseDataBean<HomeDetailBean> bean) {
                Bundle bundle = new Bundle();
                // The reply code is not checked here, unlike in getPushDetail; whatever data
                // arrives is passed on.
                bundle.putParcelable("intentType", bean.getData());
                ActivityNavigator.startWithBundleMaybeFinish(JpushJumpAc.this, HomeMemberAc.class, bundle, true);
            }
        }, pushDetailBean.getData().getHouseId());
    }

}
