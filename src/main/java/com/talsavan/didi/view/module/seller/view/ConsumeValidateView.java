/*
 * Display callback for a consume validation result, on top of BaseView's contract.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.BaseView;
import com.talsavan.domian.bean.ConsumeValidateBean;

public interface ConsumeValidateView extends BaseView {
    public void showConsumeValidate(ConsumeValidateBean bean);
}
