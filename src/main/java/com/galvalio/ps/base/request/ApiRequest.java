/*
 * Request base whose URL is the HTTPS server API address followed by the subclass's path, and
 * whose server API version is always read from ApiVersionProvider.
 */
package com.galvalio.ps.base.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.base.http.SimpleApiRequest;

/**
 * 继承自{@link SimpleApiRequest}，并实现了{@link  #getServerAPIVersion()}的统一化，使调用接口时默认带上版本号<p>
 * 请求地址为https接口地址加上{@link #getPath()} <p>
 */
public abstract class ApiRequest<T> extends SimpleApiRequest<T> {

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    /**
     * 子类必须重写 {@link #getPath()}方法，提供请求地址所需的path
     */
    @Override
    protected final String getUrl() {
        // Plain concatenation with no separator added, so the path has to bring its own leading
        // slash if the base address lacks a trailing one.
        return getHttpsServerApiUrl() + getPath();
    }

    protected abstract String getPath();
}
