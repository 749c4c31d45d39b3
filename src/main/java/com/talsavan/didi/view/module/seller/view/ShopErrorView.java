package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;

/**
 * Gets a request's success message, or its error.
 */
public interface ShopErrorView extends ErrorView {
    void showSuccess(String msg);
}
