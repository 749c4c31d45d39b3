/*
 * Combines BaseView and the imported ErrorView; adds showToast2 with a message.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.BaseView;
import com.talsavan.didi.view.ErrorView;

public interface ToastView extends BaseView, ErrorView {
    void showToast2(String msg);
}
