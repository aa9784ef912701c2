package com.mirero.account.config;

import com.mirero.base.utils.HashUtils;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.Map;
import java.util.TreeMap;

/**
 * Signs login requests: adds a timestamp and an MD5 of all parameters sorted by name.
 */
public class RequestSigner {

    private RequestSigner() {
    }

    public static void sign(GsonRequestBuilder.Params params) {
        params.put("ts", System.currentTimeMillis());
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params.getParamMap()).entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        params.put("sign", HashUtils.hash(sb.toString()));
    }
}
