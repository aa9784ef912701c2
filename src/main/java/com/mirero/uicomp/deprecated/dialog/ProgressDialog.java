package com.mirero.uicomp.deprecated.dialog;

import android.content.Context;

/**
 * Spinning progress dialog with a message that may also be given as a string resource.
 */
public class ProgressDialog extends android.app.ProgressDialog {

    public ProgressDialog(Context context) {
        super(context);
    }

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setMessage(int resId) {
        setMessage(getContext().getString(resId));
    }
}
