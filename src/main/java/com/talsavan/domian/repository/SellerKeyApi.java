/*
 * Seller search contract taking SearchSellerParams plus one extra String key.
 */
package com.talsavan.domian.repository;

import com.talsavan.domian.bean.SearchSellerParams;

import io.reactivex.Observable;

public interface SellerKeyApi {

    Observable<String> searchSellersByKey(SearchSellerParams params, String key);

}
