package com.talsavan.data.remote;

/**
 * SellerSearchQuery under the name UserVipCenterActivity uses: the app material list.
 */
public class AppMaterialListQuery extends SellerSearchQuery {
}
