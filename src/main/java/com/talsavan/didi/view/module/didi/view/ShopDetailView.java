/*
 * Receives the whole shop detail page in one callback: team-buy data, shop detail, artificer head
 * images and evaluations, plus a load-more flag. Errors arrive through the imported ErrorView.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.ShopDetailBean;
import com.talsavan.domian.bean.ShopDetailTeamBuyBean;
import com.talsavan.domian.bean.ShopEvaluateBean2;
import com.talsavan.domian.bean.UserGetArtificerHeadImagsBean;

/**
 *  description:商家详情页面的view
 */


public interface ShopDetailView extends ErrorView {

    void showShopDetail(ShopDetailTeamBuyBean teamBuyBean, ShopDetailBean detailBean,
                        UserGetArtificerHeadImagsBean headImgsBean, ShopEvaluateBean2 evaluateBean,
                        boolean isLoadMore);
}
