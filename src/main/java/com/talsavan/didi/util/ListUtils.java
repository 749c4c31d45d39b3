/*
 * Creates empty string lists and treats a null list the same as an empty one.
 */
package com.talsavan.didi.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
    public static List<String> newList() {
        return new ArrayList<>();
    }

    public static boolean isListEmptyOrNull(List list) {
        return list == null || (list != null && list.size() == 0);
    }


}
