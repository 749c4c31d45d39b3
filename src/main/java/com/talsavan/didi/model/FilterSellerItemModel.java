/*
 * Groups three nested list-bean references from the hardware search result into one object; all
 * start null and are set directly.
 */
package com.talsavan.didi.model;

import com.talsavan.domian.bean.SearchHardwareListBean;

/**
 * 卖家  筛选 共享
 */
public class FilterSellerItemModel {

    public SearchHardwareListBean.DataBean.DetailBean.CommodityTypeListBean commodityTypeList;

    public SearchHardwareListBean.DataBean.DetailBean.ExperienceListBean experienceList;

    public SearchHardwareListBean.DataBean.DetailBean.ShopHardwareListBean shopHardwareList;

}
