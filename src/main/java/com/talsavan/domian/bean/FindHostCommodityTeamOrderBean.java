/*
 * Holds a paged list of team-order entries with shop, commodity, time and count fields. The price
 * method is on the nested DataBean and is called as data.calculatePrice(); the outer bean has
 * none.
 */
package com.talsavan.domian.bean;

import java.util.List;

public class FindHostCommodityTeamOrderBean {

    public int errCode;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int totalCount;
        public List<ListBean> list;

        /**
         * Runs only when totalCount is positive, and then expects a non-null list. Each teamPrice
         * is divided in place, e.g. 3990 becomes 39.9. surplusTime here is an int, while the
         * minister-id list bean holds it as a long.
         */
        public void calculatePrice() {
            if (totalCount > 0) {
                for (ListBean listBean : list) {
                    listBean.teamPrice = listBean.teamPrice / 100;
                }
            }
        }

        public static class ListBean {
            public int teamId;
            public String groupUserImage;//头像地址
            /**
             * finishTime is a long while endTime and commodityEndtime are strings, so the two time
             * forms need different handling.
             */
            public long finishTime; // 拼团到期时间
            public String shopName;
            public String shopLogo;
            public String distance;//距离
            public int shopId;
            public int saleCount; // 已售数量
            public double teamPrice;
            public String commodityName;
            public String shoparea;
            public int serviceType; // 服务类型 0 全虚拟 1 半虚拟 2全实物
            public int commodityType; // 商品类型 1 平常价格 2 拼团价格
            public int commodityId;
            public String city;
            public String area;
            public int joinUserCount;
            public String endTime; // 拼团截止时间
            public int surplusTime;
            public String oilNo;
            public String commodityEndtime;

        }
    }
}
