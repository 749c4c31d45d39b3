/*
 * Contract taking two String arguments and returning an Observable of Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface PairAuthApi {

    Observable<String> fetchByPair(String first, String second);

}
