/*
 * Pairs a region detail with a hardware list. The constructor takes the hardware list first and
 * the region second, the reverse of the field order, so arguments must not be swapped.
 */
package com.talsavan.domian.bean;

public class FilterInfoBean {
    public OpendCityRegionDetailBean mRegionDetailBean;
    public SearchHardwareListBean mHardwareListBean;

    public FilterInfoBean(SearchHardwareListBean hardwareListBean, OpendCityRegionDetailBean regionDetailBean) {
        mRegionDetailBean = regionDetailBean;
        mHardwareListBean = hardwareListBean;
    }
}
