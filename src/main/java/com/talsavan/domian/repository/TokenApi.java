/*
 * One-key lookup contract whose results arrive as an Observable of Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface TokenApi {

    Observable<String> fetchByKey(String key);

}
