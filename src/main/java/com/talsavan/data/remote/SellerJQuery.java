package com.talsavan.data.remote;

/**
 * SellerRemoveQuery under the name DiscHotTeamFragment uses: the hot team order list.
 */
public class SellerJQuery extends SellerRemoveQuery {
}
