/*
 * Sends three strings to the triple query repository's fetchByTriple; unlike the other triple
 * tasks, its Params is built through the forTriple factory rather than a declared constructor.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.TripleQueryApi;

public class TripleStringDraftTask extends UseCase<String, TripleStringDraftTask.Params> {
    TripleQueryApi repository;

    public TripleStringDraftTask(TripleQueryApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.fetchByTriple(params.first, params.second, params.third);
    }

    /**
     * Its three fields are set through forTriple and read exactly as they are held.
     */
    public static final class Params {
        private String first, second, third;

        public static Params forTriple(String first, String second, String third) {
            // Uses the implicit public no-argument constructor, so new Params() also compiles
            // elsewhere and yields all three fields null.
            Params params = new Params();
            params.first = first;
            params.second = second;
            params.third = third;
            return params;
        }
    }
}
