package com.galvalio.location.indoormap.dialog;

/**
 * Host of a SimpleDialogFragment (the "leave this page?" prompt): supplies the two button texts
 * and handles the buttons.
 */
public interface DialogBackListener {

    /** Left button: stay, the prompt is closed. */
    void onDismissBackDialog();

    /** Right button: the page is left. */
    void onFinishRequested();

    String getLeftButtonText();

    String getRightButtonText();
}
