/*
 * Parameterless contract whose one call yields an RxJava Observable of Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface ProfileApi {

    Observable<String> fetchAll();

}
