/*
 * Helpers for report messages: buildPayload makes the map that processors receive, with the type,
 * the content and a fixed __uni_source, and extractField reads the type or content back out of a
 * URL-encoded "type=...&content=..." string.
 */
package com.galvalio.o2o.stat;

import com.mirero.stat.utils.StatUtils;

import java.util.HashMap;
import java.util.Map;

public class StatMessageUtils {
    public static long lastSentTime = 0;

    /**
     * Example: "type=15&content=abc" has its "&" at index 7, within the 13-character limit, so
     * field "type=" gives "15"; field "content=" finds start 8 after the "&" and gives "abc". Any
     * other field, or an "&" at index 0 or past 13, gives "".
     */
    public static String extractField(String str, String field) {
        String result = "";
        String subStr = StatUtils.decode(str, "UTF-8");
        int end = subStr.indexOf("&");
        int adjustLength = subStr.length();
        if (end > 0 && end <= "type=content=".length()) {
            if ("type=".equals(field)) {
                result = subStr.substring("type=".length(), end);
            } else {
                int start = subStr.indexOf("content=");
                if ("content=".equals(field) && start > end) {
                    result = subStr.substring("content=".length() + start, adjustLength);
                }
            }
        }

        return result;
    }

    public static Map<String, Object> buildPayload(String typeEvent, String content) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", typeEvent);
        map.put("content", content);
        map.put("__uni_source", "1.2");
        return map;
    }
}
