/*
 * Groups a shop detail bean, an artificer head-image bean and an evaluation count.
 */
package com.talsavan.didi.model;

import com.talsavan.domian.bean.ShopDetailBean;
import com.talsavan.domian.bean.UserGetArtificerHeadImagsBean;

/**
 * 滑动九屏的商品详情
 */
public class ShopSellDetailModel {

    public ShopDetailBean shopDetailBean;
    public int evaluateCount;

    public UserGetArtificerHeadImagsBean userGetArtificerHeadImagsBean;

    /**
     * The constructor takes the count last, after both beans, although the fields declare it
     * second.
     */
    public ShopSellDetailModel(ShopDetailBean shopDetailBean, UserGetArtificerHeadImagsBean userGetArtificerHeadImagsBean, int evaluateCount) {
        this.shopDetailBean = shopDetailBean;
        this.evaluateCount = evaluateCount;
        this.userGetArtificerHeadImagsBean = userGetArtificerHeadImagsBean;
    }
}
