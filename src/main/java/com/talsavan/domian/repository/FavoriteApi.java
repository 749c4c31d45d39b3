/*
 * Contract taking one String key and emitting Strings through Observable.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface FavoriteApi {

    Observable<String> fetchByKey(String key);

}
