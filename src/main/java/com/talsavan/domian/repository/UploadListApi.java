/*
 * Takes two separate lists of MultiUploadModel.UploadResultListBean entries followed by
 * SearchSellerParams, and answers the whole call with one Observable of Strings.
 */
package com.talsavan.domian.repository;

import com.talsavan.domian.bean.MultiUploadModel;
import com.talsavan.domian.bean.SearchSellerParams;

import io.reactivex.Observable;

import java.util.List;

public interface UploadListApi {

    Observable<String> uploadPairSellers(List<MultiUploadModel.UploadResultListBean> firstUploads, List<MultiUploadModel.UploadResultListBean> secondUploads, SearchSellerParams params);

}
