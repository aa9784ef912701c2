package com.mirero.base.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps serializable objects in files of the app's cache directory.
 */
public class ObjectCache {

    /**
     * Serializes the object into the named cache file. False when it is not serializable or the
     * write fails.
     */
    public static boolean save(Context context, Object data, String fileName) {
        if (context == null || !(data instanceof Serializable) || fileName == null) {
            return false;
        }
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(new File(context.getCacheDir(), fileName)));
            out.writeObject(data);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                    // Nothing to do.
                }
            }
        }
    }

    /**
     * The object read back from the named cache file, or null when there is none or it cannot be
     * read.
     */
    public static Object load(Context context, String fileName) {
        if (context == null || fileName == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                    // Nothing to do.
                }
            }
        }
    }
}
