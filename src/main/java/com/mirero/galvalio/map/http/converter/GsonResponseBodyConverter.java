/*
 * Deserializes a response body into the target type with a Gson TypeAdapter, returning null
 * instead of throwing when the JSON does not fit.
 */
package com.mirero.galvalio.map.http.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Response返回值转换Convert
 *
 * @param <T>    T
 */
final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // charStream decodes with the charset from the Content-Type header, or with UTF-8 when
        // none is given.
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            return adapter.read(jsonReader);
        } catch (RuntimeException e) {
            return null;
        }finally {
            // Closing in finally releases the underlying connection on every path.
            value.close();
        }

    }
}
