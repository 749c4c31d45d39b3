/*
 * Holds a count and a list of a shop's team buy commodities; calculatePrice divides each entry's
 * groupPrice and originalPrice by 100.
 */
package com.talsavan.domian.bean;

import java.util.List;

/**
 * 商家团购列表bean
 */

public class ShopDetailTeamBuyBean extends BaseBean{

    public DataBean data;

    public static class DataBean {

        public int totalCount;
        public List<ShopCommodityListBean> shopCommodityList;

        public static class ShopCommodityListBean {

            public double groupPrice;
            public int saleCount;
            public String commodityName;
            public int shopId;
            public int groupCount;
            public double originalPrice;
            public int commodityId;
            public int commodityType;
            public String commodityLogo;
            /**
             * isCheck starts false for each new entry by Java default and is not among the scaled
             * prices.
             */
            public boolean isCheck;
        }
    }

    public ShopDetailTeamBuyBean() {
    }

    @Override
    public void parseUrl() {

    }

    @Override
    public void calculatePrice() {

        // No rescaling happens when data is null or totalCount is zero or below.
        if(this.data == null || this.data.totalCount <= 0)
            return;

        for (DataBean.ShopCommodityListBean shopCommodityBean : this.data.shopCommodityList) {
            // For example, a groupPrice of 3990 becomes 39.9; calling twice divides twice.
            shopCommodityBean.groupPrice /= 100;
            shopCommodityBean.originalPrice /= 100;
        }

    }
}
