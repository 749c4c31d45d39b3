/*
 * Two-string query contract whose Observable carries ShopGetCommodityDetailBean values, not plain
 * Strings.
 */
package com.talsavan.domian.repository;

import com.talsavan.domian.bean.ShopGetCommodityDetailBean;

import io.reactivex.Observable;

public interface CommodityDetailApi {

    Observable<ShopGetCommodityDetailBean> fetchCommodityDetail(String first, String second);
}
