/*
 * Adds shared fields and an RSA signature to requests built on AccountRequest. Values enter the
 * params map through putParam, which stores strings as they are and other values as Gson JSON.
 * When setParams runs, addCommonParams adds the shared fields and signs the sorted map, and then
 * the whole map is merged into the outgoing parameters. The signature covers the parameters placed
 * before setParams, apart from the keys buildSignString skips.
 */
package com.dalvonor.kuaiqian.module.pay.data.model.request;

import android.text.TextUtils;

import com.galvalio.o2o.framework.util.PermissionUtils;
import com.galvalio.pay.common.base.AccountRequest;
import com.galvalio.pay.framework.crypto.RsaSigner;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.NetworkUtil;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

@NBSInstrumented
public abstract class SignedRequest<T> extends AccountRequest<T> {

    protected Map<String, Object> params = null;

    private Class responseClass;

    public void setResponseClass(Class responseClass) {
        this.responseClass = responseClass;
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl();
    }

    /**
     * Order matters: addCommonParams fills and signs params before the merge, so the copied map
     * already carries the sign.
     */
    @Override
    protected void setParams(GsonRequestBuilder.Params mParams) {
        super.setParams(mParams);
        addCommonParams();// 接口传递的公共参数

        if (params != null && params.size() > 0) {
            mParams.putAll(params);
        }
    }

    private void addCommonParams() {
        if (params == null) {
            params = new HashMap<String, Object>();
        }

        String pwid = getPwid();
        if (!TextUtils.isEmpty(pwid)) {
            params.put("pwid", pwid);
        }

        params.put("appId", "YOUR_APP_ID");
        params.put("appType", "Android");
        params.put("appVersion", PermissionUtils.getAppVersion(AppContextHolder.getContext()));
        // A random UUID without dashes (32 hex characters) followed by a 17-digit timestamp makes
        // 49 characters; Locale.US keeps the digits ASCII whatever the device locale.
        String requestId = UUID.randomUUID().toString().replaceAll("-", "") + new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(System.currentTimeMillis());
        params.put("requestId", requestId);
        params.put("appChannel", NetworkUtil.getAppChannel(AppContextHolder.getContext()));
        // Drops a sign left by an earlier call, so an old signature never becomes part of the text
        // being signed.
        params.remove("sign");
        String secret = "YOUR_RSA_PRIVATE_KEY";
        // Signs the text built from the sorted params with the key above and stores the result
        // under sign.
        String sign = RsaSigner.sign(buildSignString(params), secret);
        params.put("sign", sign);
    }

    /**
     * Builds the text to sign: entries sorted by key and joined as key=value with &, with strings
     * written raw and other values as Gson JSON. Example: {b="2", a="1", uid="9"} gives "a=1&b=2".
     * A null or empty map gives an empty string.
     */
    private String buildSignString(Map<String, Object> map) {
        StringBuilder sb = new StringBuilder();
        if (map == null || map.size() <= 0) {
            return sb.toString();
        }

        // 将Map转换成List
        List<Map.Entry<String, Object>> entries = new ArrayList<Map.Entry<String, Object>>(map.entrySet());

        // 排序
        Collections.sort(entries, new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> o1, Map.Entry<String, Object> o2) {
                // String.compareTo orders by UTF-16 code unit, so uppercase sorts before
                // lowercase: "Z" comes before "a".
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        // 拼接
        int count = entries.size();
        for (int i = 0; i < count; i++) {
            // Skips empty keys, values that print as empty, and the uid, puid, siedc and devInfo
            // keys, so any of these present in params is sent but left out of the signature.
            if (TextUtils.isEmpty(entries.get(i).getKey()) || TextUtils.isEmpty(String.valueOf(entries.get(i).getValue())) ||
                    "uid".equals(entries.get(i).getKey()) || "puid".equals(entries.get(i).getKey()) || "siedc".equals(entries.get(i).getKey()) || "devInfo".equals(entries.get(i).getKey())) {
                continue;
            }

            if (sb.length() > 0) {
                sb.append("&");
            }

            sb.append(entries.get(i).getKey()).append("=");

            if (entries.get(i).getValue() instanceof String) {
                sb.append(entries.get(i).getValue());
            } else {
                sb.append(GsonProvider.getGson().toJson(entries.get(i).getValue()));
            }
        }

        return sb.toString();
    }

    /**
     * Applies the same emptiness check as RequestBuilder.putExtra and turns non-strings into JSON
     * text here, so buildSignString later appends them as plain strings.
     */
    protected void putParam(String key, Object value) {
        if (params == null) {
            params = new HashMap<String, Object>();
        }

        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(String.valueOf(value))) {
            return;
        }

        if (value instanceof String) {
            params.put(key, String.valueOf(value));
        } else {
            params.put(key, GsonProvider.getGson().toJson(value));
        }
    }

    /**
     * Copies each builder extra through putParam, turning each key into text with String.valueOf;
     * a null or empty map adds nothing.
     */
    public void putParams(Map<String, Object> extras) {
        if (extras == null || extras.size() <= 0) {
            return;
        }

        for (Map.Entry<String, Object> entry : extras.entrySet()) {
            putParam(String.valueOf(entry.getKey()), entry.getValue());
        }
    }
}
