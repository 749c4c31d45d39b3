/*
 * Holds group-buy notice data: single and team prices, start and end times as strings, commodity
 * details and the original price.
 */
package com.talsavan.didi.model;

/**
 * 团购须知
 */
public class TeamBuyNoticeInfoBean {

    /**
     * 单买价格
     */
    public double singlePrice;

    /**
     * 开始时间
     */
    public String startTime;

    /**
     * 拼团价格
     */
    public double teamPrice;

    /**
     * 结束时间
     */
    public String endTime;

    /**
     * 商品说明
     */
    public String commodityDetails;

    /**
     * 原价
     */
    public double originalPrice;

    /**
     * originalPrice arrives as a long and widens to the double field, so a fractional original
     * price cannot be passed in here.
     */
    public TeamBuyNoticeInfoBean(double singlePrice, String startTime, double teamPrice, String endTime, String commodityDetails, long originalPrice) {
        this.singlePrice = singlePrice;
        this.startTime = startTime;
        this.teamPrice = teamPrice;
        this.endTime = endTime;
        this.commodityDetails = commodityDetails;
        this.originalPrice = originalPrice;
    }
}
