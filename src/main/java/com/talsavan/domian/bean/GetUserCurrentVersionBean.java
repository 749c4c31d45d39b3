/*
 * Carries the current version string with an error code and message.
 */
package com.talsavan.domian.bean;

/**
 * 获取app版本号
 */
public class GetUserCurrentVersionBean {

    public DataBean data;
    public int errCode;
    public String msg;

    public static class DataBean {

        public String currentVersion;
    }
}
