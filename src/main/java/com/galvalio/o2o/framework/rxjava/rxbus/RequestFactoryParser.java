package com.galvalio.o2o.framework.rxjava.rxbus;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * Reads the annotations of an event interface method: the event path of its RxEventName, and for
 * each parameter an RxEventAction (the whole path) or an RxEventPath (one {name} of the path).
 */
final class RequestFactoryParser {

    private RequestFactoryParser() {
    }

    static RequestFactory parseAnnotations(Method method, ApiClient apiClient) {
        RxEventName eventName = method.getAnnotation(RxEventName.class);
        if (eventName == null) {
            throw methodError(method, "RxEventName annotation is required.");
        }
        String relativeUrl = eventName.value();

        Class<?>[] parameterTypes = method.getParameterTypes();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        ParameterHandler<?>[] handlers = new ParameterHandler<?>[parameterTypes.length];
        for (int p = 0; p < parameterTypes.length; p++) {
            ParameterHandler<?> handler = null;
            for (Annotation annotation : parameterAnnotations[p]) {
                if (annotation instanceof RxEventAction) {
                    handler = new ParameterHandler.RelativeUrlParameter();
                } else if (annotation instanceof RxEventPath) {
                    RxEventPath path = (RxEventPath) annotation;
                    handler = new ParameterHandler.PathParameter<Object>(path.value(), TO_STRING, path.encoded());
                }
            }
            if (handler == null) {
                throw methodError(method, "No RxEventAction or RxEventPath annotation found on parameter " + (p + 1) + ".");
            }
            handlers[p] = handler;
        }
        return new RequestFactory(apiClient.getBaseUrl(), relativeUrl, handlers);
    }

    private static final Converter<Object, String> TO_STRING = new Converter<Object, String>() {
        @Override
        public String convert(Object from) throws IOException {
            return String.valueOf(from);
        }
    };

    private static IllegalArgumentException methodError(Method method, String message) {
        return new IllegalArgumentException(message + "\n    for method "
                + method.getDeclaringClass().getSimpleName() + "." + method.getName());
    }
}
