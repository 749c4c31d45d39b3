package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.TripleTokenApi;

/**
 * TripleStringTask under the name PushCommodityActivity uses for releasing or editing a commodity.
 */
public class CommodityEditUseCase extends TripleStringTask {

    public CommodityEditUseCase(TripleTokenApi repository) {
        super(repository);
    }
}
