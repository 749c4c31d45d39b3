/*
 * Declares the view callback that receives a host commodity team order result and whether it
 * should replace or extend the list.
 */
package com.talsavan.didi.view.module.discover.callback;

import com.talsavan.didi.view.ProgressView;
import com.talsavan.domian.bean.FindHostCommodityTeamOrderBean;

public interface DiscoverTeamOrderView extends ProgressView {

    /**
     * 显示订单团队信息
     */
    void showTeamOrders(FindHostCommodityTeamOrderBean findHostCommodityTeamOrderBean,boolean refresh);
}
