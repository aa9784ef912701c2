package com.mirero.sdk.platform.api.sharedpreferences;

import android.content.SharedPreferences;

/**
 * Saves preference edits without blocking the caller.
 */
public interface SharedPreferencesSaverInterface {
    void asyncSave(SharedPreferences.Editor editor);
}
