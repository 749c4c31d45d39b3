/*
 * Carries a shop's cooperation flag, name, two voucher ratios, main product value, and current and
 * finance worker ids, plus an error code and message.
 */
package com.talsavan.domian.bean;

public class ShopAllRatioBean {

    public DataBean data;
    public int errCode;
    public String msg;

    public static class DataBean {

        public int isCooperate;
        public int shopId;
        public String shopName;
        public double voucherCommoditySingleRatio;
        public double voucherCommodityTreamRatio;

        /**
         * mainProduct : 1为带单合伙人
         */

        public int mainProduct;
        public int currentWorkerId;
        public int financeWorkerId;
    }
}
