/*
 * Abstract parameter collector for one request. A subclass's prepare fills extras through
 * putExtra, and PayRequest2 then reads the path, extras and response class.
 */
package com.dalvonor.kuaiqian.module.pay.data.model.request;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class RequestBuilder {

    private Map<String, Object> extras;

    private Class responseClass;

    private String path;

    public RequestBuilder(String mPath, Class mResponseClass) {
        this.responseClass = mResponseClass;
        this.path = mPath;
    }

    public abstract void prepare();

    public String getPath() {
        return path;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public Class getResponseClass() {
        return responseClass;
    }

    /**
     * Creates the map on first use and drops entries with an empty key or a value that prints as
     * empty; a null value prints as "null" and is kept.
     */
    protected void putExtra(String key, Object value) {
        if (extras == null) {
            extras = new HashMap<String, Object>();
        }

        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(String.valueOf(value))) {
            extras.put(key, value);
        }
    }
}
