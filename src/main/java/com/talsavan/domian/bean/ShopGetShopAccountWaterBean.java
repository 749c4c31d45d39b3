/*
 * Holds a parsed merchant transaction-flow response: a total count plus a list of entries, each
 * with order id, commodity name, amount, creation time and shop id. calculatePrice rescales each
 * entry's amount in place, and parseUrl does nothing.
 */
package com.talsavan.domian.bean;

import java.util.List;

/**
 * 描述：商户获取商家交易流水
 */
public class ShopGetShopAccountWaterBean extends BaseBean {


    /**
     * data : {"totalCount":1,"shopWaterList":[{"orderId":"1108","commodityName":"骑坐式摩托车","amount":3000,"creatTime":1501135698639,"shopId":42}]}
     */

    public DataBean data;

    @Override
    public void calculatePrice() {
        // With null data or a totalCount of 0 the list is left untouched.
        if (data != null && data.totalCount > 0) {
            for (DataBean.ShopWaterListBean shopWaterListBean : data.shopWaterList) {
                // Amount is a double, so the division keeps fractions: 3000 becomes 30.0, and a
                // second call would give 0.3.
                shopWaterListBean.amount = shopWaterListBean.amount / 100;
            }
        }
    }

    @Override
    public void parseUrl() {

    }

    public static class DataBean {
        /**
         * totalCount : 1
         * shopWaterList : [{"orderId":"1108","commodityName":"骑坐式摩托车","amount":3000,"creatTime":1501135698639,"shopId":42}]
         */

        public int totalCount;
        public List<ShopWaterListBean> shopWaterList;

        public static class ShopWaterListBean {
            /**
             * orderId : 1108
             * commodityName : 骑坐式摩托车
             * amount : 3000
             * creatTime : 1501135698639
             * shopId : 42
             */

            public String orderId;
            public String commodityName;
            public Long creatTime;
            public int shopId;
            public double amount;
        }
    }
}
