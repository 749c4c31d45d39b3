/*
 * Three-string query contract answering with an RxJava Observable of Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface ShopTripleApi {

    Observable<String> fetchByTriple(String first, String second, String third);

}
