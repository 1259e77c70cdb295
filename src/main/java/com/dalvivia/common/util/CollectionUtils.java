/*
 * Null-safe emptiness checks: a null collection or array counts as empty, as does one of size
 * zero.
 */
package com.dalvivia.common.util;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
