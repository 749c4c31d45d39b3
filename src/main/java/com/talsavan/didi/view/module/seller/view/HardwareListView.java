/*
 * Display callback for a hardware list result, with errors handled through ErrorView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.BaseHardwareListBean;

public interface HardwareListView extends ErrorView {
    void showHardwareList(BaseHardwareListBean bean);
}
