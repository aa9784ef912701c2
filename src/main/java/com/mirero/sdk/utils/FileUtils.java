package com.mirero.sdk.utils;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * Java serialization to and from streams; the caller closes the stream.
 */
public class FileUtils {

    /** False when the object can't be written. */
    public static boolean saveSerializableObjectToFile(Object object, OutputStream out) {
        try {
            ObjectOutputStream oos = new ObjectOutputStream(out);
            oos.writeObject(object);
            oos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Null when nothing readable is there. */
    public static Object readSerializableObjectFromFile(InputStream in) {
        try {
            ObjectInputStream ois = new ObjectInputStream(in);
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
