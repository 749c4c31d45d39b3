/*
 * One-key lookup contract whose result arrives as an Observable of Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface KeyLookupApi {

    Observable<String> fetchByKey(String key);

}
