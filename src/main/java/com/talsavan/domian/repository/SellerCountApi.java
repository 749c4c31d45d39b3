/*
 * Six methods: fetchCount, fetchTotal and fetchSummary take no arguments, the other three take
 * SearchSellerParams; every method returns an Observable of Strings.
 */
package com.talsavan.domian.repository;

import com.talsavan.domian.bean.SearchSellerParams;

import io.reactivex.Observable;

public interface SellerCountApi {

    Observable<String> fetchCount();

    Observable<String> countSellers(SearchSellerParams params);

    Observable<String> fetchTotal();

    Observable<String> totalSellers(SearchSellerParams params);

    Observable<String> fetchSummary();

    Observable<String> summarizeSellers(SearchSellerParams params);
}
