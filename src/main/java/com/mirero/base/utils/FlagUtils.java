package com.mirero.base.utils;

/**
 * Checks intent flag values passed through launch helpers.
 */
public class FlagUtils {

    /**
     * True when some flag bit is set, i.e. the value is worth passing to Intent.setFlags.
     */
    public static boolean isValidFlag(int flag) {
        return flag != 0;
    }

    public static boolean isValid(int flags) {
        return isValidFlag(flags);
    }
}
