/*
 * Seller search variant taking SearchSellerParams plus a Set of Integer ids.
 */
package com.talsavan.domian.repository;

import com.talsavan.domian.bean.SearchSellerParams;

import io.reactivex.Observable;

import java.util.Set;

public interface SellerIdsApi {

    Observable<String> searchSellersByIds(SearchSellerParams params, Set<Integer> ids);

}
