/*
 * No-argument contract returning its String results as an RxJava Observable.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface ConfigApi {

    Observable<String> fetchAll();

}
