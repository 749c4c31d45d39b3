/*
 * Response holder pairing an error code and message with a payment string.
 */
package com.talsavan.didi.model;

public class AlipayParams {

    public int errCode;
    public DataBean data;
    public String msg;

    public static class DataBean {
        /**
         * 支付宝支付参数串
         */
        public String payStr;
    }
}
