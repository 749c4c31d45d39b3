/*
 * Parameterless contract whose one call answers with an Observable of Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface LoginApi {

    Observable<String> fetchAll();

}
