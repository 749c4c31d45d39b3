/*
 * Display callback for an other-worker list and its isRefresh flag, with errors handled through
 * ErrorView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.ShopGetOtherWorkerListBean;

public interface OtherWorkerListView extends ErrorView {
    void showOtherWorkerList(ShopGetOtherWorkerListBean bean,boolean isRefresh);
}
