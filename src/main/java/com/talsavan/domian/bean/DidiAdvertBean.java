/*
 * Wraps a list of banner entries, typed with DidiBannerBean's nested ListBean, set by the
 * constructor.
 */
package com.talsavan.domian.bean;

import java.util.List;

/**
 * @desc描述 喊单大厅首页广告滚动返回数据
 */
public class DidiAdvertBean {

    public List<DidiBannerBean.DataBean.ListBean> list;

    public DidiAdvertBean(List<DidiBannerBean.DataBean.ListBean> list) {
        this.list = list;
    }

}
