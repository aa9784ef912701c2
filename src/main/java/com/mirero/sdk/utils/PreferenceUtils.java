package com.mirero.sdk.utils;

import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stores serializable objects in shared preferences (Java serialization, Base64 text).
 */
public class PreferenceUtils {

    /** Writes the object (null removes the key); false when it can't be serialized or saved. */
    public static boolean putObject(SharedPreferences sp, String key, Object object) {
        if (object == null) {
            return sp.edit().remove(key).commit();
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            String text = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
            return sp.edit().putString(key, text).commit();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The stored object, or defaultValue when absent or unreadable. */
    public static Object getObject(SharedPreferences sp, String key, Object defaultValue) {
        String text = sp.getString(key, null);
        if (text == null) {
            return defaultValue;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
