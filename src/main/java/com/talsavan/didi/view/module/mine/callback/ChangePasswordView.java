/*
 * View callback with two message paths: one for information, one for failure.
 */
package com.talsavan.didi.view.module.mine.callback;

public interface ChangePasswordView {
    void onInfo(String message);

    void onFail(String message);
}
