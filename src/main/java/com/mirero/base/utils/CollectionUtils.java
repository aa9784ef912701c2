package com.mirero.base.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null-safe checks on collections and maps, and merging of paged list data.
 */
public class CollectionUtils {

    /**
     * True when the collection is null or has no elements.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * True when the map is null or has no entries.
     */
    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean check(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return isEmpty(map);
    }

    /**
     * Returns a new list holding the first offset items of current (all of them if it is shorter)
     * followed by all of data. Either list may be null. An offset of Integer.MAX_VALUE appends
     * data after all current items; an offset of 0 replaces them.
     */
    public static <T> List<T> merge(List<? extends T> current, List<? extends T> data, int offset) {
        List<T> result = new ArrayList<T>();
        if (current != null && offset > 0) {
            int keep = Math.min(offset, current.size());
            result.addAll(current.subList(0, keep));
        }
        if (data != null) {
            result.addAll(data);
        }
        return result;
    }

    public static <T> List<T> mergeList(List<? extends T> current, List<? extends T> data, int offset) {
        return merge(current, data, offset);
    }
}
