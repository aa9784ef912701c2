/*
 * Sends a map of String and File values as a Volley POST multipart body and parses the reply
 * through a subclass hook. The body is assembled once in the constructor, so later changes to the
 * map are not sent. Parsing runs on Volley's network thread, where any added ResponseListeners see
 * the parsed value before Volley passes it to deliverResponse and the response listener. execute()
 * adds the request to the queue held by the given RequestConfig.
 */
package com.galvalio.o2o.http.multipart;

import com.google.gson.JsonSyntaxException;
import com.mirero.rpc.http.request.RequestConfig;
import com.mirero.rpc.http.request.ResponseListener;
import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

/**
 * Multipart请求的类
 * @param <T> 解析后的响应实体类型
 */
public abstract class MultipartRequest<T> extends Request<T> {
    private final Response.Listener<T> responseListener;
    // 请求参数
    private Map<String, Object> params;
    // 请求队列配置
    private final RequestConfig requestConfig;
    // HTTP响应监听
    private List<ResponseListener> listeners;
    // Multipart实体，用于装载HTTP实体之一的多部分内容报文
    private MultipartEntity multipartEntity = new MultipartEntity();

    /**
     * @param url
     * @param errorListener Error listener, or null to ignore errors
     * @param params  request parameters
     */
    public MultipartRequest(String url,
            		Response.ErrorListener errorListener,
                    Response.Listener<T> listener,
                    Map<String,Object> params,
                    RequestConfig requestConfig) {
        // The method is always POST; the error listener goes to Volley's base class, which calls
        // it on failure.
        super(Method.POST, url, errorListener);
        this.responseListener = listener;
        // params must be assigned before addBodyParts runs at the end of the constructor, since it
        // reads this field.
        this.params = params;
        this.requestConfig = requestConfig;
        // 不缓存Multipart请求
        setShouldCache(false);
        // 添加包体参数
        addBodyParts();
    }

    /**
     * 添加HTTP Body的参数内容，包含文件和字符串
     * <pre>
     * {@link com.galvalio.o2o.http.multipart.FfanMultipartRequestBuilder#build()}
     * </pre>
     */
    private void addBodyParts() {
        // Null or empty params produce a multipart entity with no parts.
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // A value that is neither a File nor a String, such as a number or null, is
                // skipped without error.
                Object value = entry.getValue();
                // 文件参数的部分
                if (value instanceof File) {
                    multipartEntity.addPart(entry.getKey(), new FileBody((File) value));
                }
                // 普通字符串参数的部分
                if (value instanceof String) {
                    try {
                        // Every string part is encoded as UTF-8.
                        multipartEntity.addPart(entry.getKey(),new StringBody((String) entry.getValue(), Charset.forName("UTF-8")));
                    } catch (java.io.UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 执行HTTP Multipart请求
     */
    public final void execute() {
        // requestConfig must not be null; the request is added to that config's queue.
        requestConfig.getQueue().add(this);
    }

    /** Same as execute. */
    public final void start() {
        execute();
    }

    @Override
    public String getBodyContentType() {
        // The content type carries the boundary that getBody writes, so both must come from the
        // same entity.
        return multipartEntity.getContentType().getValue();
    }

    /**
     * 返回Multipart Payload的请求部分的内容(字节数组)
     */
    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // If writeTo throws, the bytes written up to that point are returned.
            multipartEntity.writeTo(bos);
        } catch (IOException e) {
        }
        return bos.toByteArray();
    }

    /**
     * Volley请求响应解析，根据子类实现方式，对HTTP响应进行转换返回内存实体
     * @param response
     */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response<T> data;
        try {
            // Runs on Volley's network thread, not on the main thread.
            T parsed = parseResponseBody(response);
            if (parsed == null) {
                // A null result becomes a ParseError carrying the response, and the listeners are
                // not notified.
                return Response.error(new ParseError(response));
            }
            // 响应加工结果之后的回调监听
            notifyListeners(parsed);
            data = Response.success(parsed, parseCacheHeaders(response));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // JSON and IO failures keep the exception as the error's cause, which
            // FfanMultipartRequestBuilder.deliverError maps to an error code.
            data = Response.error(new ParseError(e));
        } catch (IOException e) {
            e.printStackTrace();
            data = Response.error(new ParseError(e));
        } catch (Throwable e) {
            e.printStackTrace();
            // Any other Throwable, including one thrown by a listener in notifyListeners, becomes
            // a ParseError built from the response with no cause.
            data = Response.error(new ParseError(response));
        }
        return data;
    }

    /**
     * 对非空监听者，调用其相应监听HTTP成功响应的方法
     * <pre>在调用parseResponseBody(NetworkResponse response)方法之后执行</pre>
     * @param response HTTP响应之后的实体
     */
    private void notifyListeners(T response) {
        if (this.listeners != null) {
            for (ResponseListener listener : listeners) {
                // Called on the network thread, in the order the listeners were added.
                listener.onResponse(response);
            }
        }
    }

    /**
     * 设置监听者
     * @param responseListener Respond with the result of any request.
     */
    public void addListener(ResponseListener<T> responseListener) {
        // A null listener is ignored, and the list is created only when the first listener is
        // added; adding the same listener twice calls it twice.
        if (responseListener == null) {
            return;
        }
        if (this.listeners == null) {
            this.listeners = new ArrayList<ResponseListener>();
        }
        this.listeners.add(responseListener);
    }

    /**
     * 解析HTTP实体内对响应的Body请求部分
     * @param response 携带HTTP Payload内容部分的二进制字节流
     * @throws IOException
     */
    protected abstract T parseResponseBody(NetworkResponse response) throws IOException;

    /**
     * 根据HTTP响应头解析缓存信息
     * @param response
     * @return Volley框架的缓存实体
     */
    protected Cache.Entry parseCacheHeaders(NetworkResponse response) {
        return HttpHeaderParser.parseCacheHeaders(response);
    }

    /**
     * 复写父类的获取请求头方法，Header为空时返回可修改的Map
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Volley's base implementation returns Collections.emptyMap(), which cannot be changed;
        // swapping in a HashMap lets overrides that call super add headers.
        Map<String, String> headers =super.getHeaders();

        // 设置空Header时，转换为可修改的空map对象(可操作性)
        if (headers == null
                || headers.equals(Collections.emptyMap())) {
            headers = new HashMap<String, String>();
        }

        return headers;
    }

    @Override
    protected void deliverResponse(T response) {
        // With no listener set, the parsed result is dropped.
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
    }
}
