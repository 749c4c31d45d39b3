package com.talsavan.data.remote;

/**
 * SellerFilterQuery under the name the team-buy status tabs use: the shop's commodity list.
 */
public class ShopCommodityListQuery extends SellerFilterQuery {
}
