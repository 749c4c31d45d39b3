/*
 * Contract mapping two String arguments to an RxJava Observable of Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface PairQueryApi {

    Observable<String> fetchByPair(String first, String second);

}
