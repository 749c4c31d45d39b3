/*
 * builder() hands out one shared instance, created when the class loads, on every call.
 */
package com.talsavan.didi.model;

public class DidiHotSellerTitleModel {

    private static DidiHotSellerTitleModel builder = new DidiHotSellerTitleModel();

    public static DidiHotSellerTitleModel builder() {
        return builder;
    }
}
