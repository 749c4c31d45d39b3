/*
 * BaseView extension that adds one path for showing a failure text.
 */
package com.talsavan.didi.view.module.mine.callback;

import com.talsavan.didi.view.BaseView;

public interface SellerSearchView extends BaseView {
    void showFailure(String text);
}
