/*
 * No-argument contract returning its String results through an RxJava Observable.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface LogoutApi {

    Observable<String> fetchAll();

}
