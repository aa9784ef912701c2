/*
 * Holds converters for path parameters. IdentityConverter passes each string through unchanged,
 * and its shared INSTANCE can be reused because it keeps no state.
 */
package com.galvalio.o2o.framework.rxjava.rxbus;

import java.io.IOException;

public final class RxBusConverters extends Converter.ConverterFactory {

    /**
     * Just return the same string as supplied.
     */
    public static final class IdentityConverter implements Converter<String, String> {
        static final IdentityConverter INSTANCE = new IdentityConverter();

        @Override
        public String convert(String from) throws IOException {
            return from;
        }
    }
}
