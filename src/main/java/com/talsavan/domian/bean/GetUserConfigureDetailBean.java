/*
 * Wraps a single vipFrame integer in data; both BaseBean hooks have empty bodies, so nothing is
 * rescaled.
 */
package com.talsavan.domian.bean;

public class GetUserConfigureDetailBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public int vipFrame;
    }

    public GetUserConfigureDetailBean() {
    }

    @Override
    public void parseUrl() {

    }

    @Override
    public void calculatePrice() {

    }
}
