package com.talsavan.didi.view.module.mine.view;

public interface LoginView {
    /**
     * digest true marks the reply to the first request, which carries the digest challenge.
     */
    void onLoginResult(String result, boolean digest);

    /**
     * Plain text for the user, apart from the two-step login replies.
     */
    void showMessage(String message);
}
