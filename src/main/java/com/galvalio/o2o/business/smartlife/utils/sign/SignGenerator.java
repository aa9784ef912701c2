/*
 * Builds a request signature from a parameter map and a secret, using SignMapUtil to filter the
 * parameters and sort them by key.
 */
package com.galvalio.o2o.business.smartlife.utils.sign;

import com.mirero.base.utils.HashUtils;

import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class SignGenerator {
    public static String buildSign(String secret, Map<String, Object> reqParams, boolean noBeforeSecret,
            boolean noLastSecret) {
        // 获取到签名用的params
        Map<String, Object> mapForSign = SignMapUtil.sortedCopy(SignMapUtil.excludeKeyOrValue(reqParams, "sign", ""));
        StringBuffer signBuff = new StringBuffer();
        if (!noBeforeSecret) {
            signBuff.append(secret);
        }
        Set<Entry<String, Object>> set = mapForSign.entrySet();
        for (Entry<String, Object> entry : set) {
            Object k = entry.getKey();
            Object v = entry.getValue();
            signBuff.append(k);
            // Key and value are written back to back with no separator, in sorted key order.
            signBuff.append(v);
        }
        if (!noLastSecret) {
            signBuff.append(secret);
        }
        // Example: for {b=2, a=1, sign=x} with secret S and both flags false, this text is
        // "Sa1b2S"; it is then hashed and uppercased.
        String waitMd5 = signBuff.toString();

        String sign = HashUtils.hash(waitMd5);

        sign = sign.toUpperCase();

        return sign;
    }

}
