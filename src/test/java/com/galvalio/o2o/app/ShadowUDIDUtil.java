package com.galvalio.o2o.app;

import com.mirero.base.utils.HashUtils;
import com.mirero.udid.UDIDUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the device library libwanda_udid.so that UDIDUtil loads, which no JVM can load: its
 * static part sets the file path without loading it, and each native method answers with a hash
 * of what it is given (a UDID is valid when it is such a 32-digit hash).
 */
@Implements(UDIDUtil.class)
public class ShadowUDIDUtil {

    @Implementation
    protected static void __staticInitializer__() {
        ReflectionHelpers.setStaticField(UDIDUtil.class, "udidFilePath",
                ReflectionHelpers.callStaticMethod(UDIDUtil.class, "computeUdidFilePath"));
    }

    @Implementation
    protected static boolean isUDIDValidNative(String udid) {
        return udid != null && udid.matches("[0-9a-f]{32}");
    }

    @Implementation
    protected static String generateUDIDNative(String udid) {
        return HashUtils.hash(udid);
    }

    @Implementation
    protected static String generateShareSignNative(String udid) {
        return HashUtils.hash(udid);
    }

    @Implementation
    protected static String getInfoMD5Native(String udid) {
        return HashUtils.hash(udid);
    }
}
