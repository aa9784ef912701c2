/*
 * Null-tolerant helpers for lists. first, getItem and size return null or zero instead of
 * throwing. map builds a new list by converting each element and, if a merger is given, merging
 * the result with its source.
 */
package com.galvalio.o2o.framework.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class CollectionUtils {
    public static <T> T first(List<T> collection) {
        // Delegates the emptiness test to the library's isEmpty and returns null whenever it
        // reports the list empty.
        return com.mirero.base.utils.CollectionUtils.isEmpty(collection) ? null : collection.get(0);
    }


    public static <T> T getItem(List<T> collection, int index) {
        return collection == null || index < 0 || collection.size() <= index ? null : collection.get(index);
    }

    public static <T> int size(List<T> collection) {
        return collection == null ? 0 : collection.size();
    }

    @NonNull
    public static <NEW, OLD> List<NEW> map(List<OLD> list,@NonNull Converter<NEW, OLD> converter, @Nullable Merger<NEW, OLD> merger) {
        // Always returns a new list, which is empty when list is null; there is one output per
        // input, in source order.
        List<NEW> result = new ArrayList<>();
        if (list != null) {
            for (OLD old : list) {
                NEW convert = converter.convert(old);
                if (merger != null) {
                    // The merger sees both the converted value and the original, and its result
                    // replaces the converted value.
                    convert = merger.merge(convert, old);
                }
                result.add(convert);
            }
        }
        return result;
    }

    public interface Converter<NEW, OLD> {
        @NonNull
        NEW convert(@NonNull OLD old);
    }

    public interface Merger<NEW, OLD> {
        @NonNull
        NEW merge(@NonNull NEW news, @NonNull OLD old);
    }
}
