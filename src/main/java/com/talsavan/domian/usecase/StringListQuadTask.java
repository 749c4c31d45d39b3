/*
 * Sends a string list plus three strings to the quad query repository's fetchByQuad, keeping the
 * argument order list, first, second, third, and exposes the resulting stream through
 * UseCase.execute.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.QuadQueryApi;

import java.util.List;

public class StringListQuadTask extends UseCase<String, StringListQuadTask.Params> {
    QuadQueryApi repository;

    public StringListQuadTask(QuadQueryApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.fetchByQuad(params.list, params.first, params.second, params.third);
    }

    public static final class Params {
        private List<String> list;
        private String first, second, third;

        /**
         * Argument order here matches the call in buildObservable; swapping two strings at a call
         * site is not detected, since all three share one type.
         */
        public Params(List<String> list, String first, String second, String third) {
            this.list = list;
            this.first = first;
            this.second = second;
            this.third = third;
        }

        public static Params of(List<String> list, String first, String second, String third) {
            return new Params(list, first, second, third);
        }
    }
}
