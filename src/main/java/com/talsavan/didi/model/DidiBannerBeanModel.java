/*
 * Pairs two banner beans in one object; the constructor stores both references as given, nulls
 * included.
 */
package com.talsavan.didi.model;

import com.talsavan.domian.bean.DidiBannerBean;

/**
 * Banner 滑动商品列表
 */
public class DidiBannerBeanModel {

    public DidiBannerBean adList1;
    public DidiBannerBean adList2;

    public DidiBannerBeanModel(DidiBannerBean adList1, DidiBannerBean adList2) {
        this.adList1 = adList1;
        this.adList2 = adList2;
    }
}
