/*
 * ProgressView contract for a minister's team-buy order list, taking one page of orders plus a
 * flag marking load-more pages.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ProgressView;
import com.talsavan.domian.bean.GetCommodityTeamOrderByMinisterIdListBean;

/**
 *  description:部长的拼团订单列表
 */


public interface MinisterTeamOrderView extends ProgressView {

    void showMinisterTeamOrders(GetCommodityTeamOrderByMinisterIdListBean orderListBean, boolean isLoadMore);
}
