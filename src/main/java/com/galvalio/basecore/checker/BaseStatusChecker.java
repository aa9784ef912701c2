package com.galvalio.basecore.checker;

import android.content.Context;
import android.os.Bundle;

/**
 * A check of the user's status that runs before a page goes on (e.g. whether a member card is in
 * a normal state). The result goes to the callback; the checker may open a page of its own on the
 * way, e.g. a verify screen.
 */
public abstract class BaseStatusChecker {

    public interface OnCheckResultCallback {
        /** @param isNormal true when the status lets the page go on */
        void onCheckResult(boolean isNormal);
    }

    protected OnCheckResultCallback mOnCheckResultCallback;

    public void setOnCheckResultCallback(OnCheckResultCallback callback) {
        mOnCheckResultCallback = callback;
    }

    public abstract void check(Context context);

    /**
     * As check(Context), for a page opened for a result: the request code, result code and data
     * are handed on to the page the checker may open.
     */
    public abstract void check(Context context, int requestCode, int resultCode, Bundle resultData);
}
