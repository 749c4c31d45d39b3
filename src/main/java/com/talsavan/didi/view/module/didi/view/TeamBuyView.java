/*
 * ProgressView contract for a shop's team-buy data, taking the detail bean and a load-more flag.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ProgressView;
import com.talsavan.domian.bean.ShopDetailTeamBuyBean;

/**
 *  description: 商家详情的拼团数据view
 */


public interface TeamBuyView extends ProgressView {

    void showTeamBuy(ShopDetailTeamBuyBean detailBean, boolean isLoadMore);
}
