package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.BaseView;

/**
 * View that only needs to display a toast message string.
 */
public interface ToastView extends BaseView {
    void showToast2(String msg);
}
