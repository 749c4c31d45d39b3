/*
 * Combines BaseView and the imported ErrorView; the status arrives as a string.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.BaseView;
import com.talsavan.didi.view.ErrorView;

public interface MessageView extends BaseView, ErrorView {

    void showMessage(String status);
}
