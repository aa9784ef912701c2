package com.galvalio.basecore;

/**
 * Core preference actions that screens call by name; the data lives in AppPrefs.
 */
public final class CorePrefs {

    private CorePrefs() {
    }

    /**
     * Forgets the saved search words (AppPrefs search history).
     */
    public static void clearSearchHistory() {
        AppPrefs.setSearchHistory("");
    }
}
