/*
 * Process-wide cache from non-empty string keys to ints, reached through a lazily created
 * singleton. put ignores null or empty keys and replaces any earlier entry. get returns the stored
 * int, or -1 when the key is empty, unknown or the map holds nothing.
 */
package com.galvalio.o2o.business.flashbuy;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlashBuyAlarmManager {

    private Map<String, Integer> valueMap;
    private int missingValue = -1;

    private FlashBuyAlarmManager() {
        valueMap = new ConcurrentHashMap<String, Integer>();
    }

    private static class IntCacheHolder {
        private static final FlashBuyAlarmManager instance = new FlashBuyAlarmManager();
    }

    public static FlashBuyAlarmManager getInstance() {
        return IntCacheHolder.instance;
    }

    public void put(String key, Integer value) {
        if (!TextUtils.isEmpty(key)) {
            if (valueMap.containsKey(key)) {
                valueMap.remove(key);
            }
            // ConcurrentHashMap rejects null values, so put with a null value throws
            // NullPointerException.
            valueMap.put(key, value);
        }
    }

    public int get(String key) {
        Integer value = TextUtils.isEmpty(key) || valueMap.isEmpty() ? null : valueMap.get(key);
        if (value != null) {
            return value;
        } else {
            return missingValue;
        }
    }

}
