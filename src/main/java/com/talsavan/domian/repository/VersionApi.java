package com.talsavan.domian.repository;

import io.reactivex.Observable;

/**
 * Version fetch that takes no arguments.
 */
public interface VersionApi {

    Observable<String> fetchAll();

}
