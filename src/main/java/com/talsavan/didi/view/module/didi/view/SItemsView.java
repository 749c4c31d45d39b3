/*
 * Same showSItems signature as SItemsListView, so one class can satisfy both.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ProgressView;
import com.talsavan.domian.bean.GetSItemsListBean;

public interface SItemsView extends ProgressView {
    void showSItems(GetSItemsListBean itemsListBean,boolean isLoadMore);
}
