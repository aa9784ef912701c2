/*
 * Looks up Camera.Parameters.getSupportedPreviewSizes and Display.getRotation by reflection once,
 * when the class loads, and calls the preview-size method through the cached Method object. If a
 * lookup throws NoSuchMethodException the exception is swallowed, leaving that field and any field
 * assigned after it null.
 */
package com.galvalio.o2o.business.arseekmonsters.utils;

import android.hardware.Camera;
import android.view.Display;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class CameraCompat {

    /**
     * 利用反射 兼容高版本的SDK 获取 Camera.Parameters中的新方法
     * *
     */

    static { initMethods(); }

    private static Method sizesMethod;
    private static Method rotationMethod;

    private static void initMethods() {
        try {
            sizesMethod = Camera.Parameters.class.getMethod("getSupportedPreviewSizes");
            rotationMethod = Display.class.getMethod("getRotation");
        } catch (NoSuchMethodException e) {
            //don't care which methods are missing
        }
    }

    public static List<Camera.Size> getSupportedPreviewSizes(Camera.Parameters parameters) {
        List<Camera.Size> result = null;
        try {
            result = (List<Camera.Size>)sizesMethod.invoke(parameters);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
        }
        return result;
    }

}
