package com.galvalio.pay.framework.safeinput;

import android.text.InputFilter;

/**
 * Settings of a {@link SafeInputView}: secure mode and the longest content it takes.
 */
public class SafeInputController {

    private final SafeInputView view;

    SafeInputController(SafeInputView view) {
        this.view = view;
    }

    /**
     * In secure mode the view takes digits only, masked, and offers no selection, copy, cut or
     * paste.
     */
    public void setSecureMode(boolean secure) {
        view.setSecureMode(secure);
    }

    public void setSecureInput(boolean secure) {
        setSecureMode(secure);
    }

    /**
     * The custom keyboard is the secure mode's digit input.
     */
    public void setUseCustomKeyboard(boolean useCustomKeyboard) {
        setSecureMode(useCustomKeyboard);
    }

    public boolean isSecureMode() {
        return view.isSecureMode();
    }

    public void setMaxLength(int maxLength) {
        view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public SafeInputView getView() {
        return view;
    }
}
