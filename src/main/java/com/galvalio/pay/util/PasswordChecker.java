package com.galvalio.pay.util;

import com.galvalio.pay.sub.main.util.PasswordStrengthChecker;

/**
 * Refuses too simple pay passwords before they are sent (see PasswordStrengthChecker).
 */
public class PasswordChecker {

    private PasswordChecker() {
    }

    public static boolean isStrong(String password) {
        return PasswordStrengthChecker.isStrong(password);
    }

    public static boolean isComplex(String password) {
        return PasswordStrengthChecker.isStrong(password);
    }

    public static boolean isStrongPassword(String password) {
        return PasswordStrengthChecker.isStrong(password);
    }
}
