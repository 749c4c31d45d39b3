package com.talsavan.data.remote;

/**
 * SellerCheckQuery under the name DidiOrderPayActivity uses: pays for an order.
 */
public class RechargeQuery extends SellerCheckQuery {
}
