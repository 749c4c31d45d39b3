/*
 * Display callback for one alert string, with errors handled through ErrorView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;

public interface SellerAlertView extends ErrorView {
    void showSellerAlert(String alert);
}
