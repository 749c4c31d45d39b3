/*
 * Seller search contract: one SearchSellerParams in, an Observable of Strings out.
 */
package com.talsavan.domian.repository;

import com.talsavan.domian.bean.SearchSellerParams;

import io.reactivex.Observable;

public interface SellerRecommendApi {

    Observable<String> searchSellers(SearchSellerParams params);

}
