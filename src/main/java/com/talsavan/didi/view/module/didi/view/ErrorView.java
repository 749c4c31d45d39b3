package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.BaseView;

/**
 * Base contract for views that must show an error message.
 */
public interface ErrorView extends BaseView {
    void showError5(String message);
}
