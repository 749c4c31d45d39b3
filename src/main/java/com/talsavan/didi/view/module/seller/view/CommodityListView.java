/*
 * Display callback for a commodity list and its isRefresh flag, on top of ProgressView's contract.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ProgressView;
import com.talsavan.domian.bean.CommodityListBean;

public interface CommodityListView extends ProgressView {
    void showCommodityList(CommodityListBean bean, boolean isRefresh);
}
