package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;

/**
 * Gets an error through showError6.
 */
public interface ShopErrorView extends ErrorView {
    void showError6(String error);
}
