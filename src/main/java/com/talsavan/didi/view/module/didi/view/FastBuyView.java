/*
 * BaseView contract with one callback for a single fast-buy commodity result.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.BaseView;
import com.talsavan.domian.bean.SingleFastBuyCommodityBean;

public interface FastBuyView extends BaseView {

    void showFastBuyCommodity(SingleFastBuyCommodityBean bean);
}
