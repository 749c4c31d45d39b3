package com.talsavan.didi.view.module.mine.contract;

/**
 * Reset contract with separate success and failure callbacks, each carrying text.
 */
public interface CheckCodeView {
    void onResetSuccess(String message);

    void onResetFailed(String error);
}
