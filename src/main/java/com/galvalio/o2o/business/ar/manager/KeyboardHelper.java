package com.galvalio.o2o.business.ar.manager;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.mirero.base.utils.KeyboardUtils;

/**
 * Shows and hides the soft keyboard for an input, and tells when the keyboard comes up (with its
 * height, what the window's visible part lost) or goes away.
 */
public class KeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardCallback {
        void onKeyboardShown(int keyBoardHeight);

        void onKeyboardHidden();
    }

    /** Less than this is taken for bars, not a keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT = 100;

    private final Activity activity;
    private final View root;
    private KeyboardCallback keyboardCallback;
    private int keyboardHeight;

    public KeyboardHelper(Activity activity) {
        this.activity = activity;
        this.root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyboardCallback(KeyboardCallback keyboardCallback) {
        this.keyboardCallback = keyboardCallback;
    }

    public void showKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        com.galvalio.o2o.framework.util.KeyboardUtils.showKeyboard(activity, editText);
    }

    public void hideKeyboard(EditText editText) {
        KeyboardUtils.hideSoftInput(activity, editText);
        editText.clearFocus();
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getRootView().getHeight() - visible.bottom;
        if (height > MIN_KEYBOARD_HEIGHT) {
            if (height != keyboardHeight && keyboardCallback != null) {
                keyboardCallback.onKeyboardShown(height);
            }
            keyboardHeight = height;
        } else if (keyboardHeight > 0) {
            keyboardHeight = 0;
            if (keyboardCallback != null) {
                keyboardCallback.onKeyboardHidden();
            }
        }
    }
}
