// Stand-in for the lib_zxing QR library (not served by any registry): the scanning activity.
// Camera capture is not done here: it finishes at once with RESULT_CANCELED.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
