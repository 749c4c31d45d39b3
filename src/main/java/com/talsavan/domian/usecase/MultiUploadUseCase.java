/*
 * Uploads a batch: the list of upload-result beans and a SearchSellerParams, both carried in
 * Params, go to UploadApi.uploadSellers, whose String stream is returned.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.UploadApi;
import com.talsavan.domian.bean.MultiUploadModel;
import com.talsavan.domian.bean.SearchSellerParams;
import io.reactivex.Observable;

import java.util.List;

public class MultiUploadUseCase extends UseCase<String, MultiUploadUseCase.Params> {

    UploadApi repository;

    public MultiUploadUseCase(UploadApi repository) {
        this.repository = repository;
    }

    /**
     * The list comes first and the search params second, the reverse of SellerUploadUseCase; a
     * null Params throws NullPointerException.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.uploadSellers(params.results, params.searchParams);
    }

    public final static class Params {

        private List<MultiUploadModel.UploadResultListBean> results;
        private SearchSellerParams searchParams;

        /**
         * Stores the caller's list reference itself, so edits made to that list after construction
         * show through results.
         */
        public Params(List<MultiUploadModel.UploadResultListBean> uploadResultListBeans, SearchSellerParams searchParams) {
            this.results = uploadResultListBeans;
            this.searchParams = searchParams;
        }

        public static Params of(List<MultiUploadModel.UploadResultListBean> results, SearchSellerParams searchParams) {
            return new Params(results, searchParams);
        }
    }
}
