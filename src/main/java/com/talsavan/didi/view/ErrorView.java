package com.talsavan.didi.view;

/**
 * A view that shows a failed request's message and the end of a load.
 */
public interface ErrorView {
    void showError(String error);

    void hideLoading();
}
