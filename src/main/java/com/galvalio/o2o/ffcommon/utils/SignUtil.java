/*
 * Signs a request's parameters. It stamps app_time, sorts every parameter by name, joins names and
 * values, appends a fixed secret, and stores a hash-derived code as app_code.
 */
package com.galvalio.o2o.ffcommon.utils;

import com.mirero.base.utils.HashUtils;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class SignUtil {

    public static void signParams(GsonRequestBuilder.Params params) {
        // Added before the map is read, so the timestamp is part of the signed string.
        params.put("app_time", System.currentTimeMillis());

        Map<String, String> paramsMap = params.getParamMap();

        // 1. sort by param name.
        List<Entry<String, String>> keyValues = new ArrayList<Entry<String, String>>(
                paramsMap.entrySet());
        Collections.sort(keyValues, new Comparator<Entry<String, String>>() {
            @Override
            public int compare(Entry<String, String> object1, Entry<String, String> object2) {
                return object1.getKey().compareTo(object2.getKey());
            }
        });
        // 2. concat kv
        StringBuilder paramsBuilder = new StringBuilder();
        // Parameters {b=2, a=1, app_time=T} give "a1app_timeTb2"; a null key or value adds
        // nothing.
        for (int i = 0; i < keyValues.size(); i++) {
            if (keyValues.get(i).getKey() != null) {
                paramsBuilder.append(keyValues.get(i).getKey());
            }
            if (keyValues.get(i).getValue() != null) {
                paramsBuilder.append(keyValues.get(i).getValue());
            }
        }
        // 3. append the secret key and generate the sign code
        paramsBuilder.append("YOUR_APP_SECRET");
        String s1 = HashUtils.hash(paramsBuilder.toString());
        String s2 = HashUtils.hash(s1);
        // The code is the first 50 characters of hash(s) followed by hash(hash(s)), so the two
        // hashes together must be at least 50 characters long.
        String sign = (s1 + s2).substring(0, 50);
        params.put("app_code", sign);
    }

}
