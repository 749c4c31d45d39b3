/*
 * Holds home page figures for a shop's back end. Once data is filled, calculatePrice scales income
 * down by 100 and both ratios up by 100.
 */
package com.talsavan.domian.bean;

/**
 * 商家后台首页的详细数据
 */
public class ShopBackHomePageDetailBean  extends BaseBean{

    public DataBean data;

    public static class DataBean {
        /**
         * income : 营业额(元)
         * incomeRatio : 营业额增长百分比（%,日数据时为0；服务布置用不到）
         * voucherOrderCount : 代金券订单数
         * accessCount : 访问人数
         * accessRatio : 访问人数增长百分比（%）
         * dateType : 0今日 1昨日
         * serviceOrderCount : 服务订单数（服务布置用不到）
         */

        public double income;
        public double incomeRatio;
        public int voucherOrderCount;
        public int accessCount;
        public double accessRatio;
        public int dateType;
        public int serviceOrderCount;
    }

    @Override
    public void parseUrl() {

    }

    @Override
    public void calculatePrice() {

        // Null data skips both scalings.
        if(this.data == null )
            return;
        // Divides in place, so 12345 becomes 123.45; 100.0f widens to double, so the division
        // stays fractional.
        this.data.income /= 100.0f;
        // Ratios are multiplied instead, so a received 0.125 becomes 12.5; a second call would
        // multiply again.
        this.data.incomeRatio *= 100.0f;
        this.data.accessRatio *= 100.0f;

    }
}
