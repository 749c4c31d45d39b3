/*
 * Four SearchSellerParams-based operations returning Observables of Strings;
 * searchSellersWithUploads also takes a List of MultiUploadModel.UploadResultListBean entries,
 * while search, load and sync take the params alone.
 */
package com.talsavan.domian.repository;

import com.talsavan.domian.bean.MultiUploadModel;
import com.talsavan.domian.bean.SearchSellerParams;

import io.reactivex.Observable;

import java.util.List;

public interface SellerSuperApi {

    Observable<String> searchSellers(SearchSellerParams params);

    Observable<String> searchSellersWithUploads(SearchSellerParams params, List<MultiUploadModel.UploadResultListBean> uploads);

    Observable<String> loadSellers(SearchSellerParams params);

    Observable<String> syncSellers(SearchSellerParams params);

}
