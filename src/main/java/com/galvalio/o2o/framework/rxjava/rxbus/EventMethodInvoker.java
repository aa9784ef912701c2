/*
 * Binds one reflected method to a channel factory. create() parses the method's annotations once
 * into a RequestFactory. Each invoke() then builds an EventRequest from that call's arguments and
 * asks the factory for a channel. A checked IOException from argument conversion is rethrown as an
 * unchecked RuntimeException that keeps the original as its cause.
 */
package com.galvalio.o2o.framework.rxjava.rxbus;

import java.io.IOException;
import java.lang.reflect.Method;

final class EventMethodInvoker {

    static EventMethodInvoker create(ApiClient apiClient, Method method) {
        RequestFactory requestFactory = RequestFactoryParser.parseAnnotations(method, apiClient);

        return new EventMethodInvoker(apiClient.getCallAdapterFactory(), requestFactory);
    }

    private final RxBusChannel.Factory factory;
    private final RequestFactory requestFactory;

    private EventMethodInvoker(RxBusChannel.Factory factory, RequestFactory requestFactory) {
        this.factory = factory;
        this.requestFactory = requestFactory;
    }

    Object invoke(Object... args) {
        try {
            return factory.create(requestFactory.build(args));
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException("Unable to create request.", e);
        }
    }
}
