/*
 * Declares one search call that takes a params object and emits its result as an RxJava Observable
 * of String.
 */
package com.talsavan.domian.repository;

import com.talsavan.domian.bean.SearchSellerParams;

import io.reactivex.Observable;

public interface SellerSearchApi2 {
    Observable<String> searchSeller(SearchSellerParams params);
}
