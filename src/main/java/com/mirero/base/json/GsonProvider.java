/*
 * Builds Gson instances whose String, int, long and double handling tolerates null and mismatched
 * JSON values. getGson lazily creates the single GsonProvider, and its constructor fills the
 * shared static builder with four adapters. Every later call builds a fresh Gson from that same
 * builder. When reading, a JSON null or an unparseable value becomes "" or zero and is logged
 * under TAG instead of failing. When writing, numbers are emitted as JSON strings.
 */
package com.mirero.base.json;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GsonProvider {
    private static GsonProvider instance = null;
    private static GsonBuilder gsonBuilder = null;
    private static String TAG = "AppGsonBuilder";

    private static final TypeAdapter<String> STRING_ADAPTER = new TypeAdapter<String>() {

        @Override
        public void write(JsonWriter out, String value) {
            writeString(out, value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            return readString(in);
        }

        public String readString(JsonReader reader) throws IOException {
            try {
                // A JSON null is consumed and read as "", so a field written as null comes back as
                // an empty string. nextString also accepts number tokens, so 42 reads as "42".
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return "";
                }
                return reader.nextString();
            } catch (IllegalStateException e) {
                Log.e(TAG, e.toString() + "\r\n" + reader.toString());
                reader.skipValue();
            } catch (Exception e) {
                Log.e(TAG, e.toString() + "\r\n" + reader.toString());
            }
            return "";
        }

        public void writeString(JsonWriter writer, String value) {
            try {
                // A null value is written as JSON null rather than "", unlike the read side.
                if (value == null) {
                    writer.nullValue();
                    return;
                }
                writer.value(value);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    };

    private static final TypeAdapter<Integer> INTEGER_ADAPTER = new TypeAdapter<Integer>() {

        @Override
        public void write(JsonWriter out, Integer value) {
            writeInteger(out, value);
        }

        @Override
        public Integer read(JsonReader in) throws IOException {
            return readInteger(in);
        }

        public Integer readInteger(JsonReader reader) throws IOException {
            try {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return 0;
                }
                // Parsing goes through nextString, so both 7 and "7" give 7. Inputs like "7.5",
                // "abc" or an out-of-range "3000000000" throw NumberFormatException after the
                // token is consumed; the exception is caught below and 0 is returned.
                return Integer.valueOf(reader.nextString());
            } catch (IllegalStateException e) {
                Log.e(TAG, e.toString() + "\r\n" + reader.toString());
                reader.skipValue();
            } catch (Exception e) {
                Log.e(TAG, e.toString() + "\r\n" + reader.toString());
            }
            return 0;

        }

        public void writeInteger(JsonWriter writer, Integer value) {
            try {
                // The number is written as a JSON string, so 7 becomes "7" in the output.
                writer.value(String.valueOf(value));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    };

    private static final TypeAdapter<Long> LONG_ADAPTER = new TypeAdapter<Long>() {

        @Override
        public void write(JsonWriter out, Long value) {
            writeLong(out, value);
        }

        @Override
        public Long read(JsonReader in) throws IOException {
            return readLong(in);
        }

        public Long readLong(JsonReader reader) throws IOException {
            try {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return 0L;
                }
                // This uses the same parse as readInteger, accepting quoted and unquoted numbers
                // within long range; anything else yields 0L.
                return Long.valueOf(reader.nextString());
            } catch (IllegalStateException e) {
                Log.e(TAG, e.toString() + "\r\n" + reader.toString());
                reader.skipValue();
            } catch (Exception e) {
                Log.e(TAG, e.toString() + "\r\n" + reader.toString());
            }
            return 0L;
        }

        public void writeLong(JsonWriter writer, Long value) {
            try {
                writer.value(String.valueOf(value));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    private static final TypeAdapter<Double> DOUBLE_ADAPTER = new TypeAdapter<Double>() {
        @Override
        public void write(JsonWriter out, Double value) {
            writeDouble(out, value);
        }

        @Override
        public Double read(JsonReader in) throws IOException {
            return readDouble(in);
        }

        public Double readDouble(JsonReader reader) throws IOException {
            try {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return 0.0d;
                }
                // Double.valueOf accepts forms such as "1e3", which gives 1000.0.
                return Double.valueOf(reader.nextString());
            } catch (IllegalStateException e) {
                Log.e(TAG, e.toString() + "\r\n" + reader.toString());
                reader.skipValue();
            } catch (Exception e) {
                Log.e(TAG, e.toString() + "\r\n" + reader.toString());
            }
            return 0.0d;

        }

        public void writeDouble(JsonWriter writer, Double value) {
            try {
                // The value is written as a string, so 1.5 becomes "1.5".
                writer.value(String.valueOf(value));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * This method is not synchronized itself; it is reached only from the synchronized getGson, so
     * only one instance is created.
     */
    private static GsonProvider getInstance() {
        if (instance == null) {
            instance = new GsonProvider();
        }
        return instance;
    }

    public static synchronized Gson getGson() {
        // The check is on the builder rather than the instance, because constructing the instance
        // is what assigns the builder.
        if (gsonBuilder == null) {
            getInstance();
        }
        // A new Gson is returned on each call, all sharing the one configured builder.
        return gsonBuilder.create();
    }

    private GsonProvider() {
        initBuilder();
    }

    private void initBuilder() {
        gsonBuilder = new GsonBuilder();

        gsonBuilder.registerTypeAdapter(String.class, STRING_ADAPTER);
        // Registering int.class covers only primitive int fields, and the same holds for long and
        // double below. Boxed Integer, Long and Double fields keep Gson's default handling.
        gsonBuilder.registerTypeAdapter(int.class, INTEGER_ADAPTER);
        gsonBuilder.registerTypeAdapter(long.class, LONG_ADAPTER);
        gsonBuilder.registerTypeAdapter(double.class, DOUBLE_ADAPTER);
    }
}
