package com.galvalio.o2o.business.advertise.stats;

import com.mirero.base.utils.HashUtils;

/**
 * Signature of the ad-serving requests: the lower-case hex MD5 of the text to sign.
 */
public final class SignUtil {

    private SignUtil() {
    }

    public static String sign(String text) {
        return HashUtils.hash(text);
    }

    public static String generateSign(String text) {
        return sign(text);
    }
}
