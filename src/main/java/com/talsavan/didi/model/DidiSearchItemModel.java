/*
 * Wraps one search entry string, stored as passed, null included.
 */
package com.talsavan.didi.model;

/**
 * 搜索
 */
public class DidiSearchItemModel {

    public String str;//搜索条目

    public DidiSearchItemModel(String str) {
        this.str = str;
    }
}
