/*
 * Parameterless fetch contract that yields an RxJava Observable of Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface MenuApi {

    Observable<String> fetchAll();

}
