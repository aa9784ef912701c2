package com.mirero.sdk.deprecated.http;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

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
 * Request parameters: plain values (query or form fields), files and streams (multipart parts)
 * and value lists (the key repeated once per value).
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

    /** The form or multipart body of these parameters. */
    public HttpEntity getEntity() {
        if (fileParams.isEmpty() && streamParams.isEmpty()) {
            try {
                return new UrlEncodedFormEntity(getParamsList(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        MultipartEntity entity = new MultipartEntity();
        for (NameValuePair pair : getParamsList()) {
            entity.addPart(pair.getName(), pair.getValue());
        }
        for (Map.Entry<String, File> entry : fileParams.entrySet()) {
            entity.addPart(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, InputStream> entry : streamParams.entrySet()) {
            entity.addPart(entry.getKey(), entry.getKey(), entry.getValue());
        }
        return entity;
    }

    protected List<NameValuePair> getParamsList() {
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        for (Map.Entry<String, String> entry : urlParams.entrySet()) {
            list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        for (Map.Entry<String, List<String>> entry : listParams.entrySet()) {
            for (String value : entry.getValue()) {
                list.add(new BasicNameValuePair(entry.getKey(), value));
            }
        }
        return list;
    }

    /** The plain and list values URL-encoded as UTF-8: "a=1&b=x+y". */
    public String getParamString() {
        StringBuilder sb = new StringBuilder();
        for (NameValuePair pair : getParamsList()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(pair.getName())).append('=').append(encode(pair.getValue()));
        }
        return sb.toString();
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
            sb.append(sb.length() > 0 ? "&" : "").append(encode(key)).append("=FILE");
        }
        for (String key : streamParams.keySet()) {
            sb.append(sb.length() > 0 ? "&" : "").append(encode(key)).append("=STREAM");
        }
        return sb.toString();
    }
}
