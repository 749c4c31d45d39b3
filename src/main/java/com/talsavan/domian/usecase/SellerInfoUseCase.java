package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.TripleQueryApi;

/**
 * TripleStringDraftTask under the name PushCommodityActivity uses for the commodity details.
 */
public class SellerInfoUseCase extends TripleStringDraftTask {

    public SellerInfoUseCase(TripleQueryApi repository) {
        super(repository);
    }
}
