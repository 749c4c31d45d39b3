package com.talsavan.didi.view.module.mine.view;

import com.talsavan.didi.view.ErrorView;

public interface MessageCenterView extends ErrorView {
    /**
     * Receives the server's reply once the red dot has been cleared.
     */
    void onRedDotCleared(String result);
}
