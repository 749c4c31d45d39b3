package com.talsavan.didi.view.module.mine.view;

import com.talsavan.didi.view.BaseView;

/**
 * Key/value update contract; only the success path has its own callback.
 */
public interface DefaultResultView extends BaseView {
    /**
     * The two values sent with the request come back on success; a failure arrives through showToast.
     */
    void showResult(String key, String value);
}
