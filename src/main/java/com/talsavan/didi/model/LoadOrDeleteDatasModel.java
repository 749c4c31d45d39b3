/*
 * Carries one string naming a load or delete action, set at construction.
 */
package com.talsavan.didi.model;

/**
 * 我的商品 审核未通过 加载与删除数据
 */
public class LoadOrDeleteDatasModel {

    public LoadOrDeleteDatasModel(String loadOrDelete) {
        this.loadOrDelete = loadOrDelete;
    }

    public String loadOrDelete;

}
