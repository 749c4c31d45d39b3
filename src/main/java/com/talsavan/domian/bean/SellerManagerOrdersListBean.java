/*
 * Holds a count and a list of a seller's orders. Each order has commodity, shop, consume time,
 * minister, status, buy counts, a group flag, telephone and payer level. Error code and message
 * sit beside the data. It has no price fields and no rescaling step.
 */
package com.talsavan.domian.bean;

import java.util.List;

public class SellerManagerOrdersListBean {

    public int errCode;
    public String msg;

    public DataBean data;

    public static class DataBean {
        public int totalCount;

        public List<OrderListBean> orderList;

        public static class OrderListBean {
            public int commodityId;
            public String commodityName;
            public int shopId;
            public String consumeTime;
            public String ministerName;
            public int commodityType;
            public int orderStatue;
            public int historyConsumeCount;
            public int buyCount;
            public int isGroupOrder;
            public String reserveTelephone;
            public String orderId;
            public int payUserId;
            public int level;
            public String telephoneSignList;

        }
    }
}
