/*
 * Display callback for one content string, with errors handled through ErrorView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;

public interface SellerTextView  extends ErrorView {
    void showSellerText(String content);
}
