/*
 * Display callback for a worker detail result, with errors handled through ErrorView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.ShopGetWorkerDetailBean;

public interface WorkerDetailView  extends ErrorView {
    void showWorkerDetail(ShopGetWorkerDetailBean bean);
}
