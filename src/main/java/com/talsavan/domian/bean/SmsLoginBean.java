/*
 * Holds the SMS login response: msg, errCode and data with userName and utoken.
 */
package com.talsavan.domian.bean;

/**
 * 描述：短信登录
 */
public class SmsLoginBean {

    public String msg;
    public DataBean data;
    public int errCode;

    public static class DataBean {

        public String userName;
        public String utoken;
    }
}
