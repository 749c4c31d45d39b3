/*
 * Carries one original price as a double, stored unchecked.
 */
package com.talsavan.didi.model;

public class TeamBuyItemsAddMore {
    public double originalPrice;

    public TeamBuyItemsAddMore(double originalPrice) {
        this.originalPrice = originalPrice;
    }
}
