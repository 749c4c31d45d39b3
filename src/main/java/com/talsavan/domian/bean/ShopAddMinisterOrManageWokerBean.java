/*
 * Carries a single workerId with an error code and message.
 */
package com.talsavan.domian.bean;

public class ShopAddMinisterOrManageWokerBean {

    public DataBean data;
    public int errCode;
    public String msg;

    public static class DataBean {

        public int workerId;
    }
}
