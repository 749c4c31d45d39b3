package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for XGPush's XGPushBaseReceiver (com.tencent.android.tpush), written from the app's
 * calls. No push service sends here; any broadcast in this form reaches the callbacks:
 * ACTION_PUSH_MESSAGE with extras "title", "content", "custom_content" is a pass-through message;
 * ACTION_FEEDBACK with extra "type" ("show", "click", "register", "unregister", "settag",
 * "deltag") and "msgId" (long), "title", "content", "custom_content", "activity",
 * "actionType" (int), "errorCode" (int), "token", "tagName" as the type needs.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult message);

    @Override
    public void onReceive(Context context, Intent intent) {
        int errorCode = intent.getIntExtra("errorCode", 0);
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            XGPushTextMessage message = new XGPushTextMessage();
            message.title = intent.getStringExtra("title");
            message.content = intent.getStringExtra("content");
            message.customContent = intent.getStringExtra("custom_content");
            onTextMessage(context, message);
        } else if (ACTION_FEEDBACK.equals(intent.getAction())) {
            String type = String.valueOf(intent.getStringExtra("type"));
            switch (type) {
                case "show":
                    XGPushShowedResult showed = new XGPushShowedResult();
                    showed.msgId = intent.getLongExtra("msgId", 0);
                    showed.title = intent.getStringExtra("title");
                    showed.content = intent.getStringExtra("content");
                    showed.customContent = intent.getStringExtra("custom_content");
                    showed.activity = intent.getStringExtra("activity");
                    showed.notificationActionType = intent.getIntExtra("actionType", 0);
                    onNotifactionShowedResult(context, showed);
                    break;
                case "click":
                    XGPushClickedResult clicked = new XGPushClickedResult();
                    clicked.msgId = intent.getLongExtra("msgId", 0);
                    clicked.title = intent.getStringExtra("title");
                    clicked.content = intent.getStringExtra("content");
                    clicked.customContent = intent.getStringExtra("custom_content");
                    clicked.actionType = intent.getIntExtra("actionType", 0);
                    onNotifactionClickedResult(context, clicked);
                    break;
                case "register":
                    XGPushRegisterResult registered = new XGPushRegisterResult();
                    registered.token = intent.getStringExtra("token");
                    onRegisterResult(context, errorCode, registered);
                    break;
                case "unregister":
                    onUnregisterResult(context, errorCode);
                    break;
                case "settag":
                    onSetTagResult(context, errorCode, intent.getStringExtra("tagName"));
                    break;
                case "deltag":
                    onDeleteTagResult(context, errorCode, intent.getStringExtra("tagName"));
                    break;
            }
        }
    }
}
