/*
 * Display callback for an operation message together with its int error code.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.BaseView;

public interface ShopOperationView extends BaseView {
    void showOperationResult(String message,int errorCode);
}
