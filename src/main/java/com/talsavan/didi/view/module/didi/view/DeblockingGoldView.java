/*
 * Receives the deblocking gold result; errors arrive through the imported ErrorView.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.GetDeblockingGoldBean;

public interface DeblockingGoldView extends ErrorView {
    void showDeblockingGold(GetDeblockingGoldBean bean);
}
