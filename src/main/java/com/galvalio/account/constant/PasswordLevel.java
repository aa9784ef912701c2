package com.galvalio.account.constant;

/**
 * Password strength levels; the values are the levels StrengthView shows.
 */
public final class PasswordLevel {
    public static final int NONE = 0;
    public static final int WEAK = 1;
    public static final int MEDIUM = 2;
    public static final int STRONG = 3;

    private PasswordLevel() {
    }
}
