/*
 * Contract mapping one SearchSellerParams object to an Observable of Strings.
 */
package com.talsavan.domian.repository;

import com.talsavan.domian.bean.SearchSellerParams;

import io.reactivex.Observable;

public interface SellerMarkApi {

    Observable<String> searchSellers(SearchSellerParams params);

}
