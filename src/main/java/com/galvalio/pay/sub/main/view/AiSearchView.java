package com.galvalio.pay.sub.main.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Pop-up of the AI search entry: a dialog that shows the given content view.
 */
public class AiSearchView {

    private final Dialog dialog;

    public AiSearchView(Context context, View contentView) {
        dialog = new Dialog(context);
        dialog.setContentView(contentView);
    }

    /**
     * Whether back and a touch outside close the pop-up.
     */
    public AiSearchView setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }
}
