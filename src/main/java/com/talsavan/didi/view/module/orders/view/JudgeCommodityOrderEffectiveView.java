/*
 * Screen contract for receiving a JudgeCommodityOrderEffectiveBean result, with error reporting
 * inherited from ErrorView.
 */
package com.talsavan.didi.view.module.orders.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.JudgeCommodityOrderEffectiveBean;

/**
 * JudgeCommodityOrderEffective   view
 */

public interface JudgeCommodityOrderEffectiveView extends ErrorView {

    void showJudgeCommodityOrderEffective(JudgeCommodityOrderEffectiveBean bean);
}
