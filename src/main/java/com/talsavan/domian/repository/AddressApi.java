/*
 * Single-key lookup contract returning an RxJava Observable of Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface AddressApi {

    Observable<String> fetchByKey(String key);

}
