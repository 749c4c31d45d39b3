/*
 * Seller search contract combining SearchSellerParams with an ArrayList of Integer ids; emits
 * Strings.
 */
package com.talsavan.domian.repository;

import com.talsavan.domian.bean.SearchSellerParams;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface SellerIdListApi {

    Observable<String> searchSellersByIdList(SearchSellerParams params, ArrayList<Integer> ids);

}
