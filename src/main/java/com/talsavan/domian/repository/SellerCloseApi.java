/*
 * Seller search contract: SearchSellerParams in, Observable of Strings out.
 */
package com.talsavan.domian.repository;

import com.talsavan.domian.bean.SearchSellerParams;

import io.reactivex.Observable;

public interface SellerCloseApi {

    Observable<String> searchSellers(SearchSellerParams params);

}
