package com.talsavan.domian.bean;

/**
 * Carries only the application status; the codes are listed on the field.
 */
public class GetMyEnterShopOrderBean {

    public int errCode;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * 当statue = 0时 表示未提交申请
         * 当statue = 1时 表示待审核
         * 当statue = 2时 表示审核通过
         * 当statue = -1 时 表示审核未通过，可以重新申请
         */
        public int statue;
    }
}
