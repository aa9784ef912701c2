package com.galvalio.basecore.config;

import com.galvalio.pay.common.config.PayConstants;

/**
 * The RSA public keys (Base64) that pay passwords are encrypted with, for the test (Sit) and the
 * product servers.
 */
public final class KeyConfig {

    private static final KeyConfig INSTANCE = new KeyConfig();

    private KeyConfig() {
    }

    public static KeyConfig getInstance() {
        return INSTANCE;
    }

    public String getTestKey() {
        return PayConstants.PUBLIC_KEY_SIT;
    }

    public String getProductKey() {
        return PayConstants.PUBLIC_KEY_PRODUCT;
    }
}
