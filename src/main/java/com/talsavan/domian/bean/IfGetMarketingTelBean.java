/*
 * Wraps an order id and a Type integer; both BaseBean hooks are empty, so calculatePrice leaves
 * data unchanged.
 */
package com.talsavan.domian.bean;

public class IfGetMarketingTelBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public String orderId;
        public int Type;
    }

    public IfGetMarketingTelBean() {
    }

    @Override
    public void parseUrl() {

    }

    @Override
    public void calculatePrice() {

    }
}
