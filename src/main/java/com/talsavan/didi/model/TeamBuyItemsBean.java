/*
 * Wraps a list of meal beans from commodity detail; the passed list reference is kept, not copied.
 */
package com.talsavan.didi.model;

import com.talsavan.domian.bean.ShopGetCommodityDetailBean;

import java.util.List;

/**
 * 详情卖家团队
 */
public class TeamBuyItemsBean {

    public List<ShopGetCommodityDetailBean.MealListBean> mealListBeanList;

    public TeamBuyItemsBean(List<ShopGetCommodityDetailBean.MealListBean> mealListBeanList) {
        this.mealListBeanList = mealListBeanList;
    }
}
