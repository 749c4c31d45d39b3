/*
 * Receives the will-commodity count result; errors arrive through the imported ErrorView.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.GetWillCommodityCountBean;

public interface WillCommodityCountView extends ErrorView {
    void showWillCommodityCount(GetWillCommodityCountBean willCommodityCountBean);
}
