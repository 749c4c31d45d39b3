package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerFilterApi;

/**
 * The name the team-buy status tabs construct CommodityListUseCase by.
 */
public class SellerSearchUseCase3 extends CommodityListUseCase {

    public SellerSearchUseCase3(SellerFilterApi repository) {
        super(repository);
    }
}
