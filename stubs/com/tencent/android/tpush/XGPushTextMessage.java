package com.tencent.android.tpush;

/**
 * Stand-in for XGPush's XGPushTextMessage (com.tencent.android.tpush), written from the app's
 * calls: a pass-through message; XGPushBaseReceiver fills it from the delivered intent.
 */
public class XGPushTextMessage {
    String title;
    String content;
    String customContent;

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage [title=" + title + ", content=" + content + ", customContent=" + customContent + "]";
    }
}
