/*
 * Passes two lists of upload result beans plus a SearchSellerParams to the upload list
 * repository's uploadPairSellers, keeping that argument order, and exposes the returned string
 * stream through UseCase.execute.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.MultiUploadModel;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.UploadListApi;

import java.util.List;

public class UploadResultTask extends UseCase<String, UploadResultTask.Params> {
    UploadListApi repository;

    public UploadResultTask(UploadListApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.uploadPairSellers(params.firstList, params.secondList, params.params);
    }

    public static final class Params {

        /**
         * Both hold the caller's list objects rather than copies, so list changes made before
         * execute are what the repository receives.
         */
        private List<MultiUploadModel.UploadResultListBean> firstList, secondList;
        /**
         * Final, unlike the two list fields, so this reference is fixed once the Params is built.
         */
        private final SearchSellerParams params;

        public Params(List<MultiUploadModel.UploadResultListBean> firstList, List<MultiUploadModel.UploadResultListBean> secondList, SearchSellerParams params) {
            this.firstList = firstList;
            this.secondList = secondList;
            this.params = params;
        }

        public static Params of(List<MultiUploadModel.UploadResultListBean> firstList, List<MultiUploadModel.UploadResultListBean> secondList, SearchSellerParams params) {
            return new Params(firstList, secondList, params);
        }
    }
}
