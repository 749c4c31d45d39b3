/*
 * One-key lookup contract answering with an RxJava Observable of Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface ReviewApi {

    Observable<String> fetchByKey(String key);

}
