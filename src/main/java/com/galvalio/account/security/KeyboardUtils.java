/*
 * Hides the soft keyboard for the window a given view belongs to, using the application context's
 * InputMethodManager; a null view is ignored.
 */
package com.galvalio.account.security;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mirero.base.config.AppContextHolder;

public class KeyboardUtils {

    public static void hideKeyboard(View v) {
        if(v != null && v instanceof View) {
            InputMethodManager inputmanger = (InputMethodManager) AppContextHolder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
