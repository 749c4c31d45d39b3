/*
 * Carries one group-buy total as a public, mutable int field.
 */
package com.talsavan.didi.model;

public class CommodityTitleTeamNumsModel {

    /**
     * 团购数量
     */
    public int total;

    public CommodityTitleTeamNumsModel(int total) {
        this.total = total;
    }
}
