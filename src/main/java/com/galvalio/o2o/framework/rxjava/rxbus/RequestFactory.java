/*
 * Holds what was parsed from one annotated method: a base URL, a relative URL template and one
 * ParameterHandler per parameter. It turns each call's arguments into an EventRequest. build()
 * starts a fresh RequestBuilder every time, so separate calls share no state.
 */
package com.galvalio.o2o.framework.rxjava.rxbus;

import java.io.IOException;

final class RequestFactory {
    private final String baseUrl;
    private final String relativeUrl;
    private final ParameterHandler[] parameterHandlers;

    RequestFactory(String baseUrl, String relativeUrl, ParameterHandler[] parameterHandlers) {
        this.baseUrl = baseUrl;
        this.relativeUrl = relativeUrl;
        this.parameterHandlers = parameterHandlers;
    }

    EventRequest build(Object... args) throws IOException {
        RequestBuilder requestBuilder = new RequestBuilder(baseUrl, relativeUrl);

        // A null args array skips both the count check and all handlers.
        if (args != null) {
            ParameterHandler[] handlers = parameterHandlers;

            if (handlers.length != args.length) {
                // It is an application error to invoke a method with the wrong arguments.
                throw new IllegalArgumentException(
                        "Argument count (" + args.length + ") doesn't match action count (" + handlers.length + ")");
            }

            // Handler p receives argument p, so the handlers must follow the method's parameter
            // order.
            for (int p = 0, count = args.length; p < count; p++) {
                ParameterHandler parameterHandler = handlers[p];
                parameterHandler.apply(requestBuilder, args[p]);
            }
        }

        return requestBuilder.build();
    }
}
