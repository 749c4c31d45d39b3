/*
 * View callback that receives either a warning error text or a cancellation message.
 */
package com.talsavan.didi.view.module.mine.callback;

public interface CheckCodeView {
    void onWarning(String error);

    void onCancel(String message);
}
