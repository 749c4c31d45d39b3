/*
 * BaseView plus a single showToast4 callback that takes a message.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.BaseView;

/**
 *  description: toast 展示的view接口
 */


public interface ToastMessageBaseView extends BaseView {
    void showToast4(String message);
}
