package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerMediaApi;

/**
 * The name SellerAddMarketerActivity constructs SellerMinisterUseCase by.
 */
public class SellerStatUseCase extends SellerMinisterUseCase {

    public SellerStatUseCase(SellerMediaApi repository) {
        super(repository);
    }
}
