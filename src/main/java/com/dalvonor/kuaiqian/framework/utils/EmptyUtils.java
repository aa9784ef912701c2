/*
 * Provides one null-or-empty test that works across strings, arrays, collections, maps and
 * Android's sparse containers.
 */
package com.dalvonor.kuaiqian.framework.utils;

import android.os.Build;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class EmptyUtils {
    
    /**
     * Only the listed kinds can count as empty; any other non-null object, and a string of spaces,
     * returns false. Arrays of any element type are measured through reflection.
     */
    public static boolean isEmpty2(Object pObj) {
        if (pObj == null) {
            return true;
        }
        if ((pObj instanceof String) && (((String) pObj).length() == 0)) {
            return true;
        }
        if (pObj.getClass().isArray() && Array.getLength(pObj) == 0) {
            return true;
        }
        if ((pObj instanceof Collection) && (((Collection<?>) pObj).isEmpty())) {
            return true;
        }
        if ((pObj instanceof Map) && (((Map<?, ?>) pObj).isEmpty())) {
            return true;
        }
        if ((pObj instanceof SparseArray) && (((SparseArray<?>) pObj).size() == 0)) {
            return true;
        }
        if ((pObj instanceof SparseBooleanArray) && (((SparseBooleanArray) pObj).size() == 0)) {
            return true;
        }
        if ((pObj instanceof SparseIntArray) && (((SparseIntArray) pObj).size() == 0)) {
            return true;
        }
        // The API-level test is evaluated first so the SparseLongArray check only runs on API 18
        // and later, where that class exists.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) && (pObj instanceof SparseLongArray) && (((SparseLongArray) pObj).size() == 0)) {
            return true;
        }
        return false;
    }
}
