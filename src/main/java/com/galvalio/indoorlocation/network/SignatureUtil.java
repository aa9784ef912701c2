package com.galvalio.indoorlocation.network;

import com.galvalio.indoorlocation.util.ErrorUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Signs the query parameters of the indoor location data requests.
 */
public class SignatureUtil {

    private static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";

    private SignatureUtil() {
    }

    /**
     * MD5 (lower-case hex) of "k1=v1&k2=v2...&key=SIGN_KEY" with the keys sorted; an existing
     * signValue entry is not signed.
     */
    public static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            if ("signValue".equals(entry.getKey())) {
                continue;
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue()).append('&');
        }
        sb.append("key=").append(SIGN_KEY);
        return ErrorUtils.md5Hex(sb.toString());
    }
}
