/*
 * Holds a response whose data carries three ints: a VIP day count, gold and points. Both hooks are
 * empty, so these values reach callers exactly as parsed.
 */
package com.talsavan.domian.bean;

/**
 * 描述：用户获取奖励数据
 */
public class UserGetRewardDataBean extends BaseBean {


    /**
     * data : {"vipDateCount":0,"gold":610,"points":230}
     */

    public DataBean data;

    @Override
    public void calculatePrice() {

    }

    @Override
    public void parseUrl() {

    }

    public static class DataBean {
        /**
         * vipDateCount : 0
         * gold : 610
         * points : 230
         */

        public int vipDateCount;
        public int gold;
        public int points;
    }
}
