/*
 * Tests whether a source string equals the "from_yb" or "from_static" marker; null or any other
 * value gives false.
 */
package com.galvalio.pay.sub.scancode.manager;

public class PaymentSourceUtils {
    public static boolean isFromYb(String str)
    {
        String fromYb = new String("from_yb");

        return fromYb.equals(str);
    }

    public static boolean isFromStatic(String str)
    {
        String fromStatic = new String("from_static");

        return fromStatic.equals(str);
    }

}
