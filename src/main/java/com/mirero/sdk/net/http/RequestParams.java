package com.mirero.sdk.net.http;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Request parameters: plain values (sent as query or form fields), files and streams (sent as
 * multipart parts) and value lists (the key repeated once per value).
 */
public class RequestParams {

    protected final Map<String, String> urlParams = new LinkedHashMap<String, String>();
    protected final Map<String, File> fileParams = new LinkedHashMap<String, File>();
    protected final Map<String, InputStream> streamParams = new LinkedHashMap<String, InputStream>();
    protected final Map<String, List<String>> listParams = new LinkedHashMap<String, List<String>>();

    public RequestParams() {
    }

    /** A null key or value is ignored. */
    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, File file) throws FileNotFoundException {
        if (file == null || !file.exists()) {
            throw new FileNotFoundException();
        }
        if (key != null) {
            fileParams.put(key, file);
        }
    }

    public void put(String key, InputStream stream) {
        if (key != null && stream != null) {
            streamParams.put(key, stream);
        }
    }

    public void put(String key, List<?> values) {
        if (key != null && values != null) {
            List<String> list = new ArrayList<String>();
            for (Object value : values) {
                if (value != null) {
                    list.add(String.valueOf(value));
                }
            }
            listParams.put(key, list);
        }
    }

    /** Adds one more value under the key; the key is sent once per value. */
    public void add(String key, String value) {
        if (key != null && value != null) {
            List<String> list = listParams.get(key);
            if (list == null) {
                list = new ArrayList<String>();
                listParams.put(key, list);
            }
            list.add(value);
        }
    }

    public boolean hasFiles() {
        return !fileParams.isEmpty() || !streamParams.isEmpty();
    }

    public Map<String, String> getUrlParams() {
        return urlParams;
    }

    public Map<String, List<String>> getListParams() {
        return listParams;
    }

    public Map<String, File> getFileParams() {
        return fileParams;
    }

    public Map<String, InputStream> getStreamParams() {
        return streamParams;
    }

    /** The plain and list values, URL-encoded as UTF-8: "a=1&b=x%20y". */
    public String getParamString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            append(sb, entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, List<String>> entry : listParams.entrySet()) {
            for (String value : entry.getValue()) {
                append(sb, entry.getKey(), value);
            }
        }
        return sb.toString();
    }

    private static void append(StringBuilder sb, String key, String value) {
        if (sb.length() > 0) {
            sb.append('&');
        }
        sb.append(encode(key)).append('=').append(encode(value));
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /** Plain and list values as a query string; files and streams are shown as "key=FILE". */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getParamString());
        for (String key : fileParams.keySet()) {
            append(sb, key, "FILE");
        }
        for (String key : streamParams.keySet()) {
            append(sb, key, "STREAM");
        }
        return sb.toString();
    }
}
