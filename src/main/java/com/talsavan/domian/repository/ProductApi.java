/*
 * Single-key lookup contract answering with an RxJava Observable of Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface ProductApi {

    Observable<String> fetchByKey(String key);

}
