/*
 * Holds three strings for join condition, applicable range and share range; the constructor takes
 * them in that order, unchecked.
 */
package com.talsavan.didi.model;

/**
 * 团购须知
 */
public class TeamBuyNoticeSelectInfoBean {

    /**
     * 参团条件
     */
    public String peopleApply;
    /**
     * 适用范围
     */
    public String rangeApply;
    /**
     * 共享范围
     */
    public String shareRange;

    public TeamBuyNoticeSelectInfoBean(String peopleApply, String rangeApply, String shareRange) {
        this.peopleApply = peopleApply;
        this.rangeApply = rangeApply;
        this.shareRange = shareRange;
    }
}
