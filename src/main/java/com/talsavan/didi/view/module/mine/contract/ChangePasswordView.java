package com.talsavan.didi.view.module.mine.contract;

import com.talsavan.didi.view.ErrorView;

/**
 * Change-password contract; showResult gets the message to show the user.
 */
public interface ChangePasswordView extends ErrorView {
    void showResult(String message);
}
