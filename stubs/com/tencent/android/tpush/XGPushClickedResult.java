package com.tencent.android.tpush;

/**
 * Stand-in for XGPush's XGPushClickedResult (com.tencent.android.tpush), written from the app's
 * calls: a notification the user opened (actionType 0) or cleared (2); XGPushBaseReceiver fills it
 * from the delivered intent.
 */
public class XGPushClickedResult {
    long msgId;
    String title;
    String content;
    String customContent;
    int actionType;

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getCustomContent() {
        return customContent;
    }

    public int getActionType() {
        return actionType;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [msgId=" + msgId + ", title=" + title + ", content=" + content
                + ", customContent=" + customContent + ", actionType=" + actionType + "]";
    }
}
