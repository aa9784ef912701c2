package com.galvalio.basecore.commonUI.dialog.base;

import android.view.View;

/**
 * Told which button of a dialog was clicked.
 */
public interface DialogButtonListener {

    void onButtonClick(View view);
}
