/*
 * BaseView extension that receives a result as a code string plus a message.
 */
package com.talsavan.didi.view.module.mine.callback;

import com.talsavan.didi.view.BaseView;

public interface ResultView extends BaseView {
    void showResult(String code, String msg);
}
