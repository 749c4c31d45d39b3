package com.talsavan.data.remote;

/**
 * SellerSortQuery under the name SellerConsumeValidateActivity uses: validates a consume code.
 */
public class ConsumeValidateQuery extends SellerSortQuery {
}
