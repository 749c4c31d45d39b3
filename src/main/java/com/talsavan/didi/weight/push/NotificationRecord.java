package com.talsavan.didi.weight.push;

/**
 * Holds one shown notification. The receiver fills it and NotificationStore writes it as one row.
 */
public class NotificationRecord {

    /**
     * A boxed Long means a record never given an id keeps null, and that null is what gets written
     * as msg_id.
     */
    private Long msgId;
    private String title;       //标题
    private String content;     //通知内容
    /**
     * Stored as formatted text in "yyyy-MM-dd HH:mm:ss" form, not as a timestamp.
     */
    private String updateTime;
    private String activity;    //点击通知后打开的页面
    /**
     * Stays 0 when it is never set.
     */
    private int actionType;

    public Long getMsgId() {
        return msgId;
    }

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
}
