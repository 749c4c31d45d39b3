package com.talsavan.data.remote;

/**
 * SellerRemoveQuery under the name DiscHotTeamFragment uses: the hot team order list.
 */
public class HostTeamOrderListQuery extends SellerRemoveQuery {
}
