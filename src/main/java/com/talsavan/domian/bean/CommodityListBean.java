/*
 * Holds a paged shop commodity list with a total count. calculatePrice divides each entry's
 * single, original and team price by 100 in place, while parseUrl does nothing.
 */
package com.talsavan.domian.bean;

import java.util.List;

public class CommodityListBean extends BaseBean {

    public DataBean data;

    @Override
    public void parseUrl() {

    }

    /**
     * The list is read only when totalCount is above zero, so a zero count skips it even if
     * entries arrived, and a positive count expects a non-null list. Values change in place:
     * calling twice divides twice, e.g. 1999 to 19.99 to 0.1999.
     */
    @Override
    public void calculatePrice() {
        if (data != null && data.totalCount > 0) {
            for (DataBean.ShopCommodityListBean shopCommodityListBean : data.shopCommodityList) {
                shopCommodityListBean.singlePrice = shopCommodityListBean.singlePrice / 100;
                shopCommodityListBean.originalPrice = shopCommodityListBean.originalPrice / 100;
                shopCommodityListBean.teamPrice = shopCommodityListBean.teamPrice / 100;
            }
        }
    }

    public static class DataBean {
        public int totalCount;
        public List<ShopCommodityListBean> shopCommodityList;

        public static class ShopCommodityListBean {
            public int shopId;
            public int commodityType;
            public int commodityId;
            public String commodityName;
            public int attributeType;//服务类型：0全虚拟   1半虚拟   2全实物
            public String endTime;
            public double singlePrice;
            public double originalPrice;
            public String commodityLogo;
            public int saleCount;
            public double teamPrice;
            public String startTime;
            public int statue;//商品审核状态：-1审核拒绝 0待审核   1审核成功
            public String checkCommodityId;
            public String refuseReason;
        }
    }
}
