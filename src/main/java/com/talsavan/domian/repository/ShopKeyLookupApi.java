/*
 * Contract mapping one String key to an RxJava Observable of Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface ShopKeyLookupApi {

    Observable<String> fetchByKey(String key);

}
