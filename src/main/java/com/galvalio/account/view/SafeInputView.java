package com.galvalio.account.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

/**
 * Password input that keeps its text to itself: masked by default and without copy, cut or
 * paste. An input callback hears every change.
 */
public class SafeInputView extends EditText {

    public interface InputCallback {
        void onInputChanged(String content);
    }

    private InputCallback inputCallback;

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
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setLongClickable(false);
        setTextIsSelectable(false);
        setCustomSelectionActionModeCallback(new NoTextActions());
        addTextChangedListener(new ContentWatcher());
    }

    public void setInputCallback(InputCallback callback) {
        this.inputCallback = callback;
    }

    /**
     * The text entered, "" when empty.
     */
    public String getContent() {
        return getText() == null ? "" : getText().toString();
    }

    /**
     * A controller for the display of this view; the callback, if any, hears the changes.
     */
    public SafeInputController createController(InputCallback callback) {
        if (callback != null) {
            setInputCallback(callback);
        }
        return new SafeInputController(this);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste || id == android.R.id.copy || id == android.R.id.cut) {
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
