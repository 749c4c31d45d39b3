/*
 * Display callback for one message string, with errors handled through ErrorView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;

public interface ShopMessageView extends ErrorView {
    void showMessage(String message);
}
