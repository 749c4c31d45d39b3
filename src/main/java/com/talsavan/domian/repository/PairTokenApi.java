/*
 * Two-string lookup contract whose results arrive through an RxJava Observable.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface PairTokenApi {

    Observable<String> fetchByPair(String first, String second);

}
