/*
 * Immutable carrier for one onActivityResult callback; the result code is exposed only through
 * isOk, which compares it with Activity.RESULT_OK, and data may be null.
 */
package com.galvalio.ps.common.rxjava.activityresult;

import android.app.Activity;
import android.content.Intent;

public class ActivityResult {
    private int requestCode;
    private int resultCode;
    private Intent data;

    public ActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public Intent getData() {
        return data;
    }

    public boolean isOk() {
        return resultCode == Activity.RESULT_OK;
    }
}
