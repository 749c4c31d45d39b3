/*
 * Carries update text, a version, a link and an isForce integer, plus an error code and message.
 */
package com.talsavan.domian.bean;

/**
 * 获取版本更新
 */
public class GetVersionUpdateBean {

    public DataBean data;
    public int errCode;
    public String msg;

    public static class DataBean {

        public String updateContent;
        public String version;
        public int isForce;
        public String urlLink;
    }
}
