/*
 * Holds a response whose data has one xiaoxin group image string and three int flags for it; both
 * overridden hooks are empty, so nothing is scaled.
 */
package com.talsavan.domian.bean;

public class ShopGetShopXiaoxinImageBean extends BaseBean {


    public DataBean data;

    @Override
    public void calculatePrice() {

    }

    @Override
    public void parseUrl() {

    }

    public static class DataBean {

        public int ifXiaoxinGroupImage;
        public int xiaoxinGroupShow;
        public String xiaoxinGroupImage;
        public int xiaoxinGroupState;
    }
}
