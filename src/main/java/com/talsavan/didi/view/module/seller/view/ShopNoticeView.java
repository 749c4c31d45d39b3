/*
 * Display callback for one notice string, on top of BaseView's contract.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.BaseView;

public interface ShopNoticeView extends BaseView {
    void showNotice(String notice);
}
