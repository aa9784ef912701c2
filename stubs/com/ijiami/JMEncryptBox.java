// Stand-in for a device-bound encryption SDK (not served by any registry): its keys live in
// the vendor's native code, so nothing can be encrypted (a) or decrypted (c); both return null.
package com.ijiami;

public class JMEncryptBox {

    public static String a(String plain) {
        return null;
    }

    public static String c(String cipher) {
        return null;
    }
}
