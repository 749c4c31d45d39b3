/*
 * BaseView plus a single showError3 callback that takes a message string.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.BaseView;

/**
 *  description:基础版，只是显示错误信息
 */


public interface ErrorMessageBaseView extends BaseView {

    void showError3(String message);
}
