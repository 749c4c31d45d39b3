/*
 * Groups four operations, search, load, sync and remove, each taking SearchSellerParams and each
 * returning an Observable of Strings.
 */
package com.talsavan.domian.repository;

import com.talsavan.domian.bean.SearchSellerParams;

import io.reactivex.Observable;

public interface SellerBatchApi {

    Observable<String> searchSellers(SearchSellerParams params);

    Observable<String> loadSellers(SearchSellerParams params);

    Observable<String> syncSellers(SearchSellerParams params);

    Observable<String> removeSellers(SearchSellerParams params);

}
