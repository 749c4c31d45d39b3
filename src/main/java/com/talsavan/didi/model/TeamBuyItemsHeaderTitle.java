/*
 * Holds a commodity name with a reduction price kept as a whole-number long.
 */
package com.talsavan.didi.model;

/**
 * 标题
 */
public class TeamBuyItemsHeaderTitle {
    public String commodityName;
    public long reducePrice;

    public TeamBuyItemsHeaderTitle(String commodityName, long reducePrice) {
        this.commodityName = commodityName;
        this.reducePrice = reducePrice;
    }
}
