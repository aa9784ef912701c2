package com.galvalio.pay.sub.main.util;

/**
 * Key appended as "secretkey=..." to the pay card param string before it is signed. The key
 * itself is never sent.
 */
public class ApiKeyProvider {

    // The real key is not kept in the source; set it for the target environment.
    private static final String SECRET_KEY = "YOUR_PAY_CARD_SECRET_KEY";

    private ApiKeyProvider() {
    }

    public static String getSecretKey() {
        return SECRET_KEY;
    }
}
