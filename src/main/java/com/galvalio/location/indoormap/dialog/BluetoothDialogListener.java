/*
 * Callbacks for a dialog's settings and cancel buttons, plus the title and button texts it shows.
 */
package com.galvalio.location.indoormap.dialog;

public interface BluetoothDialogListener {
    void onSettingsClicked();

    void onCancelClicked();

    String getTitleText();

    String getSettingsText();

    String getCancelText();
}
