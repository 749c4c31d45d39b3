package com.talsavan.didi.view.module.mine.contract;

import com.talsavan.didi.view.BaseView;

/**
 * Seller search contract; the outcome arrives as a single message string.
 */
public interface SellerSearchView extends BaseView {
    void showResult(String message);
}
