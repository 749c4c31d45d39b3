/*
 * The imported ErrorView plus a single showToast3 message callback.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ErrorView;

/**
 *  description: toast 展示的view接口
 */


public interface ToastMessageView extends ErrorView {
    void showToast3(String message);
}
