/*
 * Carries the number of available vouchers with an error code and message.
 */
package com.talsavan.domian.bean;

/**
 * 获取用户代金券数
 */
public class GetUserVoucherOrderCountBean {

    public DataBean data;
    public int errCode;
    public String msg;

    public static class DataBean {

        public int availableVoucherCount;
    }
}
