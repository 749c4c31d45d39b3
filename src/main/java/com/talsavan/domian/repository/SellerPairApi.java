/*
 * Search and load operations over SearchSellerParams, each answering with an Observable of
 * Strings.
 */
package com.talsavan.domian.repository;

import com.talsavan.domian.bean.SearchSellerParams;

import io.reactivex.Observable;

public interface SellerPairApi {

    Observable<String> searchSellers(SearchSellerParams params);

    Observable<String> loadSellers(SearchSellerParams params);

}
