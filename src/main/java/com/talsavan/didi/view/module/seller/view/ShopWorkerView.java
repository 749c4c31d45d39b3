/*
 * Display callback for one worker message string, with errors handled through ErrorView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;

public interface ShopWorkerView extends ErrorView {
    void showWorkerMessage(String message);
}
