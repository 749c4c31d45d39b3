/*
 * Carries a shop's report text and shop id alongside an error code and message.
 */
package com.talsavan.domian.bean;

/**
 * 获取商家报告
 */
public class GetShopReportBean {

    public DataBean data;
    public int errCode;
    public String msg;

    public static class DataBean {

        public String report;
        public int shopId;
    }
}
