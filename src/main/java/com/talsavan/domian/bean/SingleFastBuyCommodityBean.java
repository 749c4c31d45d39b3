/*
 * Holds the response for a commodity taken off single purchase, with msg, errCode and data
 * describing the commodity, its four prices and the shop.
 */
package com.talsavan.domian.bean;

/**
 * 描述：商户单买下架商品
 */
public class SingleFastBuyCommodityBean {

    public String msg;
    public DataBean data;
    public int errCode;

    public static class DataBean {

        public int shopId;
        public int commodityId;
        public int commodityType;
        public double singlePrice;
        public double reducePrice;
        public double originalPrice;
        public double teamPrice;
        public String commodityName;
        public String shopLogo;
        public String shopName;

        /**
         * This is not an override, so callers must invoke it on data themselves and only once,
         * because each call divides all four prices by 100 again.
         */
        public void calculatePrice(){
            singlePrice = singlePrice/100;
            originalPrice = originalPrice/100;
            reducePrice = reducePrice/100;
            teamPrice = teamPrice/100;
        }
    }
}
