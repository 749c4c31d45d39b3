/*
 * Holds one order's detail: shop info and location, commodity and order fields, time strings,
 * prices and a list of meal entries. calculatePrice rescales the three double prices on data and
 * each meal price, dividing by 100 in place.
 */
package com.talsavan.domian.bean;

import java.util.List;

/**
 * 获取订单详情
 */

public class GetEvaluateOrderDetailBean extends BaseBean {

    public DataBean data;

    @Override
    public void parseUrl() {

    }

    /**
     * The two null checks are separate, so an absent or empty meal list still leaves the top-level
     * prices divided. Example: avgPrice 12800 becomes 128.0 and a meal price 3900 becomes 39.0;
     * another call divides again.
     */
    @Override
    public void calculatePrice() {
        if (data != null) {
            data.avgPrice = data.avgPrice / 100;
            data.discountPrice = data.discountPrice / 100;
            data.originalPrice = data.originalPrice / 100;
        }
        // meal may be null even when data is present.
        if (data != null && data.meal != null && data.meal.size() > 0) {
            for (DataBean.MealBean mealBean : data.meal) {
                mealBean.price = mealBean.price / 100;
            }
        }
    }

    public static class DataBean {
        public int shopId;
        public String shopName;
        public String shopLogo;
        public String shopCover;
        public double entiretyScore;
        public double latitude;
        public double longitude;
        public String area;
        public String city;
        public String shoparea;
        public String shopReport;
        public String shopTelephone;
        public String lobbyImage;
        public String receptionImage;
        public String dress;
        public String exteriorImage;
        public int buyCount;
        public String commodityName;
        public int commodityId;
        public int commodityType;
        /**
         * amount is an int, and calculatePrice leaves it unscaled, unlike the double prices.
         */
        public int amount;
        public String orderId;
        public String verificationCode;
        public String startTime;
        public String endTime;
        public String commodityDetails;
        public String workTime;
        public double discountPrice;
        public String reserveTelephone;
        public String ministerName;
        public double originalPrice;
        public double avgPrice;
        public String distance;
        public String payTime;
        public List<MealBean> meal;

        public static class MealBean {
            public String mealName;
            public String serverTime;
            public double price;
            public int count;
        }
    }
}
