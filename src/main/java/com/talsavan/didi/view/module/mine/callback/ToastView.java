/*
 * Callback with two text paths, one for errors and one for toasts.
 */
package com.talsavan.didi.view.module.mine.callback;

public interface ToastView {
    void showError(String text);

    void showToast(String text);
}
