/*
 * Looks up one string id through the region key repository's fetchByKey; execute null-checks the
 * observer and subscribes it to that stream.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.RegionKeyApi;

public class StringTask extends UseCase<String , StringTask.Params> {
    RegionKeyApi repository ;

    public StringTask(RegionKeyApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.fetchByKey(params.id);
    }


    public static final class Params {
        /**
         * Passed to fetchByKey unchanged, with no null or format check.
         */
        private String id ;

        public Params(String id) {
            this.id=id ;
        }

        public static Params of(String id) {
            return new Params(id);
        }
    }
}
