/*
 * Holds a paged team-order list with shop, commodity, time and count fields; calculatePrice
 * divides each entry's teamPrice by 100 in place after checking data and totalCount.
 */
package com.talsavan.domian.bean;

import java.util.List;

public class GetCommodityTeamOrderByMinisterIdListBean extends BaseBean {

    /**
     * These redeclared fields hide BaseBean's errCode and msg; access through a BaseBean reference
     * reads the inherited pair, not these.
     */
    public int errCode;
    public String msg;
    public DataBean data;

    @Override
    public void parseUrl() {

    }

    /**
     * Null data or a non-positive totalCount skips the loop; a positive count expects list to be
     * non-null. For example, a teamPrice of 2500 becomes 25.0, and another call divides again.
     */
    @Override
    public void calculatePrice() {
        if (data != null) {
            if (data.totalCount > 0) {
                for (DataBean.ListBean listBean : data.list) {
                    listBean.teamPrice = listBean.teamPrice / 100;
                }
            }
        }
    }

    public static class DataBean {
        public int totalCount;
        public List<ListBean> list;

        public static class ListBean {
            public int teamId;
            public int commodityId;
            public String commodityName;
            public int shopId;
            public String shopName;
            public String shopLogo;
            public String shoparea;
            public String endTime;
            public long surplusTime;
            public long finishTime;
            public int joinUserCount;
            public double teamPrice;
            public int saleCount;
            public int serviceType;
            public String groupUserImage;
            public String commodityEndtime;
        }
    }
}
