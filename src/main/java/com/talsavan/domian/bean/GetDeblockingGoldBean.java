/*
 * Holds a single int gold value; both BaseBean hooks are empty, so it stays as parsed.
 */
package com.talsavan.domian.bean;

public class GetDeblockingGoldBean extends BaseBean {

    public DataBean data;

    @Override
    public void parseUrl() {

    }

    @Override
    public void calculatePrice() {

    }

    public static class DataBean {
        public int gold;
    }
}
