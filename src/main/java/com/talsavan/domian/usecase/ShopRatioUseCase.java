package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SkuApi;

/**
 * SellerLikeUseCase under the name PushCommodityActivity uses for the shop's ratio lookup.
 */
public class ShopRatioUseCase extends SellerLikeUseCase {

    public ShopRatioUseCase(SkuApi repository) {
        super(repository);
    }
}
