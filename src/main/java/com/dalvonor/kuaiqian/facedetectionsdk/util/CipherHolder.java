/*
 * Keeps one process-wide LoginResponse that response handling reads and replaces. It starts as an
 * empty instance rather than null.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.util;

import com.dalvonor.kuaiqian.facedetectionsdk.api.response.LoginResponse;

public final class CipherHolder {


    private static LoginResponse cipher = new LoginResponse();

    public static LoginResponse getCipher() {
        return cipher;
    }

    public static void setCipher(LoginResponse cipher) {
        CipherHolder.cipher = cipher;
    }

}
