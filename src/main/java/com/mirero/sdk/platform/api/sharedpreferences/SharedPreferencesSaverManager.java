package com.mirero.sdk.platform.api.sharedpreferences;

import android.content.SharedPreferences;

/**
 * Gives the preference saver of this platform (Editor.apply, written in the background).
 */
public class SharedPreferencesSaverManager {

    public SharedPreferencesSaverInterface build() {
        return new ApplySaver();
    }

    private static class ApplySaver implements SharedPreferencesSaverInterface {
        @Override
        public void asyncSave(SharedPreferences.Editor editor) {
            editor.apply();
        }
    }
}
