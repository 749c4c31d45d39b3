/*
 * Holds a list of messages with a totalCount. Each entry carries sender and receiver ids, type,
 * read state, text, times, point changes and jump fields. Unlike the BaseBean subclasses, it
 * declares its own errCode and msg and has no rescaling step.
 */
package com.talsavan.domian.bean;

import java.util.List;

/**
 * 所有会员消息
 */

public class MsgAllTypeBean {

    public DataBean data;
    public int errCode;
    public String msg;

    public static class DataBean {

        public int totalCount;
        public List<ListBean> list;

        public static class ListBean {

            public int receiveUserId;
            public int msgType;
            public int msgId;
            public int sendUserId;
            public int contentTpye;
            /**
             * createTime is a long, while expireTime is a string, so the two times are read
             * differently.
             */
            public long createTime;
            public String content;
            public int isRead;
            public String tital;

            public String expireTime;

            public String commodityOrderId;

            public int level;
            public int currentPoints;
            public int changPoints;

            public String imageUrl;
            // 跳转的类型
            public int jumpType;
            // 跳转的商家id
            public String jumUrl;
        }
    }
}
