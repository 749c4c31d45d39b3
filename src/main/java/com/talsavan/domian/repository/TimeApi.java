/*
 * Lookup contract keyed by a long id, returning an Observable of Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface TimeApi {

    Observable<String> fetchById(long id);

}
