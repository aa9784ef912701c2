package com.galvalio.pay.base.activity.callback;

import android.content.Intent;

/**
 * Result of a page started for result, handed to whoever registered for its request code.
 */
public interface ActivityResultCallback {

    void onActivityResult(int resultCode, Intent data);
}
