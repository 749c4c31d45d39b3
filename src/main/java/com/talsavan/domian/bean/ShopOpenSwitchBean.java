/*
 * Holds the response to switching a shop's business state: msg, errCode and data with shopStatus,
 * shopId and an isDel flag, all plain ints.
 */
package com.talsavan.domian.bean;

/**
 * 描述：商户店铺开关营业
 */
public class ShopOpenSwitchBean {

    /**
     * msg : successful
     * data : {"shopStatus":1,"shopId":25,"isDel":0}
     * errCode : 0
     */

    public String msg;
    public DataBean data;
    public int errCode;

    public static class DataBean {
        /**
         * shopStatus : 1
         * shopId : 25
         * isDel : 0
         */

        public int shopStatus;
        public int shopId;
        public int isDel;
    }
}
