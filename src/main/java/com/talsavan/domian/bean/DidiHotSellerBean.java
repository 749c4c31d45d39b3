/*
 * Holds a paged shop list in which each shop has its own list of named commodities. calculatePrice
 * walks both levels, dividing each shop's avgPrice and each commodity's price by 100 in place.
 */
package com.talsavan.domian.bean;

import java.util.List;

/**
 * @desc描述 喊单后列表店铺列表
 */
public class DidiHotSellerBean extends BaseBean {

    public DataBean data;
    /**
     * These redeclared errCode and msg hide BaseBean's fields of the same names; access through a
     * BaseBean reference reads the inherited pair, not these.
     */
    public int errCode;
    public String msg;
    @Override
    public void parseUrl() {

    }

    /**
     * Expects data to be non-null and, when totalCount is positive, shopList and every
     * commondityList to be non-null. Example: avgPrice 8800 becomes 88.0 and a commodity price
     * 1999 becomes 19.99; another call divides again.
     */
    @Override
    public void calculatePrice() {
        if (data.totalCount > 0) {
            for (DataBean.ShopListBean shopListBean : data.shopList) {
                shopListBean.avgPrice = shopListBean.avgPrice / 100;
                for (DataBean.ShopListBean.CommondityListBean commondityListBean : shopListBean.commondityList) {
                    commondityListBean.price = commondityListBean.price / 100;
                }
            }
        }
    }

    public static class DataBean {
        public int totalCount;
        public List<ShopListBean> shopList;

        public static class ShopListBean {
            public int shopId;
            public String shopName;
            public String area;
            public double avgPrice;
            public String distance;
            public double starNumber;
            public String shopLogo;
            public double sort;
            public int ifXiaoxinGroupImage;
            public int isNewShop;
            public List<CommondityListBean> commondityList;
            public String shoparea;

            public static class CommondityListBean {
                public String name;
                public double price;
            }
        }
    }
}
