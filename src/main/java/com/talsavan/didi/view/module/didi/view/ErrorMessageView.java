package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.BaseView;

/**
 * View that only needs to display an error message string.
 */
public interface ErrorMessageView extends BaseView {
    void showErrorMessage(String message);
}
