package com.talsavan.didi.view.module.mine.contract;

import com.talsavan.didi.view.ErrorView;

/**
 * Send-code contract; showMessage gets text to display to the user.
 */
public interface SendCodeView extends ErrorView {
    void showMessage(String message);
}
