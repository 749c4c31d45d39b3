/*
 * Two-string query contract answering with an RxJava Observable of Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface PairEntryApi {

    Observable<String> fetchByPair(String first, String second);

}
