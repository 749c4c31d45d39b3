/*
 * Holds a response whose data carries a single int gold count; both hooks are empty, so gold is
 * never divided.
 */
package com.talsavan.domian.bean;

/**
 * 描述：用户获取我的奖金数
 */
public class UserGetMyGoldBean extends BaseBean {


    /**
     * data : {"gold":100}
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
         * gold : 100
         */

        public int gold;
    }
}
