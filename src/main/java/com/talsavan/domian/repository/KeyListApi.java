/*
 * Contract taking a key plus a string List, answering with Strings.
 */
package com.talsavan.domian.repository;

import io.reactivex.Observable;

import java.util.List;

public interface KeyListApi {

    Observable<String> fetchByKeyList(String key, List<String> values);

}
