/*
 * Holds a join-team response with commodity, shop, price and team fields. The price method sits on
 * the nested DataBean, so callers invoke it on data, not on the outer object.
 */
package com.talsavan.domian.bean;

public class FastAndStartJoinTeamBean {

    public int errCode;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int commodityId;
        public String commodityName;
        public int shopId;
        public String shopName;
        public double singlePrice;//原价
        public double originalPrice;
        public double reducePrice;
        public int commodityType;//1单人2拼团
        public String shopLogo;
        public double teamPrice;//团购价
        public int joinTeamCount;//成团人数
        public int teamId;

        /**
         * Divides the four doubles by 100 in place, e.g. a teamPrice of 4900 becomes 49.0, while
         * counts and ids stay as parsed. Calling it twice divides twice.
         */
        public void calculatePrice() {
            this.singlePrice = this.singlePrice / 100;
            this.originalPrice = this.originalPrice / 100;
            this.reducePrice = this.reducePrice / 100;
            this.teamPrice = this.teamPrice / 100;
        }
    }
}
