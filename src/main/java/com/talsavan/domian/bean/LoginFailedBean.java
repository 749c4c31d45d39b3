/*
 * Carries the failed login count and the next allowed login time with an error code and message.
 */
package com.talsavan.domian.bean;

/**
 * 多次登录失败
 */
public class LoginFailedBean {

    public DataBean data;
    public int errCode;
    public String msg;

    public static class DataBean {

        public int nextAllowLoginTime;
        public int failLoginCount;
    }
}
