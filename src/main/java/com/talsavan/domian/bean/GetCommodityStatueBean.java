/*
 * Holds a response whose data is a single int status code.
 */
package com.talsavan.domian.bean;

public class GetCommodityStatueBean {

    public int errCode;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int statue;
    }
}
