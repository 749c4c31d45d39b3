/*
 * Receives the shop report result; errors arrive through the imported ErrorView.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.GetShopReportBean;

public interface ShopReportView extends ErrorView {
    void showShopReport(GetShopReportBean reportBean);
}
