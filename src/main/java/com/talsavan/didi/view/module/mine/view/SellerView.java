package com.talsavan.didi.view.module.mine.view;

import com.talsavan.didi.view.ErrorView;

public interface SellerView extends ErrorView {
    /**
     * Seller action contract; onSuccess carries the message to show the user.
     */
    void onSuccess(String message);
}
