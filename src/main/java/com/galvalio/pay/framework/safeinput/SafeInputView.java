package com.galvalio.pay.framework.safeinput;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

/**
 * Input box of the pay password. Its content can be hidden, and in secure mode (see
 * SafeInputController) it offers no selection, copy, cut or paste.
 */
public class SafeInputView extends EditText {

    public interface InputCallback {
        void onInputChanged(String content);
    }

    private InputCallback inputCallback;

    private boolean secureMode;

    public SafeInputView(Context context) {
        super(context);
        init();
    }

    public SafeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SafeInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addTextChangedListener(new ContentWatcher());
    }

    /**
     * A controller for this view; the callback, if not null, hears every change of the content.
     */
    public SafeInputController getController(InputCallback callback) {
        if (callback != null) {
            inputCallback = callback;
        }
        return new SafeInputController(this);
    }

    public SafeInputController createController(InputCallback callback) {
        return getController(callback);
    }

    public SafeInputController createInputController(InputCallback callback) {
        return getController(callback);
    }

    /**
     * Shows the content as typed, or masked.
     */
    public void setContentVisible(boolean visible) {
        setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        if (getText() != null) {
            setSelection(getText().length());
        }
    }

    /**
     * The content entered, "" when empty.
     */
    public String getContent() {
        return getText() == null ? "" : getText().toString();
    }

    public void clearContent() {
        setText("");
    }

    void setSecureMode(boolean secure) {
        secureMode = secure;
        setLongClickable(!secure);
        setTextIsSelectable(false);
        setCustomSelectionActionModeCallback(secure ? new NoTextActions() : null);
        if (secure) {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
    }

    boolean isSecureMode() {
        return secureMode;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (secureMode && (id == android.R.id.paste || id == android.R.id.copy || id == android.R.id.cut)) {
            return false;
        }
        return super.onTextContextMenuItem(id);
    }

    private static class NoTextActions implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }
    }

    private class ContentWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (inputCallback != null) {
                inputCallback.onInputChanged(s == null ? "" : s.toString());
            }
        }
    }
}
