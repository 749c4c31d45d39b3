/*
 * Holds one commodity's detail for a shop: shop contact, location and address, sales and
 * participant counts, four prices, notice texts, image materials and meal options. calculatePrice
 * divides the four commodity prices and every meal price by 100 in place, and parseUrl does
 * nothing.
 */
package com.talsavan.domian.bean;

import java.util.List;

/**
 * 描述：用户获取某店铺的商品详细信息
 */
public class UserGetShopCommodityDetailBean extends BaseBean {


    public DataBean data;

    @Override
    public void calculatePrice() {
        // data and mealList are null-checked. A null mealList only skips the meal loop,
        // after the four prices have been scaled.
        if (data != null) {
            // Each price is divided once per call: originalPrice 8000 and teamPrice 5000 become
            // 80.0 and 50.0, and a second call would yield 0.8 and 0.5.
            data.originalPrice = data.originalPrice / 100;
            data.singlePrice = data.singlePrice / 100;
            data.teamPrice = data.teamPrice / 100;
            data.reducePrice = data.reducePrice / 100;
            if (data.mealList != null) {
                for (DataBean.MealListBean mealListBean : data.mealList) {
                    // Meal prices scale the same way, so the documented price 5100 becomes 51.0,
                    // while count stays an int and is never changed.
                    mealListBean.price = mealListBean.price / 100;
                }
            }

        }
    }

    @Override
    public void parseUrl() {

    }

    public static class DataBean {

        public String shopTelephone;
        /**
         * latitude and longitude are also doubles, but calculatePrice leaves them untouched.
         */
        public double latitude;
        public double longitude;
        public String shopName;
        public int saleCount;
        public double reducePrice;
        public double singlePrice;
        public int joinUserCount;
        public CommodityNoticeBean commodityNotice;
        public int commodityType;
        public double originalPrice;
        public String dress;
        public String commodityName;
        public double teamPrice;
        public String commodityDetails;
        public List<MaterialListBean> materialList;
        public List<MealListBean> mealList;

        /**
         * All notice fields are free-text strings, including peopleCount, so a limit count must be
         * parsed before any arithmetic.
         */
        public static class CommodityNoticeBean {
            /**
             * shareRange : 共享范围共享范围共
             * activeTime : 有效期
             * limit : 限制
             * destine : 预定
             * useTime : 使用时间
             * rangeApply : 适用范围
             * peopleApply : 适用人群
             * peopleCount : 限制人数
             */

            public String shareRange;
            public String activeTime;
            public String limit;
            public String destine;
            public String useTime;
            public String rangeApply;
            public String peopleApply;
            public String peopleCount;
        }

        /**
         * width and height are ints stored next to the materialId path, and they are not scaled.
         */
        public static class MaterialListBean {

            public int height;
            public String materialId;
            public int width;
        }

        public static class MealListBean {
            /**
             * serverTime : 1分钟
             * price : 5100
             * count : 50
             * mealName : 护发1
             */

            public String serverTime;
            public double price;
            public int count;
            public String mealName;
        }
    }
}
