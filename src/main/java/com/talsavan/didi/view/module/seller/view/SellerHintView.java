/*
 * Display callback for one hint string, with errors handled through ErrorView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;

public interface SellerHintView  extends ErrorView {
    public void showSellerHint(String hint);
}
