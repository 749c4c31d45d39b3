/*
 * Display callback for one string result, on top of BaseView's contract.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.BaseView;

public interface ShopResultView extends BaseView {
    void showStringResult(String data);
}
