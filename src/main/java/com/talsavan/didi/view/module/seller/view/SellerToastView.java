/*
 * Display callback for one toast message, on top of BaseView's contract.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.BaseView;

public interface SellerToastView extends BaseView {
    void showSellerToast(String msg);
}
