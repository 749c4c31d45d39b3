package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.BaseView;

/**
 * Receives a status string for display by the implementing view.
 */
public interface MessageView extends BaseView {

    void showMessage(String status);
}
