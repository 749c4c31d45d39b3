/*
 * Two-string query contract answering with an Observable of String results.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface PairSearchApi {

    Observable<String> fetchByPair(String first, String second);

}
