/*
 * Combines BaseView with the imported ErrorView and adds a plain error-message callback.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.BaseView;
import com.talsavan.didi.view.ErrorView;

public interface ErrorMessageView extends BaseView, ErrorView {
    void showErrorMessage(String message);
}
