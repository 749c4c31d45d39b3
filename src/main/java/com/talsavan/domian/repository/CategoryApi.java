/*
 * Contract that looks up String results for one key via Observable.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface CategoryApi {

    Observable<String> fetchByKey(String key);

}
