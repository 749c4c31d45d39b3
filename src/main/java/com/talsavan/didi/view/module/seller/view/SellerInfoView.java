/*
 * Display callback for a seller info string, with errors handled through ErrorView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;

public interface SellerInfoView extends ErrorView {
    void showSellerInfo(String data);
}
