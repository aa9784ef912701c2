package com.galvalio.pay.sub.main.util;

/**
 * Key appended as "secretkey=..." to the pay card param string before it is signed. The key
 * itself is never sent. It is a setting (system property "pay.card.secret_key") for the target
 * environment; the source holds none, so it is null when unset.
 */
public class ApiKeyProvider {

    private ApiKeyProvider() {
    }

    public static String getSecretKey() {
        return System.getProperty("pay.card.secret_key");
    }
}
