/*
 * ProgressView contract for a service item list page; it has the same showSItems signature as
 * SItemsView.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ProgressView;
import com.talsavan.domian.bean.GetSItemsListBean;

/**
 * desc: 获取服务商品列表页面的view层
 */

public interface SItemsListView extends ProgressView {
    void showSItems(GetSItemsListBean items, boolean isLoadMore);
}
