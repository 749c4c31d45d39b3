/*
 * ErrorView extension that adds one path for showing a plain message text.
 */
package com.talsavan.didi.view.module.mine.callback;

import com.talsavan.didi.view.ErrorView;

public interface SendCodeView extends ErrorView {
    void showMessage(String message);
}
