/*
 * BaseView contract with one callback for the user configure detail result.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.BaseView;
import com.talsavan.domian.bean.GetUserConfigureDetailBean;

public interface ConfigureView extends BaseView {
    void showConfigureDetail(GetUserConfigureDetailBean bean);
}
