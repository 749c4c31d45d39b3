/*
 * Display callback for one notice string, with errors handled through ErrorView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;

public interface SellerNoticeView extends ErrorView {
    void showSellerNotice(String notice);
}
