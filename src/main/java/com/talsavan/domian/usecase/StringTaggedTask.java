/*
 * Fetches by one string key from the key fetch repository, returning fetchByKey's stream for
 * UseCase.execute to subscribe to.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.KeyFetchApi;

public class StringTaggedTask extends UseCase<String, StringTaggedTask.Params> {
    KeyFetchApi repository ;

    public StringTaggedTask(KeyFetchApi repository) {
        this.repository = repository ;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.fetchByKey(params.key) ;
    }

    public static final class Params {
        /**
         * Package-private, so code in this package can change it between of and execute.
         */
        String key ;

        public Params(String key) {
            this.key = key;
        }

        public static Params of(String key) {
            return new Params(key);
        }
    }
}
