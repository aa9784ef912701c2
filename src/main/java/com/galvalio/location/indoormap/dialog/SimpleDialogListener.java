package com.galvalio.location.indoormap.dialog;

/**
 * Host of a SimpleDialogFragmentNew: supplies its texts and handles its two buttons.
 */
public interface SimpleDialogListener {

    void onCancel();

    void onSettingClick();

    String getCancelText();

    String getSettingText();

    String getTitleText();

    boolean isCancelable();
}
