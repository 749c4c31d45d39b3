/*
 * Holds a response whose only data is an order id string.
 */
package com.talsavan.domian.bean;

public class ConsumeValidateBean {

    public int errCode;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String orderId;
    }
}
