/*
 * Turns a multipart response body into T: it decodes the bytes with the charset named in the
 * response headers, then returns the text itself when T is String or parses it as JSON into the
 * response class with the shared Gson instance.
 */
package com.galvalio.o2o.http.multipart;

import com.mirero.base.utils.GsonProvider;
import com.mirero.rpc.http.request.RequestConfig;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.IOException;
import java.util.Map;

/**
 * GSON方式解析HTTP响应的Multipart请求
 * @param <T> 解析后的实体类型
 */
public class GsonMultipartRequest<T> extends MultipartRequest<T> {
    private final Class<T> responseClass;

    /**
     * @param url URL of the request to make
     * @param responseClass Relevant class object, for Gson's reflection
     * @param bodyParts Multipart请求的参数
     * @param errorListener HTTP错误监听
     */
    public GsonMultipartRequest(String url, Class<T> responseClass, Map<String,Object> bodyParts,
                                Response.ErrorListener errorListener,
                                Response.Listener<T> responseListener,
                                RequestConfig requestConfig) {
        super(url, errorListener, responseListener, bodyParts, requestConfig);
        this.responseClass = responseClass;
    }

    @Override
    protected T parseResponseBody(NetworkResponse response) throws IOException {
        // parseCharset falls back to Volley's default charset when Content-Type names none.
        String charset = HttpHeaderParser.parseCharset(response.headers);
        String bodyStr = new String(response.data, charset);

        // A JSON syntax error propagates to MultipartRequest.parseNetworkResponse, which turns it
        // into a ParseError; a null from Gson, as for an empty body, becomes a ParseError there
        // too.
        return responseClass.getName().equals(String.class.getName()) ? (T) bodyStr : GsonProvider.getGson().fromJson(bodyStr, responseClass);
    }
}
