/*
 * Display callback for a multi-upload result, on top of BaseView's contract.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.BaseView;
import com.talsavan.domian.bean.MultiUploadModel;

public interface MultiUploadView extends BaseView {
    void showUploadResult(MultiUploadModel model);
}
