/*
 * Holds the server response carrying WeChat payment parameters in data, namely nonce, int
 * timestamp, merchant id, package string, app id, sign, prepay id and order number, plus msg and
 * errCode.
 */
package com.talsavan.domian.bean;

/**
 * 描述：微信支付成功之后返回的数据类
 */
public class WXPayBean {


    public DataBean data;
    public String msg;
    public int errCode;

    /**
     * The package value is stored in a field named packages because package is a reserved word in
     * Java.
     */
    public static class DataBean {
        /**
         * 随机数
         */
        public String noncestr;
        /**
         * 时间戳
         */
        public int timestamp;
        /**
         * 商户号
         */
        public String partnerid;
        /**
         * 固定字符串包名值Sign=WXPay
         */
        public String packages;
        /**
         * 应用标识
         */
        public String appid;
        /**
         * 签名
         */
        public String sign;
        /**
         * 统一下单接口返回的预下单标识
         */
        public String prepayid;


        /**
         * 订单编号
         */
        public String orderNo;
    }
}
