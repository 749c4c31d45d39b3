/*
 * ErrorView extension that receives the bean listing the user's enter-shop orders for display.
 */
package com.talsavan.didi.view.module.mine.callback;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.GetMyEnterShopOrderBean;

public interface EnterShopOrderView extends ErrorView {
    void showEnterShopOrders(GetMyEnterShopOrderBean bean);
}
