/*
 * Forwards three strings to TripleApi.fetchByTriple in the order first, second, third and returns
 * its Observable unchanged.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.TripleApi;

public class SellerContactUseCase extends UseCase<String, SellerContactUseCase.Params> {
    TripleApi repository;

    public SellerContactUseCase(TripleApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // Order matters: swapping arguments in of changes which value the repository gets in each
        // slot; none of them is checked for null here.
        return repository.fetchByTriple(params.first, params.second, params.third);
    }

    public static final class Params {
        private String first;
        private String second;
        private String third;


        public Params(String first, String second, String third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }

        public static Params of(String first, String second, String third) {
            return new Params(first, second, third);
        }
    }
}
