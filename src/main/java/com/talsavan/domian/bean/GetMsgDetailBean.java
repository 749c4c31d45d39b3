/*
 * Holds one message's detail: ids, a content type code, title, shop, amount, time strings, order
 * and commodity names, content text and jump settings. Its DataBean fields match
 * GetMyMsgListBean's list entries minus createTime, sendUserId and isRead.
 */
package com.talsavan.domian.bean;

public class GetMsgDetailBean {

    public int errCode;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int msgId;
        public int contentTpye; // 商户专用 1:代表下单提醒  10:核销提醒
        public String tital;
        public int shopId;
        public String shopName;
        public int amount;
        public String payTime;
        public String consumeTime;
        public String orderId;
        public String commodityName; // 商品名称
        public String content; // 详细
        public int jumpType;
        public String jumUrl;
        public int msgType;
        public int receiveUserId;
    }
}
