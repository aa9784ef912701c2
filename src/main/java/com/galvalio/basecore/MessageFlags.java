package com.galvalio.basecore;

/**
 * The "new message" flag of the message center, kept with the app preferences.
 */
public final class MessageFlags {

    private static final String KEY_HAS_NEW_MESSAGE = "has_new_message";

    private MessageFlags() {
    }

    public static boolean hasNewMessage() {
        return AppPrefs.getBoolean(KEY_HAS_NEW_MESSAGE, false);
    }

    public static void clearNewMessage() {
        AppPrefs.putBoolean(KEY_HAS_NEW_MESSAGE, false);
    }
}
