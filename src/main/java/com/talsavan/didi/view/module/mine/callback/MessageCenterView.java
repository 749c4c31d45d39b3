/*
 * BaseView extension that adds one path for showing an error message text.
 */
package com.talsavan.didi.view.module.mine.callback;

import com.talsavan.didi.view.BaseView;

public interface MessageCenterView extends BaseView {
    void showErrorMessage(String errorMsg);
}
