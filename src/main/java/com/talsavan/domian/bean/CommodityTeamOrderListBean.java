/*
 * Holds a paged list of team orders; calculatePrice rescales only each order's teamPrice by 100,
 * leaving the time, count and id fields untouched.
 */
package com.talsavan.domian.bean;

import java.util.List;

public class CommodityTeamOrderListBean extends BaseBean {

    public DataBean data;

    @Override
    public void parseUrl() {

    }

    /**
     * Skipped when data is null or totalCount is not positive; otherwise a teamPrice of 4900
     * becomes 49.0, and each further call divides again.
     */
    @Override
    public void calculatePrice() {
        if (data != null && data.totalCount > 0) {
            for (DataBean.TeamOrderListBean teamOrderListBean : data.teamOrderList) {
                teamOrderListBean.teamPrice = teamOrderListBean.teamPrice / 100;
            }
        }
    }

    public static class DataBean {
        public int totalCount;
        public List<TeamOrderListBean> teamOrderList;

        public static class TeamOrderListBean {
            public int teamId;
            public int commodityId;
            public double teamPrice;
            public int shopId;
            public int surplusTime;
            public long finishTime;
            public String userName;
            public int userCount;
            public String headimgurl;
        }
    }
}
