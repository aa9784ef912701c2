/*
 * Orders map keys by String.compareTo, casting each key to String.
 */
package com.galvalio.o2o.business.smartlife.utils.sign;

import java.util.Comparator;

/**
 * 对Map的key进行正序比较的规则.
 */

public class StringKeyComparator implements Comparator<Object> {

    @Override
    public int compare(Object key1, Object key2) {
        return compareKeys((String) key1, (String) key2);
    }

    /**
     * 比较key的比较逻辑.默认使用String的compareTo.
     */
    public int compareKeys(String key1, String key2) {
        // Order is by UTF-16 code units, so "B" sorts before "a" and "a10" before "a2".
        return key1.compareTo(key2);
    }
}
