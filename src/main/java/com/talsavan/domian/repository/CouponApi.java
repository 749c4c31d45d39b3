/*
 * Parameterless call contract that answers with an Observable of Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface CouponApi {

    Observable<String> fetchAll();

}
