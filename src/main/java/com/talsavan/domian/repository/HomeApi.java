/*
 * No-argument contract whose single method yields an Observable of Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface HomeApi {

    Observable<String> fetchAll();

}
