/*
 * Parameterless contract whose one call yields an Observable of Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

public interface BannerApi {

    Observable<String> fetchAll();

}
