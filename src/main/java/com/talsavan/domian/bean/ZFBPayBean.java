/*
 * Holds msg, errCode and data with a single payStr string used for payment.
 */
package com.talsavan.domian.bean;

/**
 * 描述：签名字符串给支付宝客户端，用于支付
 */
public class ZFBPayBean {


    public String msg;
    public DataBean data;
    public int errCode;

    public static class DataBean {

        public String payStr;
    }
}
