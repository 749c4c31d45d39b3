package com.tencent.android.tpush;

/**
 * Stand-in for XGPush's XGPushShowedResult (com.tencent.android.tpush), written from the app's
 * calls: a notification that was shown; XGPushBaseReceiver fills it from the delivered intent.
 */
public class XGPushShowedResult {
    long msgId;
    String title;
    String content;
    String customContent;
    String activity;
    int notificationActionType;

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    public String getActivity() {
        return activity;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }

    @Override
    public String toString() {
        return "XGPushShowedResult [msgId=" + msgId + ", title=" + title + ", content=" + content
                + ", customContent=" + customContent + ", activity=" + activity
                + ", notificationActionType=" + notificationActionType + "]";
    }
}
