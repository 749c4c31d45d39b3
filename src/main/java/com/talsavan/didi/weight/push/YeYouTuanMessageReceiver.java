package com.talsavan.didi.weight.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.event.Event;
import com.talsavan.data.event.EventBusUtil;
import com.talsavan.didi.model.MsgTypeModel;
import com.talsavan.didi.util.SpHelper;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import timber.log.Timber;

/**
 * Receives XG push callbacks. Each callback logs its outcome and passes a summary to showResult.
 * The three message callbacks share the type "2" red-dot rule.
 */
public class YeYouTuanMessageReceiver extends XGPushBaseReceiver {

    /**
     * Sent after every stored notification so a screen listening for this action can reload its
     * list. Any receiver must register this exact action string.
     */
    private Intent updateListIntent = new Intent("com.qq.xgdemo.activity.UPDATE_LISTVIEW");

    // 通知展示
    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult result) {
        // Both arguments are dereferenced below, so a null ends the callback before anything is
        // stored or broadcast.
        if (context == null || result == null) {
            return;
        }
        Timber.tag("XGPush");
        Timber.d("onNotifactionShowedResult  LC  +++++++++++++++++++++++++++++"
                + "展示通知的回调", new Object[0]);
        // When the custom content yields no model, the red-dot step is skipped but the record
        // below is still saved.
        MsgTypeModel model = JSON.parseObject(result.getCustomContent(), MsgTypeModel.class);
        // The preference is written before the event is posted, so a listener that reads the flag
        // on the event already sees true.
        if (model != null && "2".equals(model.type)) {
            SpHelper.getBbccaaPrefs(context).putBoolean2("KEY_IS_SHOW_MESSAGE_RED_DOT", true);
            EventBusUtil.sendEvent(new Event("check_is_show_message_red_dot289", 2));
        }
        NotificationRecord record = new NotificationRecord();
        record.setMsgId(result.getMsgId());
        record.setTitle(result.getTitle());
        record.setContent(result.getContent());
        record.setActionType(result.getNotificationActionType());
        record.setActivity(result.getActivity());
        // The formatter is created per call because SimpleDateFormat is not thread-safe. The
        // pattern gives local time on a 24-hour clock with seconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        record.setUpdateTime(formatter.format(Calendar.getInstance().getTime()));
        // The row is stored before the broadcast so a list reloading on the broadcast already
        // finds it.
        NotificationStore.getInstance(context).saveMessage(record);  //存数据
        context.sendBroadcast(updateListIntent);        //发送广播
        showResult(context, "您有1条新消息, " + "通知被展示 ， " + result.toString());
        Timber.tag("XGPush");
        Timber.d("onNotifactionShowedResult  消息体 title=" + result.getTitle()
                + "消息体 CustomContent =" + result.getCustomContent()
                + "消息体 Content =" + result.getContent()
                + "消息体 MsgId =" + result.getMsgId()
                + "消息体 NotificationActionType =" + result.getNotificationActionType(), new Object[0]);
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // Zero means success. Any other code is appended to the text as is.
        if (errorCode == 0) {
            text = "反注册的回调   " + "反注册成功";
        } else {
            text = "反注册的回调   " + "反注册失败" + errorCode;
        }
        Timber.tag("XGPush");
        Timber.d("TPushReceiver,反注册的回调" + text, new Object[0]);
        showResult(context, text);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + "设置tag的回调  " + tagName + "\"" + "设置成功";
        } else {
            text = "\"" + "设置tag的回调  " + tagName + "\"" + "设置失败,错误码：" + errorCode;
        }
        Timber.tag("XGPush");
        Timber.d("TPushReceiver," + text, new Object[0]);
        showResult(context, text);
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + "删除tag的回调" + tagName + "\"" + "删除成功";
        } else {
            text = "\"" + "删除tag的回调" + tagName + "\"" + "删除失败,错误码：" + errorCode;
        }
        Timber.tag("XGPush");
        Timber.d("TPushReceiver," + text, new Object[0]);
        showResult(context, text);
    }

    /**
     * 通知点击回调 actionType=2为该消息被清除，actionType=0为该消息被打开
     */
    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        /* 当用户点击通知栏的时候就会执行到这个方法 */
        Timber.tag("XGPush");
        Timber.d("onNotifactionClickedResult LC  +++++++++++++++ 通知被点击 跳转到指定页面。", new Object[0]);
        if (context == null || message == null) {
            return;
        }
        // cancelAll removes every notification this app is showing, not only the clicked one.
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            mNotificationManager.cancelAll();
        }
        String text = "";
        // Any action type other than 0 or 2 leaves the text empty.
        if (message.getActionType() == 0) {
            text = "通知被打开 :" + message;
        } else if (message.getActionType() == 2) {
            text = "通知被清除 :" + message;
        }

        String customContent = message.getCustomContent();
        MsgTypeModel model = JSON.parseObject(customContent, MsgTypeModel.class);
        // The red-dot rule is the same as when the notification was shown.
        if (model != null && "2".equals(model.type)) {
            SpHelper.getBbccaaPrefs(context).putBoolean2("KEY_IS_SHOW_MESSAGE_RED_DOT", true);
            EventBusUtil.sendEvent(new Event("check_is_show_message_red_dot289", 2));
        }
        Timber.tag("XGPush");
        Timber.d("TPushReceiver,onNotifactionClickedResult," + text + ",customContent" + customContent, new Object[0]);

        showResult(context, "广播接收到通知被点击:" + message.toString() +",text"+text);

    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // Zero means success. Any other code is appended to the text.
        if (errorCode == 0) {
            text = message + "注册回调   " + "注册成功";
            String token = message.getToken();
        } else {
            text = message + "注册回调   " + "注册失败错误码：" + errorCode;
        }
        Timber.tag("XGPush");
        Timber.d("TPushReceiver,注册回调" + text, new Object[0]);
        showResult(context, text);
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // 获取自定义key-value
        Timber.tag("XGPush");
        Timber.d("onTextMessage LC ++++++++++++++++透传消息", new Object[0]);
        // Pass-through messages show no notification and are not stored, so the raw custom content
        // is all that reaches showResult.
        String customContent = message.getCustomContent();
        MsgTypeModel model = JSON.parseObject(customContent, MsgTypeModel.class);
        if (model != null && "2".equals(model.type)) {
            SpHelper.getBbccaaPrefs(context).putBoolean2("KEY_IS_SHOW_MESSAGE_RED_DOT", true);
            EventBusUtil.sendEvent(new Event("check_is_show_message_red_dot289", 2));
        }

        Timber.tag("XGPush");
        Timber.d("TPushReceiver,onTextMessage," + customContent, new Object[0]);

        showResult(context, customContent);
    }

    private void showResult(Context context, final String msg) {
    }

}
