package com.galvalio.basecore.commonUI.dialog.base;

/**
 * Callback for a button inside a dialog under the name some screens use; it is a
 * {@link DialogClickListener} and receives the clicked view.
 */
public interface OnDialogClickListener extends DialogClickListener {

    /** The click under the name some screens implement. */
    default void onClick(android.view.View v) {
    }

    @Override
    default void onDialogButtonClick(android.view.View v) {
        onClick(v);
    }
}
