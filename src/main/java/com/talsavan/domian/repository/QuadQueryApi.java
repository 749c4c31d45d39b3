/*
 * Query contract taking a string List first, then three Strings; emits Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

import java.util.List;

public interface QuadQueryApi {

    Observable<String> fetchByQuad(List<String> values, String first, String second, String third);

}
