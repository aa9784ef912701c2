/*
 * Null-safe, bounds-checked lookups in arrays, including string-array resources loaded through the
 * application context, plus a varargs list wrapper.
 */
package com.galvalio.o2o.framework.util;

import android.support.annotation.ArrayRes;

import com.mirero.base.config.AppContextHolder;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils {
    public static String getStringResourceItem(@ArrayRes int str, int index, String def) {
        String[] arr = AppContextHolder.getContext().getResources().getStringArray(str);
        return getStringItem(arr, index, def);
    }

    public static String getStringItem(String[] arr, int index, String def) {
        return getItem(arr, index, def);
    }

    public static <T> T getItem(T[] arr, int index, T def) {
        // A null array, a negative index or an index past the end all yield def; for example,
        // index 3 of a three-item array returns def.
        if (arr == null || index < 0 || arr.length <= index) {
            return def;
        }
        return arr[index];
    }

    @SafeVarargs
    public static <T> List<T> asList(T... arr) {
        // The list is fixed-size and backed by the array.
        return Arrays.asList(arr);
    }

}
