/*
 * Holds a list of team orders that formed successfully and are still in progress, with a total
 * count. Each entry has shop and commodity ids, a team id, names, a logo, an amount, a member
 * image and count, and timing fields. calculatePrice divides each amount by 100.
 */
package com.talsavan.domian.bean;

import java.util.List;

/**
 * 描述：顾客获取成功组队而且在组队中的商品的组队情况列表
 */
public class SuccessTeamOrderListBean extends BaseBean {


    public DataBean data;

    @Override
    public void calculatePrice() {
        // Skips the loop for null data or a totalCount of 0; an amount of 9900.0 becomes 99.0.
        if (data != null && data.totalCount > 0) {
            for (DataBean.TeamOrderListBean teamOrderListBean : data.teamOrderList) {
                teamOrderListBean.amount = teamOrderListBean.amount / 100;
            }
        }
    }

    @Override
    public void parseUrl() {

    }

    public static class DataBean {

        public int totalCount;
        public List<TeamOrderListBean> teamOrderList;

        public static class TeamOrderListBean {

            public int shopId;
            public int commodityId;
            public int teamId;
            public String commodityName;
            public int isEnd;
            public String shopName;
            public String shopLogo;
            public double amount;
            public String groupUserImage;
            public String entTime;
            public long finishTime;
            public int surplusTime;
            public int groupUserCount;
        }
    }
}
