/*
 * builder() returns the same instance on each call, created when the class loads.
 */
package com.talsavan.didi.model;

public class DidiItemCategoryModel {

    private static DidiItemCategoryModel builder = new DidiItemCategoryModel();

    public static DidiItemCategoryModel builder() {
        return builder;
    }
}
