/*
 * Display callback for one tip string, with errors handled through ErrorView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;

public interface ShopTipView extends ErrorView {
    public void showTip(String tip);
}
