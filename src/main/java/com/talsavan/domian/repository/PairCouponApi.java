/*
 * Contract mapping an ordered pair of Strings to an Observable of Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface PairCouponApi {

    Observable<String> fetchByPair(String first, String second);

}
