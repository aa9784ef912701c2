/*
 * Converts one value to another and may fail with an IOException.
 */
package com.galvalio.o2o.framework.rxjava.rxbus;

import java.io.IOException;

public interface Converter<F, T> {
    T convert(F from) throws IOException;

    abstract class ConverterFactory {}
}
