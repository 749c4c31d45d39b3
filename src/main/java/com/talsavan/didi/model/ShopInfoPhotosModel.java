/*
 * Wraps a list of commodity-detail image beans; the constructor keeps the passed list reference,
 * so later changes to that list show here.
 */
package com.talsavan.didi.model;

import com.talsavan.domian.bean.ShopGetCommodityDetailBean;

import java.util.List;

/**
 * 图片条目
 */
public class ShopInfoPhotosModel {

    public List<ShopGetCommodityDetailBean.ImagesListBean> imagesList;

    public ShopInfoPhotosModel(List<ShopGetCommodityDetailBean.ImagesListBean> imagesList) {
        this.imagesList = imagesList;
    }
}
