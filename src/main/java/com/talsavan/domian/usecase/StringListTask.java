/*
 * Sends a string key and a list of strings to the key list repository's fetchByKeyList and exposes
 * that stream through UseCase.execute.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.KeyListApi;

import java.util.List;

public class StringListTask extends UseCase<String, StringListTask.Params> {
    KeyListApi repository;

    public StringListTask(KeyListApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.fetchByKeyList(params.key, params.items);
    }

    public static final class Params {
        private String key;
        private List<String> items;

        public Params(String key, List<String> items) {
            this.key = key;
            // Holds the caller's list object, so the repository sees its contents as they are when
            // execute runs.
            this.items = items;
        }

        public static Params of(String key, List<String> items) {
            return new Params(key, items);
        }
    }
}
