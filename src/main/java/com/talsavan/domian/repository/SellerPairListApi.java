/*
 * Takes two string Lists, then SearchSellerParams, and returns an Observable of String results.
 */
package com.talsavan.domian.repository;

import com.talsavan.domian.bean.SearchSellerParams;

import io.reactivex.Observable;

import java.util.List;

public interface SellerPairListApi {

    Observable<String> fetchSellerPairs(List<String> firstList, List<String> secondList, SearchSellerParams params);

}
