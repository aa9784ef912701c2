/*
 * Prepares a parameter map for signing: one helper removes unwanted entries, the other copies the
 * rest into key order.
 */
package com.galvalio.o2o.business.smartlife.utils.sign;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

public class SignMapUtil {
    /**
     * Returns a new HashMap and leaves the input unchanged. An entry is dropped if its key equals
     * key or its value equals value, so a null value is kept because value.equals(null) is false.
     */
    public static Map<String, Object> excludeKeyOrValue(Map<String, Object> map, String key, String value) {
        Map<String, Object> mapForSign = new HashMap<String, Object>();
        Set<Entry<String, Object>> set = map.entrySet();
        for (Entry<String, Object> entry : set) {
            String k = entry.getKey();
            Object v = entry.getValue();
            if (key.equals(k)) {
                continue;
            }
            if (value.equals(v)) {
                continue;
            }
            mapForSign.put(k, v);

        }
        return mapForSign;
    }

    /**
     * Returns null, not an empty map, when source is null or empty; otherwise it returns a TreeMap
     * sorted by StringKeyComparator.
     */
    public static Map<String, Object> sortedCopy(Map<String, Object> source) {
        Map<String, Object> target = null;
        if (null != source && (!source.isEmpty())) {
            target = new TreeMap<String, Object>(new StringKeyComparator());
            target.putAll(source);
        }
        return target;
    }

}
