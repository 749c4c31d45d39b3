/*
 * Screen contract for receiving a CommodityWaitPayReturnDetailBean, with error reporting inherited
 * from ErrorView.
 */
package com.talsavan.didi.view.module.orders.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.CommodityWaitPayReturnDetailBean;

/**
 * CommodityWaitPayReturnDetail view
 */

public interface CommodityWaitPayReturnDetailView extends ErrorView {

    void showWaitPayReturnDetail(CommodityWaitPayReturnDetailBean bean);

}
