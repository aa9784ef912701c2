package com.galvalio.pay.sub.main.util;

import android.text.TextUtils;

/**
 * Rejects pay passwords that are too simple: empty, one repeated character (111111) or a run of
 * consecutive digits up or down (123456, 654321).
 */
public class PasswordStrengthChecker {

    private PasswordStrengthChecker() {
    }

    public static boolean isStrong(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        if (password.length() == 1) {
            return true;
        }
        boolean allSame = true;
        boolean ascending = true;
        boolean descending = true;
        for (int i = 1; i < password.length(); i++) {
            char prev = password.charAt(i - 1);
            char cur = password.charAt(i);
            allSame &= cur == prev;
            boolean digits = Character.isDigit(prev) && Character.isDigit(cur);
            ascending &= digits && cur - prev == 1;
            descending &= digits && prev - cur == 1;
        }
        return !(allSame || ascending || descending);
    }

    public static boolean isStrongEnough(String password) {
        return isStrong(password);
    }
}
