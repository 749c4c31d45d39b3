/*
 * Describes a team that can be joined, with team and commodity details, shop info and four prices.
 * calculatePrice rescales those four prices by dividing each by 100. The class declares its own
 * errCode and msg next to data.
 */
package com.talsavan.domian.bean;

public class JoinExistTeamBean extends BaseBean {

    public DataBean data;
    public int errCode;
    public String msg;

    public static class DataBean {

        public int teamId;
        public double teamPrice;
        public int saleCount;
        public int joinTeamCount;
        public int surplusTime;
        public int commodityId;
        public String commodityName;
        public int commodityType;
        public double reducePrice;
        public String image;
        public double singlePrice;
        public double originalPrice;
        public int shopId;
        public String shopName;
        public String shopLogo;
    }

    public JoinExistTeamBean() {
    }

    @Override
    public void parseUrl() {

    }

    @Override
    public void calculatePrice() {

        // Returns early when data is null, since there is nothing to rescale.
        if(data == null)
            return;

        // Each of the four prices is divided in place, so a teamPrice of 990 becomes 9.9; repeat
        // calls keep dividing.
        data.singlePrice /= 100;
        data.reducePrice /= 100;
        data.teamPrice /= 100;
        data.originalPrice /= 100;
    }
}
