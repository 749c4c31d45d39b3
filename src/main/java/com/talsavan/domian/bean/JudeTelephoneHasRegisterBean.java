/*
 * Carries a telephone number and its hasRegister integer with an error code and message.
 */
package com.talsavan.domian.bean;

/**
 * 判断手机是否注册
 */
public class JudeTelephoneHasRegisterBean {

    public DataBean data;
    public int errCode;
    public String msg;

    public static class DataBean {

        public int hasRegister;
        public String telephone;
    }
}
