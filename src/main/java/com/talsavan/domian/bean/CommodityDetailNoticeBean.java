/*
 * Wraps one commodity detail response in a single field, set once by the constructor.
 */
package com.talsavan.domian.bean;

public class CommodityDetailNoticeBean {
    public UserGetShopCommodityDetailBean mShopCommodityDetailBean;

    public CommodityDetailNoticeBean(UserGetShopCommodityDetailBean shopCommodityDetailBean) {
        mShopCommodityDetailBean = shopCommodityDetailBean;
    }
}
