package com.talsavan.didi.view.module.mine.contract;

import com.talsavan.didi.view.ErrorView;

/**
 * Login contract; onLoginSuccess receives utoken and the user name.
 */
public interface AuthView extends ErrorView {
    void onLoginSuccess(String utoken, String userName);
}
