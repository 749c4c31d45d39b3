/*
 * Holds a commodity's details at top level rather than under data: type, times, four long prices,
 * share and apply text, a meal list and an image list. It does not extend BaseBean, and its
 * calculatePrice has an empty body, so prices are never divided here.
 */
package com.talsavan.domian.bean;

import java.io.File;
import java.util.List;

public class ShopGetCommodityDetailBean {

    /**
     * singlePrice : 单价（分）
     * teamPrice : 订金（分）
     * originalPrice : 原价（分）
     * reducePrice : 每下单一单商家需支付平台的服务费（分）
     * shareRange : 分享范围
     */

    public int commodityId;
    public String commodityName;
    public int commodityType;
    public int shopId;
    public String startTime;
    public String endTime;
    public long singlePrice;
    public long teamPrice;
    public long originalPrice;
    public long reducePrice;
    public String shareRange;
    public String commodityDetails;
    public String rangeApply;
    public String peopleApply;

    public List<MealListBean> mealList;

    public List<ImagesListBean> imagesList;

    public static class MealListBean {
        public String mealName;
        public long price;
        public String serverTime;
        public long count;
    }

    public static class ImagesListBean {
        public String url;
        public String materialId;
        public int width;
        public int height;
        public int res;
        /**
         * Each image entry can hold a local File next to its url and materialId.
         */
        public File file;
    }

    public ShopGetCommodityDetailBean() {
    }

    public void calculatePrice(){

    }
}
