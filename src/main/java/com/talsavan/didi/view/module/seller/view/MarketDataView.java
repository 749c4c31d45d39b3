/*
 * Display callback for a MarketAllDataBean, on top of BaseView's contract.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.model.MarketAllDataBean;
import com.talsavan.didi.view.BaseView;

public interface MarketDataView extends BaseView {
    public void showMarketData(MarketAllDataBean bean);
}
