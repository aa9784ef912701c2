// Stand-in for the native library of the QR code SDK: the user id and the request digest come from
// native code that is not part of this build, so both calls fail with "not available".
package com.quanetro.qrcode.sdk;

import android.content.Context;

/**
 * Calls into the SDK's native library. Without it every call throws, and the request that needed
 * it ends with an error through the RequestCallback.
 */
public class NativeWrapper {

    private static final String NOT_AVAILABLE = "native library of the qrcode sdk is not available";

    /**
     * @return id of the current user, used as the signer id of the SM2 signatures
     */
    public static String getUserId() {
        throw new IllegalStateException(NOT_AVAILABLE);
    }

    /**
     * @return digest of the request body
     */
    public static String getDigest(Context context, String body) {
        throw new IllegalStateException(NOT_AVAILABLE);
    }
}
