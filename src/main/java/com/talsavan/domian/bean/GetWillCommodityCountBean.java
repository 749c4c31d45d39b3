/*
 * Carries a single woCommodityCount integer with an error code and message.
 */
package com.talsavan.domian.bean;

/**
 *  获取待核销数
 */

public class GetWillCommodityCountBean {

    public DataBean data;
    public int errCode;
    public String msg;

    public static class DataBean {

        public int woCommodityCount;
    }
}
