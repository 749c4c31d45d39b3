/*
 * Holds a count and a list of followed shops with location, rating, name and average price;
 * calculatePrice divides each shop's avgPrice by 100.
 */
package com.talsavan.domian.bean;

import java.util.List;

public class MyCollectShopListBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public int totalCount;
        public List<FollowShopListBean> followShopList;

        public static class FollowShopListBean {
            public String shopLogo;
            public String area;
            public String shoparea;
            public int starNumber;
            public int shopId;
            public String shopName;
            public double avgPrice;
            public String distance;
            public int isNewShop;
        }
    }

    public MyCollectShopListBean() {
    }

    @Override
    public void parseUrl() {

    }

    @Override
    public void calculatePrice() {

        // Returns without touching the list when data is null or totalCount is zero or below.
        if(this.data == null || this.data.totalCount <= 0)
            return;

        for (DataBean.FollowShopListBean item : this.data.followShopList) {
            // Divides in place, so 8800 becomes 88.0; another call divides again.
            item.avgPrice /= 100;
        }
    }
}
