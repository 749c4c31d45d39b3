/*
 * Contract taking an ordered pair of Strings, returning an Observable of Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface PairSortApi {

    Observable<String> fetchByPair(String first, String second);

}
