/*
 * Holds team, commodity and shop details with four prices. calculatePrice divides teamPrice,
 * singlePrice, originalPrice and reducePrice by 100 in place.
 */
package com.talsavan.domian.bean;

/**
 *  生成团购订单或购买团购订单成功后获取团购信息bean
 */

public class OrderSuccessCreateTeamGetTeamDetailBean extends BaseBean{

    public DataBean data;

    public static class DataBean {

        public int teamId;
        public double teamPrice;
        public int saleCount;
        public int shopId;
        public int commodityId;
        public String shopLogo;
        public String commodityName;
        public int commodityType;
        public double reducePrice;
        public String image;
        public double singlePrice;
        public double originalPrice;
        public String shopName;
    }

    public OrderSuccessCreateTeamGetTeamDetailBean() {
    }

    @Override
    public void parseUrl() {

    }

    @Override
    public void calculatePrice() {
        // Null data leaves nothing to scale, so the method returns.
        if(this.data == null)
            return;

        // For example, a singlePrice of 1500 becomes 15.0; running this twice gives 0.15.
        this.data.singlePrice /= 100;
        this.data.originalPrice /= 100;
        this.data.reducePrice /= 100;
        this.data.teamPrice /= 100;

    }
}
