/*
 * Display callback for an items detail result, with errors handled through ErrorView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.GetSItemsDetailBean;

public interface ItemsDetailView extends ErrorView {
    public void showItemsDetail(GetSItemsDetailBean bean);
}
