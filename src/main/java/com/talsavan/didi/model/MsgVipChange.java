/*
 * Holds one message record: type, level, point change and balance, read and jump fields, times,
 * and sender and receiver ids, all public.
 */
package com.talsavan.didi.model;

public class MsgVipChange {
    public int msgType;
    public int level;
    public int changPoints;
    public int currentPoints;
    public String tital;
    public String content;

    public String expireTime;
    public int isRead;
    public int msgId;
    public int jumpType;

    public String jumUrl;//跳转地址
    public int contentTpye;
    public long createTime;

    public int sendUserId;
    public int receiveUserId;

}
