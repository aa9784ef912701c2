package com.galvalio.account.view;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

/**
 * Controls how a {@link SafeInputView} shows its text.
 */
public class SafeInputController {

    private final SafeInputView view;

    SafeInputController(SafeInputView view) {
        this.view = view;
    }

    /**
     * Shows the text in plain text or masked; the cursor stays at the end.
     */
    public void setPlainTextVisible(boolean visible) {
        view.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        if (view.getText() != null) {
            view.setSelection(view.getText().length());
        }
    }

    public SafeInputView getView() {
        return view;
    }
}
