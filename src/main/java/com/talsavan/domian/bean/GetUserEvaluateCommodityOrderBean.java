/*
 * Carries three reward counts (points, VIP and gold) with an error code and message.
 */
package com.talsavan.domian.bean;

public class GetUserEvaluateCommodityOrderBean {

    public DataBean data;
    public int errCode;
    public String msg;

    public static class DataBean {

        public int rewardPoint;
        public int rewardVip;
        public int rewardGold;
    }
}
