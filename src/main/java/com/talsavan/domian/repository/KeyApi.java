/*
 * Contract mapping a single String key to an Observable of Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface KeyApi {

    Observable<String> fetchByKey(String key);

}
