/*
 * Single-method contract taking a List of MultiUploadModel.UploadResultListBean entries, then
 * SearchSellerParams, and returning an Observable of Strings.
 */
package com.talsavan.domian.repository;

import com.talsavan.domian.bean.MultiUploadModel;
import com.talsavan.domian.bean.SearchSellerParams;

import io.reactivex.Observable;

import java.util.List;

public interface UploadApi {

    Observable<String> uploadSellers(List<MultiUploadModel.UploadResultListBean> uploads, SearchSellerParams params);

}
