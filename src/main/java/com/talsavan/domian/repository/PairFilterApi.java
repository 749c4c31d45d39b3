/*
 * Contract taking two String arguments, returning String results through Observable.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface PairFilterApi {

    Observable<String> fetchByPair(String first, String second);

}
