/*
 * Holds a response with three contact strings alongside the error code and message.
 */
package com.talsavan.domian.bean;

/**
 * 联系我们接口返回
 */
public class ContactInformationBean {

    public int errCode;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String qq;
        public String wx;
        public String serviceTelephone;
    }
}
