package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.BaseView;

/**
 * An ErrorView that also takes the server's message on success (showError5).
 */
public interface ErrorView extends BaseView, com.talsavan.didi.view.ErrorView {
    void showError5(String message);
}
