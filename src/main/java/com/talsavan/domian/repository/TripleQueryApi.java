/*
 * Contract taking three String arguments and returning an Observable of Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface TripleQueryApi {

    Observable<String> fetchByTriple(String first, String second, String third);

}
