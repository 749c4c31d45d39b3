/*
 * Contract taking SearchSellerParams and answering with an Observable of Strings.
 */
package com.talsavan.domian.repository;

import com.talsavan.domian.bean.SearchSellerParams;

import io.reactivex.Observable;

public interface SellerDetailApi {

    Observable<String> searchSellers(SearchSellerParams params);

}
