/*
 * Contract taking a single String key and returning an Observable of Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface KeywordApi {

    Observable<String> fetchByKey(String key);

}
