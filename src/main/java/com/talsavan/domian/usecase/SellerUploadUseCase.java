/*
 * Combines a seller search with upload results: Params carries a SearchSellerParams and a list of
 * upload-result beans, which go to SellerSuperApi.searchSellersWithUploads in that order.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerSuperApi;
import com.talsavan.domian.bean.MultiUploadModel;
import com.talsavan.domian.bean.SearchSellerParams;
import io.reactivex.Observable;

import java.util.List;

public class SellerUploadUseCase extends UseCase<String, SellerUploadUseCase.Params> {

    SellerSuperApi repository;
    public SellerUploadUseCase(SellerSuperApi repository) {
        this.repository = repository;
    }

    /**
     * Search params come first here, the reverse of MultiUploadUseCase; a null Params throws
     * NullPointerException.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.searchSellersWithUploads(params.searchParams, params.results);
    }

    public final static class Params {
        /**
         * searchParams has package access and can be reassigned, while results is final and keeps
         * the list reference it was given.
         */
        SearchSellerParams searchParams;
        private final List<MultiUploadModel.UploadResultListBean> results;

        public Params(SearchSellerParams searchParams, List<MultiUploadModel.UploadResultListBean> results) {
            this.searchParams = searchParams;
            this.results = results;
        }

        public static Params of(SearchSellerParams st, List<MultiUploadModel.UploadResultListBean> results) {
            return new Params(st, results);
        }
    }
}
