/*
 * Each subclass applies one method argument to a RequestBuilder. RelativeUrlParameter replaces the
 * whole relative URL with its argument. PathParameter converts its argument to a string and
 * substitutes it for the matching {name} placeholder, which is percent-encoded unless the
 * parameter is marked encoded.
 */
package com.galvalio.o2o.framework.rxjava.rxbus;

import java.io.IOException;

abstract class ParameterHandler<T> {
    abstract void apply(RequestBuilder builder, T value) throws IOException;

    static final class RelativeUrlParameter extends ParameterHandler<String> {

        @Override
        void apply(RequestBuilder builder, String value) {
            builder.setRelativeUrl(value);
        }
    }

    static final class PathParameter<T> extends ParameterHandler<T> {
        private final String name;
        private final Converter<T, String> converter;
        private final boolean encoded;

        PathParameter(String name, Converter<T, String> converter, boolean encoded) {
            this.name = Preconditions.checkNotNull(name, "name == null");
            this.converter = converter;
            this.encoded = encoded;
        }

        @Override
        void apply(RequestBuilder builder, T value) throws IOException {
            // A null value is rejected before conversion, and the message names the placeholder.
            if (value == null) {
                throw new IllegalArgumentException("Path parameter \"" + name + "\" value must not be null.");
            }
            builder.addPathParam(name, converter.convert(value), encoded);
        }
    }
}
