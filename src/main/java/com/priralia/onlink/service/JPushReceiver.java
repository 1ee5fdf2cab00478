/*
 * Receives callbacks from the JPush SDK and passes a few of them on. Alias, tag, tag-check and
 * mobile-number operation results go to the shared PushOperatorHelper singleton, then to the base
 * receiver. Custom pass-through messages and registration are sent on as app broadcasts with fixed
 * action strings. Most other callbacks only build a text string and do nothing more with it. No
 * state is kept between calls.
 */
package com.priralia.onlink.service;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import app.shared.core.service.PushOperatorHelper;

/**
 * 接收极光推送SDK消息
 */
public class JPushReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper gets the alias result before the base receiver's own handling, so anything it
        // does happens first.
        PushOperatorHelper.getInstance()
                .onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }


    @Override
    public void onCheckTagOperatorResult(Context context,
                                         JPushMessage jPushMessage) {
        // Same order as the alias callback: the helper first, then the base class.
        PushOperatorHelper.getInstance()
                .onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        String tip = "[onCommandResult] " + cmdMessage;

    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        String tip = "[onConnected] " + isConnected;
    }

    /**
     * 自定义消息（透传，App 内部的功能处理）：这里可以获取到自定义消息的内容，来做相应的处理
     *
     * @param context
     * @param customMessage
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        String tip = "[onMessage] " + customMessage;
        // Only the message text is carried, under the extra key "msg". Any receiver registered for
        // this action gets it, and the other CustomMessage fields are dropped.
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.putExtra("msg", customMessage.message);
        context.sendBroadcast(msgIntent);
    }


    @Override
    public void onMobileNumberOperatorResult(Context context,
                                             JPushMessage jPushMessage) {
        // Mobile-number results follow the same helper-then-super order as the alias and tag
        // callbacks.
        PushOperatorHelper.getInstance()
                .onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        // The notification button that was pressed is identified by this SDK extra. An intent
        // without it returns at once.
        String nActionExtra = intent.getExtras()
                .getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (nActionExtra == null) {
            return;
        }
        // 根据不同 Action 携带的 extra 字段区分通知栏按钮
        if (nActionExtra.equals("my_extra1")) {
        } else if (nActionExtra.equals("my_extra2")) {
        } else if (nActionExtra.equals("my_extra3")) {
        }
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // Here super runs first, and nothing else is done with the result.
        super.onNotificationSettingsCheck(context, isOn, source);
        String tip = "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source;
    }

    /**
     * 通知消息到达（通知）：通知消息的内容会在通知栏显示，App 可以接收到 通知消息的内容，但是不会做任何的处理。
     *
     * @param context
     * @param notificationMessage
     */
    @Override
    public void onNotifyMessageArrived(Context context,
                                       NotificationMessage notificationMessage) {
        String tip = "[onNotifyMessageArrived] " + notificationMessage;
    }

    /**
     * 用户点击了通知
     *
     * @param context
     * @param notificationMessage
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        String tip = "[onNotifyMessageOpened] " + notificationMessage;
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        String tip = "[onNotifyMessageDismiss] " + notificationMessage;
    }

    @Override
    public void onRegister(Context context, String s) {
        String tip = "[onRegister] " + s;
        // Only the action is broadcast. The registration id passed in as s is not attached to the
        // intent.
        Intent msgIntent = new Intent("com.jiguang.demo.register");
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onTagOperatorResult(Context context,
                                    JPushMessage jPushMessage) {
        // Tag results go through the helper, then the base receiver.
        PushOperatorHelper.getInstance()
                .onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

}
