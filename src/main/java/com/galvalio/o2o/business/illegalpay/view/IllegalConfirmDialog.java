package com.galvalio.o2o.business.illegalpay.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.galvalio.o2o.R;

/**
 * The fine payment service's notice, opened from the pages' service link; callers set what its
 * confirm button does after show.
 */
public class IllegalConfirmDialog extends Dialog {

    private final View confirmButton;

    public IllegalConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.illegal_confirm_dialog);
        confirmButton = findViewById(R.id.illegal_dialog_confirm);
    }

    public View getConfirmButton() {
        return confirmButton;
    }
}
