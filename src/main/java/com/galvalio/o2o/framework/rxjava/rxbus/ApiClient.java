/*
 * Turns a Java interface into a dynamic proxy whose calls are served by cached EventMethodInvoker
 * objects. Builder collects a channel factory and a base action string. build requires the string
 * and uses DefaultRxBusChannelFactory.newInstance() when no factory was set. Each proxied call
 * goes through loadServiceMethod, which creates the invoker for that Method once, with a reference
 * to this client, and then hands it the call's arguments.
 */
package com.galvalio.o2o.framework.rxjava.rxbus;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ApiClient {

    /**
     * Only touched inside the synchronized block of loadServiceMethod, so concurrent first calls
     * of one method still create a single invoker.
     */
    private final Map<Method, EventMethodInvoker> serviceMethodCache = new LinkedHashMap<>();

    //call适配器工厂（返回值的适配类）
    private final RxBusChannel.Factory callAdapterFactory;
    //请求的baseAction
    private final String baseUrl;

    /**
     * Package-private, so code outside this package gets instances from Builder.build().
     */
    ApiClient(RxBusChannel.Factory callAdapterFactory, String baseUrl) {
        this.callAdapterFactory = callAdapterFactory;
        this.baseUrl = baseUrl;
    }

    /**
     * 为接口创建动态代理，接口方法的调用交给缓存的 {@link EventMethodInvoker} 处理
     */
    public <T> T create(final Class<T> service) {
        Preconditions.checkNotNull(service);
        // Proxy.newProxyInstance rejects a class that is not an interface with
        // IllegalArgumentException. The unchecked cast holds because the proxy implements exactly
        // service.
        return (T) Proxy.newProxyInstance(service.getClassLoader(),
                new Class<?>[]{service},
                new InvocationHandler() {

                    @Override
                    public Object invoke(Object proxy, Method method, Object... args)
                            throws Throwable {
                        // If the method is a method from Object then defer to normal invocation.
                        if (method.getDeclaringClass() == Object.class) {
                            // Here this is the handler object, so equals, hashCode and toString
                            // answer for the handler rather than for the proxy.
                            return method.invoke(this, args);
                        }

                        EventMethodInvoker loadServiceMethod = loadServiceMethod(method);
                        return loadServiceMethod.invoke(args);
                    }
                });
    }

    /**
     * Create (and cache) a {@link EventMethodInvoker} for a specific method.
     */
    EventMethodInvoker loadServiceMethod(Method method) {
        synchronized (serviceMethodCache) {
            EventMethodInvoker result = serviceMethodCache.get(method);
            if (result == null) {
                result = EventMethodInvoker.create(this, method);
                serviceMethodCache.put(method, result);
            }
            return result;
        }
    }

    public RxBusChannel.Factory getCallAdapterFactory() {
        return callAdapterFactory;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public static final class Builder {
        //call适配器工厂（返回值的适配类）
        private RxBusChannel.Factory callAdapterFactory;
        //请求的baseAction
        private String baseUrl;

        public Builder setCallAdapterFactory(RxBusChannel.Factory factory) {
            this.callAdapterFactory = Preconditions.checkNotNull(factory, "factory == null");
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = Preconditions.checkNotNull(baseUrl, "baseAction == null");
            return this;
        }

        public ApiClient build() {
            // Only baseUrl is required. If setCallAdapterFactory was never called, the client
            // gets the default factory.
            if (baseUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }
            // A missing factory gets a fresh default on each build call.
            return new ApiClient(callAdapterFactory != null ? callAdapterFactory
                    : DefaultRxBusChannelFactory.newInstance(), baseUrl);
        }

    }
}
