/*
 * Seller search contract taking SearchSellerParams together with a List of String tags; emits
 * Strings.
 */
package com.talsavan.domian.repository;

import com.talsavan.domian.bean.SearchSellerParams;

import io.reactivex.Observable;

import java.util.List;

public interface SellerTagListApi {

    Observable<String> searchSellersByTags(SearchSellerParams params, List<String> tags);

}
