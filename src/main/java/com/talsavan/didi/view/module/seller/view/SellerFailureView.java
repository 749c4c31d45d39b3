/*
 * Display callback for a failure string, on top of ErrorView's contract.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;

public interface SellerFailureView extends ErrorView {
    void showSellerFailure(String error);
}
