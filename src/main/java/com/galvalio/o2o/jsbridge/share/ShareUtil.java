/*
 * Starts the share screen by loading its activity class by name and calling that class's static
 * launch method through reflection, so this package needs no compile-time reference to it.
 */
package com.galvalio.o2o.jsbridge.share;

import android.content.Context;

import com.mirero.base.reflect.ReflectUtils;

import java.lang.reflect.InvocationTargetException;

public class ShareUtil {

    public static void startShare(Context context, String title, String content,
                                  String image, String url, String channels, String shareChannelSource,
                                  int shareType, int shareChannelMask, String extra)
    {
        try {
            Class<?> clz = Class.forName("com.galvalio.o2o.business.share.activity.ShareActivity");
            // Arguments go in this exact order and must match launch's parameters; a load or
            // lookup failure, or an exception thrown inside launch, is printed and swallowed, so
            // the caller gets no sign that sharing did not start.
            ReflectUtils.invokeStatic(clz, "launch", new Object[]{context, title, content,
                    image, url, channels,
                    shareChannelSource, shareType,
                    shareChannelMask, extra});
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

}
