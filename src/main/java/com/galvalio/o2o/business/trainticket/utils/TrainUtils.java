package com.galvalio.o2o.business.trainticket.utils;

/**
 * Helpers of the train ticket pages.
 */
public class TrainUtils {

    public static String encodePassword(String password) {
        return PasswordCipher.encode(password);
    }
}
