/*
 * Two-string lookup contract whose result is an RxJava Observable of Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface PairLookupApi {

    Observable<String> fetchByPair(String first, String second);

}
