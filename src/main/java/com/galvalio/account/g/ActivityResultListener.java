/*
 * Forwards an activity result's request code, result code and returned intent.
 */
package com.galvalio.account.g;

import android.content.Intent;

public interface ActivityResultListener  {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
