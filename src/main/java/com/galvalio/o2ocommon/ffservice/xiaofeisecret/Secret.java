/*
 * Opens a screen and manages SecretListener registration; openSecret is only another name for
 * open.
 */
package com.galvalio.o2ocommon.ffservice.xiaofeisecret;

import android.content.Context;

public interface Secret {
    void open(Context ctx);

    default void openSecret(Context ctx) {
        open(ctx);
    }
    void addListener(SecretListener listener);
    void removeListener(SecretListener listener);
}
