/*
 * Holds a count and a list of commodity orders. Each order has shop, commodity and minister
 * details, status flags, times and four money amounts. calculatePrice walks the list and rescales
 * those four amounts by dividing them by 100.
 */
package com.talsavan.domian.bean;

import java.util.List;

public class MyCommodityOrderBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public int totalCount;
        public List<OrderListBean> orderList;

        public static class OrderListBean {
            public String headimgurl;
            public int surplusTime;
            public double discountPrice;
            public String ministerHeadimg;
            public double amount;
            public String endTime;
            public int commodityId;
            public String commodityName;
            public int commodityType;
            public int isGroupOrder;
            public int orderStatue;
            public int shopId;
            public int isRefund;
            public String shopName;
            public double originalPrice;
            public int isEvaluate;
            public String orderId;
            public String startTime;
            public int ministerId;
            public String ministerName;
            public double reducePrice;
        }
    }

    public MyCommodityOrderBean() {
    }

    @Override
    public void parseUrl() {

    }

    @Override
    public void calculatePrice() {

        // Nothing is rescaled when data is null or totalCount is zero or below, even if orderList
        // has entries.
        if(this.data == null || this.data.totalCount <= 0)
            return;

        for (DataBean.OrderListBean item : this.data.orderList) {
            // amount, originalPrice, discountPrice and reducePrice are each divided in place, so
            // an amount of 4999 becomes 49.99; all other fields stay as received.
            item.amount /= 100;
            item.originalPrice /= 100;
            item.discountPrice /= 100;
            item.reducePrice /= 100;
        }
    }
}
