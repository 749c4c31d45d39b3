/*
 * Three-int query contract returning an RxJava Observable of String results.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface RangeApi {

    Observable<String> fetchInRange(int first, int second, int third);

}
